/*
 * Exposes a small typed key-value store backed by a content provider that is reached through the
 * context's ContentResolver. Each write puts one value into ContentValues and inserts it at a URI
 * built from the package name, the key and a segment string that depends on the value type. Each
 * read queries the same URI and takes the first column of the first row through the Companion
 * helpers. Ints, strings and longs use different segments, so a value must be read with the same
 * type it was written with. Provider failures are printed and swallowed: writes give no sign of
 * failure, and reads fall back to the caller's default.
 */
package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.components.PreferencesProvider2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ContentStore {
    /**
     * Static segment strings passed to buildUri: authorityKey for strings, nameKey for ints and
     * valueKey for longs. pathKey and typeKey are only exposed through the static getters.
     */
    private static String authorityKey = StringDecryptor.decryptString("");
    public static final Companion Companion = new Companion(null);
    private static String nameKey = StringDecryptor.decryptString("");
    private static String pathKey = StringDecryptor.decryptString("");
    private static String typeKey = StringDecryptor.decryptString("");
    private static String valueKey = StringDecryptor.decryptString("");
    /**
     * Used both for its ContentResolver and for the package name that goes into every URI.
     */
    private final Context context;

    public ContentStore(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        this.context = context;
    }

    public final void writeInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        ContentValues values = new ContentValues();
        // The column is named by the key itself, so the key reaches the provider both inside the
        // URI and as the column name.
        values.put(key, Integer.valueOf(value));
        try {
            // Any exception from the resolver or provider is caught and printed, and the caller
            // cannot tell whether the write succeeded.
            this.context.getContentResolver().insert(buildUri(key, nameKey), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void writeString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        ContentValues values = new ContentValues();
        values.put(key, value);
        try {
            // Uses the string segment, which readString must also use for the value to be found
            // again.
            this.context.getContentResolver().insert(buildUri(key, authorityKey), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void writeLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        ContentValues values = new ContentValues();
        values.put(key, Long.valueOf(value));
        try {
            this.context.getContentResolver().insert(buildUri(key, valueKey), values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final int readInt(String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        try {
            // Null projection, selection and sort: the row is chosen only by the URI. query may
            // return null, and extractInt turns that into the default.
            Cursor cursor = this.context.getContentResolver().query(buildUri(key, nameKey), null, null, null, null);
            Companion companion = Companion;
            return companion.extractInt(cursor, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure of the lookup, including a failure while reading the cursor, yields the
            // caller's default.
            return defaultValue;
        }
    }

    public final String readString(String key, String defaultValue) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        try {
            Cursor cursor = this.context.getContentResolver().query(buildUri(key, authorityKey), null, null, null, null);
            Companion companion = Companion;
            return companion.extractString(cursor, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public final long readLong(String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
        try {
            Cursor cursor = this.context.getContentResolver().query(buildUri(key, valueKey), null, null, null, null);
            Companion companion = Companion;
            return companion.extractLong(cursor, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    private final Uri buildUri(String key, String authority) {
        // Every URI is scoped to this app's package name, so two stores created from contexts of
        // the same package address the same entries.
        return PreferencesProvider2.companion.buildUri(this.context.getPackageName(), key, authority);
    }

    /**
     * Holds the cursor readers used by the read methods, plus instance getters that forward to the
     * outer class's static segment getters.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Each reader returns the first column of the first row, or the default when there is none.
        private final int extractInt(Cursor cursor, int def) {
            // A null cursor is not closed. Any non-null cursor is closed once the value is taken.
            if (cursor == null) {
                return def;
            }
            // Column 0 is read whatever its name. For example, a cursor with no rows makes
            // moveToFirst false and returns def.
            int i = cursor.moveToFirst() ? cursor.getInt(0) : def;
            cursor.close();
            return i;
        }

        private final long extractLong(Cursor cursor, long def) {
            if (cursor == null) {
                return def;
            }
            long j = cursor.moveToFirst() ? cursor.getLong(0) : def;
            cursor.close();
            return j;
        }

        public final String getAuthority() {
            return ContentStore.getAuthority();
        }

        public final String getName() {
            return ContentStore.getNameValue();
        }

        public final String getPath() {
            return ContentStore.getPathValue();
        }

        public final String getType() {
            return ContentStore.getTypeValue();
        }

        public final String getValue() {
            return ContentStore.getValueValue();
        }

        private final String extractString(Cursor cursor, String def) {
            if (cursor == null) {
                return def;
            }
            // For a string column, getString can yield null even when a row exists, so a present
            // but empty entry does not fall back to def.
            String str = cursor.moveToFirst() ? cursor.getString(0) : def;
            cursor.close();
            return str;
        }
    }

    public static final String getAuthority() {
        return authorityKey;
    }

    public static final String getTypeValue() {
        return typeKey;
    }

    public static final String getPathValue() {
        return pathKey;
    }

    public static final String getNameValue() {
        return nameKey;
    }

    public static final String getValueValue() {
        return valueKey;
    }
}
