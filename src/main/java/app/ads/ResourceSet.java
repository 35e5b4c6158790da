/*
 * Gives a color and a drawable for each of the normal, pressed, selected, focused and disabled
 * states, plus a tint flag, for AdLayoutManager.createSkin.
 */
package app.ads;

import android.graphics.drawable.Drawable;

public interface ResourceSet {
    
    int getNormalColor();

    
    Drawable getNormalDrawable();

    
    int getPressedColor();

    
    Drawable getPressedDrawable();

    
    int getSelectedColor();

    
    Drawable getSelectedDrawable();

    
    int getFocusedColor();

    
    Drawable getFocusedDrawable();

    
    int getDisabledColor();

    
    Drawable getDisabledDrawable();

    public boolean isTinted();
}
