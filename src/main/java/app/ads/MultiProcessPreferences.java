/*
 * Implements SharedPreferences by forwarding reads and writes to a ContentProvider, so separate
 * processes share one store. Every getter goes through queryValue. It builds a URI from the
 * preferences name, queries with the key as selection and the value type name in the sort-order
 * slot, and reads column 0 of the first row. Writes through the lazily created ProviderEditor
 * reach the provider at once via update or delete, while apply and commit only issue a provider
 * call. Change listeners are refused.
 */
package app.ads;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MultiProcessPreferences implements SharedPreferences {
    /**
     * Used as the log tag, and only while DebugFlags2 is enabled; getTag exposes it.
     */
    private static String TAG;
    public static final Companion Companion;
    /**
     * Cached editor, created on the first edit() call; every later call on this instance returns
     * the same object.
     */
    private ProviderEditor editor;
    private final String prefsName;
    
    private final Context appContext;
    
    static {
        TAG = StringDecryptor.decryptString("");
        Companion = new Companion(null);
        TAG = StringDecryptor.decryptString("");
    }
    
    /**
     * Static accessor that lets ProviderEditor.clear reach the outer instance's application
     * context.
     */
    public static final Context getAppContext(MultiProcessPreferences multiProcessPreferences) {
        return multiProcessPreferences.appContext;
    }
    
    public static final String getTag() {
        return TAG;
    }
    
    public MultiProcessPreferences(final Context appContext, final String prefsName) {
        super();
        Intrinsics.checkNotNull(appContext, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(prefsName, StringDecryptor.decryptString(""));
        this.prefsName = prefsName;
        // Only the application context is kept, so this object does not hold an Activity or
        // another short-lived context alive.
        final Context applicationContext = appContext.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecryptor.decryptString(""));
        this.appContext = applicationContext;
        // The name is already stored, but an empty name still aborts construction with
        // IllegalArgumentException; null was rejected just above.
        if (TextUtils.isEmpty(this.prefsName)) {
            throw new IllegalArgumentException(StringDecryptor.decryptString(""));
        }
    }
    
    @Override
    public Map<String, ?> getAll() {
        // Passes a null key and a null default, so when the provider returns no row or a null
        // first column the result is null, not an empty map.
        return (Map<String, ?>)this.queryValue(this.prefsName, null, null, app.ads.ValueType.ALL);
    }
    
    @Override
    public String getString(final String key, final String s) {
        // An absent key yields the given default unchanged, which may itself be null.
        return (String)this.queryValue(this.prefsName, key, s, app.ads.ValueType.STRING);
    }
    
    @Override
    public Set<String> getStringSet(final String key, final Set<String> set) {
        Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));
        return (Set<String> )this.queryValue(this.prefsName, key, set, app.ads.ValueType.STRING_SET);
    }
    
    @Override
    public int getInt(final String key, final int n) {
        Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));
        // The primitive default is boxed before the query, so a missing row returns the boxed
        // default. Null can only come from the cursor parse, and it is turned into
        // MissingValueException rather than failing on unboxing.
        final Object value = this.queryValue(this.prefsName, key, n, app.ads.ValueType.INT);
        if (value != null) {
            return (int)value;
        }
        throw new MissingValueException(StringDecryptor.decryptString(""));
    }
    
    @Override
    public long getLong(final String key, final long l) {
        Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));
        final Object value = this.queryValue(this.prefsName, key, l, app.ads.ValueType.LONG);
        if (value != null) {
            return (long)value;
        }
        throw new MissingValueException(StringDecryptor.decryptString(""));
    }
    
    @Override
    public float getFloat(final String key, final float v) {
        Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));
        final Object value = this.queryValue(this.prefsName, key, v, app.ads.ValueType.FLOAT);
        if (value != null) {
            return (float)value;
        }
        throw new MissingValueException(StringDecryptor.decryptString(""));
    }
    
    @Override
    public boolean getBoolean(final String key, final boolean b) {
        Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));
        final Object value = this.queryValue(this.prefsName, key, b, app.ads.ValueType.BOOLEAN);
        if (value != null) {
            return (boolean)value;
        }
        throw new MissingValueException(StringDecryptor.decryptString(""));
    }
    
    @Override
    public boolean contains(final String key) {
        Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));
        // Reuses the query path with the CONTAINS type and false as the default, so a missing row
        // reads as not contained.
        final Object value = this.queryValue(this.prefsName, key, false, app.ads.ValueType.CONTAINS);
        if (value != null) {
            return (boolean)value;
        }
        throw new MissingValueException(StringDecryptor.decryptString(""));
    }
    
    @Override
    public SharedPreferences.Editor edit() {
        ProviderEditor editor = this.editor;
        if (editor == null) {
            // The field is re-read under the instance lock so that two threads racing past the
            // first null check do not each build an editor.
            synchronized (this) {
                editor = this.editor;
                if (editor == null) {
                    editor = new ProviderEditor(this.appContext, this.prefsName);
                    this.editor = editor;
                }
            }
        }
        return (SharedPreferences.Editor)editor;
    }
    
    private final Object queryValue(final String s, final String obj, final Object value, final app.ads.ValueType valueType) {
        // Every query targets the URI for this preferences name; the key then narrows it through
        // the selection argument.
        final Uri buildUri = ProviderUris.builder.buildUri(this.appContext, s);
        Cursor query;
        try {
            // The key travels as the selection, selectionArgs stay null, and the type name rides
            // in the sortOrder argument.
            query = this.getResolver(this.appContext).query(buildUri, (String[])null, obj, (String[])null, valueType.toString());
        }
        catch (IllegalArgumentException ex) {
            // When the provider's IllegalArgumentException message contains the marker text, it is
            // rethrown as ClassCastException, matching the SharedPreferences rule that getters
            // called with the wrong type throw that exception. Any other IllegalArgumentException
            // propagates unchanged.
            if (ex.getMessage() != null) {
                final String message = ex.getMessage();
                if (message == null) {
                    Intrinsics.throwNpe();
                }
                if (StringUtils.contains(message, StringDecryptor.decryptString(""), false, 2, null)) {
                    throw new ClassCastException(ex.getMessage());
                }
            }
            throw ex;
        }
        Object parseValueFromCursor$Settings;
        try {
            // Only the first row and column 0 are read. A null cursor, an empty cursor or a null
            // column falls back to the caller's default, so getInt("k", 5) returns 5 when no row
            // exists.
            if (query != null && query.moveToNext() && !query.isNull(0)) {
                parseValueFromCursor$Settings = valueType.parseValueFromCursor$Settings(query);
            }
            else {
                parseValueFromCursor$Settings = value;
            }
        }
        finally {
            // Closing in finally keeps the cursor from leaking when the parse throws.
            if (query != null) {
                query.close();
            }
        }
        // Logs the name, key, default and resolved value for each read.
        if (DebugFlags2.isEnabled()) {
            Log.i(MultiProcessPreferences.TAG, StringDecryptor.decryptString("") + s + StringDecryptor.decryptString("") + obj + StringDecryptor.decryptString("") + value + StringDecryptor.decryptString("") + parseValueFromCursor$Settings);
        }
        return parseValueFromCursor$Settings;
    }
    
    /**
     * Shared by the reads here and by the inner editor, which calls it on the outer instance.
     */
    protected final ContentResolver getResolver(final Context context) {
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
        final ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNullExpressionValue(contentResolver, StringDecryptor.decryptString(""));
        return contentResolver;
    }
    
    @Override
    public void registerOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        // Registration is refused after the null check, so callers cannot be told of changes made
        // by other processes.
        Intrinsics.checkNotNull(onSharedPreferenceChangeListener, StringDecryptor.decryptString(""));
        throw new UnsupportedOperationException(StringDecryptor.decryptString(""));
    }
    
    @Override
    public void unregisterOnSharedPreferenceChangeListener(final OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        Intrinsics.checkNotNull(onSharedPreferenceChangeListener, StringDecryptor.decryptString(""));
        // Unregistering is refused the same way as registering.
        throw new UnsupportedOperationException(StringDecryptor.decryptString(""));
    }
    
    /**
     * Holds no members; the constructor taking a DefaultConstructorMarker is the one the static
     * initializer uses, while the no-argument one stays private.
     */
    public static final class Companion
    {
        private Companion() {
        }
        
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
    
    /**
     * Inner class, so it reaches the outer getResolver. Put, remove and clear go to the provider
     * immediately instead of buffering, so other processes can see a change before apply or commit
     * runs.
     */
    final class ProviderEditor implements Editor
    {
        private final String prefsName;
        
        private final Context appContext;
        
        public ProviderEditor(final Context appContext, final String prefsName) {
            Intrinsics.checkNotNull(appContext, StringDecryptor.decryptString(""));
            Intrinsics.checkNotNull(prefsName, StringDecryptor.decryptString(""));
            this.prefsName = prefsName;
            final Context applicationContext = appContext.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecryptor.decryptString(""));
            // Keeps its own application context; clear uses the outer instance's instead, and both
            // are application contexts.
            this.appContext = applicationContext;
        }
        
        @Override
        public void apply() {
            // Only sends a provider call carrying the method string and the preferences name. No
            // pending edits are flushed here, because each put was already sent.
            this.invokeCall(this.prefsName, StringDecryptor.decryptString(""));
        }
        
        @Override
        public SharedPreferences.Editor putString(final String key, final String value) {
            // Each put returns this, so calls can be chained as with a normal editor.
            this.updateValue(this.prefsName, key, value, app.ads.ValueType.STRING);
            return this;
        }
        
        @Override
        public SharedPreferences.Editor putStringSet(final String key, final Set<String> set) {
            Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));
            this.updateValue(this.prefsName, key, set, app.ads.ValueType.STRING_SET);
            return this;
        }
        
        @Override
        public SharedPreferences.Editor putInt(final String key, final int value) {
            this.updateValue(this.prefsName, key, value, app.ads.ValueType.INT);
            return this;
        }
        
        @Override
        public SharedPreferences.Editor putLong(final String key, final long value) {
            this.updateValue(this.prefsName, key, value, app.ads.ValueType.LONG);
            return this;
        }
        
        @Override
        public SharedPreferences.Editor putFloat(final String key, final float value) {
            this.updateValue(this.prefsName, key, value, app.ads.ValueType.FLOAT);
            return this;
        }
        
        @Override
        public SharedPreferences.Editor putBoolean(final String key, final boolean value) {
            Intrinsics.checkNotNull(key, StringDecryptor.decryptString(""));
            this.updateValue(this.prefsName, key, value, app.ads.ValueType.BOOLEAN);
            return this;
        }
        
        @Override
        public SharedPreferences.Editor remove(final String s) {
            // A null or empty key skips the delete, prints a stack trace and still returns this,
            // so a chain of edits continues.
            if (!TextUtils.isEmpty(s)) {
                final Uri buildUri = ProviderUris.builder.buildUri(this.appContext, this.prefsName);
                final ContentResolver resolver = MultiProcessPreferences.this.getResolver(this.appContext);
                if (s == null) {
                    Intrinsics.throwNpe();
                }
                // The key is passed as the delete selection within this preferences URI.
                resolver.delete(buildUri, s, (String[])null);
            }
            else {
                final String message = StringDecryptor.decryptString("") + this.prefsName + StringDecryptor.decryptString("") + s;
                new UnsupportedOperationException(message).printStackTrace();
            }
            return this;
        }
        
        @Override
        public SharedPreferences.Editor clear() {
            final Uri buildUri = ProviderUris.builder.buildUri(getAppContext(MultiProcessPreferences.this), this.prefsName);
            // Deletes with a null selection, so the provider gets only the preferences URI. This
            // takes effect now, not at commit.
            MultiProcessPreferences.this.getResolver(getAppContext(MultiProcessPreferences.this)).delete(buildUri, (String)null, (String[])null);
            return this;
        }
        
        @Override
        public boolean commit() {
            this.invokeCall(this.prefsName, StringDecryptor.decryptString(""));
            // Returns true without reading the Bundle that the provider call gives back.
            return true;
        }
        
        private final void invokeCall(final String prefsName, final String s) {
            final Uri buildUri = ProviderUris.builder.buildUri(this.appContext, prefsName);
            final ContentResolver resolver = MultiProcessPreferences.this.getResolver(this.appContext);
            // The method string goes in the method slot, the preferences name is passed as arg,
            // and no extras are sent.
            resolver.call(buildUri, s, prefsName, (Bundle)null);
        }
        
        private final void updateValue(final String prefsName, final String selection, final Object o, final app.ads.ValueType valueType) {
            final Uri buildUri = ProviderUris.builder.buildUri(this.appContext, prefsName);
            // The value type turns o into the ContentValues sent with the update.
            final ContentValues contentValue = valueType.createContentValue(o);
            // The key is again the selection; the returned row count is used only in the debug
            // log.
            final int update = MultiProcessPreferences.this.getResolver(this.appContext).update(buildUri, contentValue, selection, (String[])null);
            if (DebugFlags2.isEnabled()) {
                Log.i(MultiProcessPreferences.TAG, StringDecryptor.decryptString("") + prefsName + StringDecryptor.decryptString("") + selection + StringDecryptor.decryptString("") + o + StringDecryptor.decryptString("") + valueType.toString() + StringDecryptor.decryptString("") + update);
            }
        }
    }
}
