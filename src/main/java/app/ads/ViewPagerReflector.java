/*
 * Process-wide singleton that looks up three private fields by reflection and makes them
 * accessible: one on ViewPager and two on a class loaded by name. The names come from
 * StringDecryptor. initialize performs the lookup, and any exception leaves initialized false.
 * Callers should check isInitialized before trusting the getters, which may return null otherwise.
 */
package app.ads;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerReflector {
    private Field viewPagerField;
    
    private Field adapterField;
    
    private Field itemsField;
    
    private boolean initialized;
    
    private ViewPagerReflector() {
        super();
    }
    
    public static ViewPagerReflector getInstance() {
        // Holder's static block creates the instance the first time Holder is used, which happens
        // on the first getInstance call.
        return Holder.instance;
    }
    
    public void initialize() {
        // The flag is set only after all three lookups succeed, so a failed attempt is retried on
        // the next call. A partial failure can leave earlier fields set while initialized stays
        // false.
        if (!this.initialized) {
            try {
                final Field declaredField = ViewPager.class.getDeclaredField(StringDecryptor.decryptString(""));
                declaredField.setAccessible(true);
                this.viewPagerField = declaredField;
                final Class<?> forName = Class.forName(StringDecryptor.decryptString(""));
                final Field declaredField2 = forName.getDeclaredField(StringDecryptor.decryptString(""));
                declaredField2.setAccessible(true);
                this.adapterField = declaredField2;
                final Field declaredField3 = forName.getDeclaredField(StringDecryptor.decryptString(""));
                declaredField3.setAccessible(true);
                this.itemsField = declaredField3;
                this.initialized = true;
            }
            catch (Exception ex) {
                // Reflection unavailable; stays uninitialized.
            }
        }
    }
    
    public boolean isInitialized() {
        return this.initialized;
    }
    
    public Field getViewPagerField() {
        return this.viewPagerField;
    }
    
    public Field getAdapterField() {
        return this.adapterField;
    }
    
    public Field getItemsField() {
        return this.itemsField;
    }
    
    static final class Holder
    {
        private static ViewPagerReflector instance;
        
        static {
            Holder.instance = new ViewPagerReflector();
        }
    }
}
