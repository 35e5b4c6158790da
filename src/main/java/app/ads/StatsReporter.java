package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The push statistics: the user id the push server named, and the push tokens reported per
 * channel (token, report type, time), kept for the push server's next exchange.
 */
public final class StatsReporter {
    private static final String PREFS = "push_stats";

    private StatsReporter() {
    }

    public static void setUserId(String userId) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString("user_id", userId).apply();
        }
    }

    public static void report(PushChannel channel, String token, String extra, ReportType type) {
        SharedPreferences prefs = prefs();
        if (prefs == null || channel == null) {
            return;
        }
        String prefix = channel.name().toLowerCase(java.util.Locale.US);
        prefs.edit()
                .putString(prefix + "_token", token)
                .putString(prefix + "_extra", extra)
                .putString(prefix + "_type", type == null ? null : type.name())
                .putLong(prefix + "_time", System.currentTimeMillis())
                .apply();
    }

    /** Counts an event the push layer blocked on the device, by category and reason, with the last one's push id. */
    public static void trackEvent(StatsCategory category, StatsCategory.Reason reason, PushRecord record) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        String key = category.name().toLowerCase(java.util.Locale.US) + "_" + reason.name().toLowerCase(java.util.Locale.US);
        prefs.edit()
                .putInt(key + "_count", prefs.getInt(key + "_count", 0) + 1)
                .putString(key + "_push_id", record.getPushId())
                .apply();
    }

    private static SharedPreferences prefs() {
        Context context = AppHolder.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
