package app.ads;

import android.content.Context;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/** The install channel the APK was packed for: a META-INF/channel_NAME entry in the APK; "" when it has none. */
public final class DeviceId {
    private static final String CHANNEL_ENTRY = "META-INF/channel_";

    private DeviceId() {
    }

    private static final String RANDOM_ID_PREFS = "device_id";
    private static final String RANDOM_ID_KEY = "random_id";

    /** An id made once for this install (a random UUID kept in the app's preferences). */
    public static synchronized String getRandomId(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences(RANDOM_ID_PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(RANDOM_ID_KEY, null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            prefs.edit().putString(RANDOM_ID_KEY, id).apply();
        }
        return id;
    }

    /** The device's Android id ("" when the system has none). */
    public static String getAndroidId(Context context) {
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    public static String getDeviceId(Context context) {
        String apk = context.getApplicationInfo() != null ? context.getApplicationInfo().sourceDir : null;
        if (apk == null) {
            return "";
        }
        try (ZipFile zip = new ZipFile(apk)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(CHANNEL_ENTRY)) {
                    return name.substring(CHANNEL_ENTRY.length());
                }
            }
        } catch (Exception e) {
            // no readable APK: no channel
        }
        return "";
    }
}
