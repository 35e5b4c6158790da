package app.components;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import app.ads.AdLogger;
import app.ads.MediationManager;
import app.ads.StringDecryptor;

import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesProvider2 extends ContentProvider {
    private static String intType;
    private static String longType;
    private static String floatType;
    private static String booleanType;
    private static String stringType;
    private static String prefsName;
    private static String mimeType;
    private static String pathSegment;
    public static final PreferencesUris companion;
    private static final String tag;

    public static final String getPathSegment() {
        return pathSegment;
    }

    public static final String getMimeType() {
        return mimeType;
    }

    public static final String getLongType() {
        return longType;
    }

    public static final String getStringType() {
        return stringType;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    // Reads one preference; the path segments after the base are the key and the value type.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decryptString(""));
        Context context = this.getContext();
        Object value = null;
        if (context != null) {
            String key = (String)uri.getPathSegments().get(1);
            String type = (String)uri.getPathSegments().get(2);
            SharedPreferences preferences = context.getSharedPreferences(prefsName, 0);
            MatrixCursor cursor = new MatrixCursor(new String[]{key});
            MatrixCursor.RowBuilder row = cursor.newRow();
            if (Intrinsics.areEqual((Object)stringType, (Object)type)) {
                value = preferences.getString(key, (String)null);
            } else if (Intrinsics.areEqual((Object)booleanType, (Object)type)) {
                value = preferences.getBoolean(key, false) ? 1 : 0;
            } else if (Intrinsics.areEqual((Object)longType, (Object)type)) {
                value = preferences.getLong(key, 0L);
            } else if (Intrinsics.areEqual((Object)intType, (Object)type)) {
                value = preferences.getInt(key, 0);
            } else if (Intrinsics.areEqual((Object)floatType, (Object)type)) {
                value = preferences.getFloat(key, 0.0F);
            }

            if (value != null) {
                row.add(value);
                if (MediationManager.debugLogging) {
                    AdLogger logger = AdLogger.INSTANCE;
                    String tag = PreferencesProvider2.tag;
                    Intrinsics.checkNotNullExpressionValue((Object)tag, StringDecryptor.decryptString(""));
                    logger.debug(tag, StringDecryptor.decryptString("") + value);
                }
            }

            return (Cursor)cursor;
        } else {
            return null;
        }
    }

    @Override
    public String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decryptString(""));
        return StringDecryptor.decryptString("") + mimeType + StringDecryptor.decryptString("");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decryptString(""));
        Context context = this.getContext();
        if (context == null) {
            return uri;
        } else {
            SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, 0).edit();
            if (values != null) {
                for (Map.Entry<String, Object> entry : values.valueSet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (MediationManager.debugLogging) {
                        AdLogger logger = AdLogger.INSTANCE;
                        String tag = PreferencesProvider2.tag;
                        Intrinsics.checkNotNullExpressionValue((Object)tag, StringDecryptor.decryptString(""));
                        logger.debug(tag, new StringBuilder().append(StringDecryptor.decryptString(""))
                                .append(value != null ? value : StringDecryptor.decryptString("")).toString());
                    }

                    if (value == null) {
                        editor.remove(key);
                        continue;
                    }

                    if (value instanceof String) {
                        editor.putString(key, (String)value);
                        continue;
                    }

                    if (value instanceof Boolean) {
                        editor.putBoolean(key, (Boolean)value);
                        continue;
                    }

                    if (value instanceof Long) {
                        editor.putLong(key, ((Number)value).longValue());
                        continue;
                    }

                    if (value instanceof Integer) {
                        editor.putInt(key, ((Number)value).intValue());
                        continue;
                    }

                    if (value instanceof Float) {
                        editor.putFloat(key, ((Number)value).floatValue());
                    }
                }
            }

            editor.apply();
            return uri;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decryptString(""));
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, StringDecryptor.decryptString(""));
        return 0;
    }

    static {
        intType = StringDecryptor.decryptString("");
        longType = StringDecryptor.decryptString("");
        floatType = StringDecryptor.decryptString("");
        booleanType = StringDecryptor.decryptString("");
        stringType = StringDecryptor.decryptString("");
        prefsName = StringDecryptor.decryptString("");
        mimeType = StringDecryptor.decryptString("");
        pathSegment = StringDecryptor.decryptString("");
        PreferencesUris uris = new PreferencesUris((DefaultConstructorMarker)null);
        companion = uris;
        tag = PreferencesProvider2.class.getSimpleName();
        intType = StringDecryptor.decryptString("");
        longType = StringDecryptor.decryptString("");
        floatType = StringDecryptor.decryptString("");
        booleanType = StringDecryptor.decryptString("");
        stringType = StringDecryptor.decryptString("");
        prefsName = StringDecryptor.decryptString("");
        mimeType = StringDecryptor.decryptString("");
        pathSegment = StringDecryptor.decryptString("");
    }

    public static final class PreferencesUris {
        public final Uri buildUri(String packageName, String key, String type) {
            Intrinsics.checkNotNullParameter(packageName, StringDecryptor.decryptString(""));
            Intrinsics.checkNotNullParameter(key, StringDecryptor.decryptString(""));
            Intrinsics.checkNotNullParameter(type, StringDecryptor.decryptString(""));
            Uri uri = Uri.parse(StringDecryptor.decryptString("") + packageName + "." + PreferencesProvider2.getMimeType() + "/" + PreferencesProvider2.getPathSegment()).buildUpon().appendPath(key).appendPath(type).build();
            Intrinsics.checkNotNullExpressionValue(uri, StringDecryptor.decryptString(""));
            return uri;
        }

        public final String getLongType() {
            return PreferencesProvider2.getLongType();
        }

        public final String getStringType() {
            return PreferencesProvider2.getStringType();
        }

        private PreferencesUris() {
        }

        public PreferencesUris(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
