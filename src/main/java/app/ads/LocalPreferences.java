/*
 * SharedPreferences that forwards each read and listener call to one named preferences file opened
 * in mode 0. Every method checks its parameters for null before forwarding. edit() differs from a
 * plain delegate: it creates one Editor lazily and then returns that same Editor on every call, so
 * changes from separate callers pile up in it until one of them commits or applies.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class LocalPreferences implements SharedPreferences {

    /**
     * Opened once in the constructor; every read goes straight to it.
     */
    private final SharedPreferences delegate;
    /**
     * Null until the first edit() call, then reused for all later calls.
     */
    private SharedPreferences.Editor pendingEditor;

    /**
     * A null name fails the null check and an empty name fails the isEmpty check, so a file is
     * opened only for a non-empty name.
     */
    public LocalPreferences(Context context, String s) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(s, StringDecryptor.decryptString(""));
        if (TextUtils.isEmpty(s))
            throw new IllegalArgumentException(StringDecryptor.decryptString(""));
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedpreferences = context.getSharedPreferences(s, 0);
        Intrinsics.checkNotNullExpressionValue(sharedpreferences, StringDecryptor.decryptString(""));
        delegate = sharedpreferences;
    }

    public boolean contains(String s) {
        Intrinsics.checkNotNullParameter(s, StringDecryptor.decryptString(""));
        return delegate.contains(s);
    }

    public Map<String, ?> getAll() {
        Map map = delegate.getAll();
        Intrinsics.checkNotNullExpressionValue(map, StringDecryptor.decryptString(""));
        return map;
    }

    /**
     * Each getter returns the caller's default when the key is absent, as the delegate does.
     */
    public String getString(String s, String s1) {
        Intrinsics.checkNotNullParameter(s, StringDecryptor.decryptString(""));
        return delegate.getString(s, s1);
    }

    public Set<String> getStringSet(String s, Set<String> set) {
        Intrinsics.checkNotNullParameter(s, StringDecryptor.decryptString(""));
        return delegate.getStringSet(s, set);
    }

    public int getInt(String s, int i) {
        Intrinsics.checkNotNullParameter(s, StringDecryptor.decryptString(""));
        return delegate.getInt(s, i);
    }

    public long getLong(String s, long l) {
        Intrinsics.checkNotNullParameter(s, StringDecryptor.decryptString(""));
        return delegate.getLong(s, l);
    }

    public float getFloat(String s, float f) {
        Intrinsics.checkNotNullParameter(s, StringDecryptor.decryptString(""));
        return delegate.getFloat(s, f);
    }

    public boolean getBoolean(String s, boolean flag) {
        Intrinsics.checkNotNullParameter(s, StringDecryptor.decryptString(""));
        return delegate.getBoolean(s, flag);
    }

    /**
     * Double-checked creation: the field is read again under the lock so two racing callers do not
     * each create an Editor.
     */
    public SharedPreferences.Editor edit() {
        Object editor = pendingEditor;
        if (editor == null)
            synchronized (this) {
                editor = pendingEditor;
                if (editor == null) {
                    editor = delegate.edit();
                    pendingEditor = ((SharedPreferences.Editor) (editor));
                }
            }

        Intrinsics.checkNotNullExpressionValue(editor, StringDecryptor.decryptString(""));
        return ((SharedPreferences.Editor) (editor));
    }

    /**
     * The delegate keeps the listener, so it stays registered until the matching unregister call.
     */
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onsharedpreferencechangelistener) {
        Intrinsics.checkNotNullParameter(onsharedpreferencechangelistener, StringDecryptor.decryptString(""));
        delegate.registerOnSharedPreferenceChangeListener(onsharedpreferencechangelistener);
    }

    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onsharedpreferencechangelistener) {
        Intrinsics.checkNotNullParameter(onsharedpreferencechangelistener, StringDecryptor.decryptString(""));
        delegate.unregisterOnSharedPreferenceChangeListener(onsharedpreferencechangelistener);
    }
}
