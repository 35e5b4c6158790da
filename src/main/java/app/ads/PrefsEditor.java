/*
 * Declares string-keyed setters for booleans, ints, longs, floats, strings and Parcelables, plus
 * removal of a key.
 */
package app.ads;

import android.os.Parcelable;

public interface PrefsEditor {

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putFloat(String key, float value);

    void putString(String key, String value);

    void remove(String key);

    void putParcelable(String key, Parcelable value);
}
