package app.ads;

import android.content.Context;

/** The region chosen on the debug screen, kept over restarts (0 = none chosen). */
public final class PrefsStore4 {
    private static final String PREFS = "region_prefs";
    private static final String KEY_REGION_ID = "region_id";

    private PrefsStore4() {
    }

    public static void saveRegionId(Context context, int regionId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_REGION_ID, regionId).apply();
    }

    public static int getRegionId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_REGION_ID, 0);
    }
}
