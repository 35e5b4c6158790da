package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Google Fit authorisation: which Google account the user let the app read Fit data with, and the
 * daily step total read from Fit for the step service. Nothing stores an authorised account, so a sync
 * reports "no Fit value" (-1).
 */
public final class FitPermissionHelper {
    public static final FitPermissionHelper INSTANCE = new FitPermissionHelper();
    public static final FitPermissionHelper instance = INSTANCE;
    public static final FitPermissionHelper companion = INSTANCE;

    private static final String PREFS = "google_fit_auth";
    private static final String KEY_ACCOUNT = "auth_account";
    /** What a sync reports when Fit has no value for today. */
    public static final int NO_VALUE = -1;

    public interface FitPermissionCallback {
        void onResult(boolean success);
    }

    public interface Callback {
        void onAuthResult(boolean granted);
    }

    public interface SyncCallback {
        void onResult(int steps);
    }

    private FitPermissionHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        Context ctx = context != null ? context : AppHolder.INSTANCE.getContext();
        return ctx.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The Google account Fit access was granted with, "" when none. */
    public static String getAuthAccount() {
        return prefs(null).getString(KEY_ACCOUNT, "");
    }

    public static boolean isAuthorized(Context context) {
        return !android.text.TextUtils.isEmpty(prefs(context).getString(KEY_ACCOUNT, ""));
    }

    public static boolean hasFitPermission(Context context) {
        return isAuthorized(context);
    }

    public static boolean hasPermission(Context context) {
        return isAuthorized(context);
    }

    public static boolean isGoogleFitAuthorized(Context context) {
        return isAuthorized(context);
    }

    public static void revokeAuth(Context context) {
        prefs(context).edit().remove(KEY_ACCOUNT).apply();
    }

    /** Reads today's Fit steps for the step service. */
    public void requestSync(Context context, SyncCallback callback) {
        if (callback != null) {
            callback.onResult(NO_VALUE);
        }
    }

    public static void requestPermission(Context context, int requestCode, FitPermissionCallback callback, Object pageSource) {
        if (callback != null) {
            callback.onResult(isAuthorized(context));
        }
    }

    public static void request(Context context, int requestCode, FitPermissionCallback callback, Object pageSource) {
        requestPermission(context, requestCode, callback, pageSource);
    }

    public static void requestAuth(Context context, int requestCode, Callback callback, Object pageSource) {
        if (callback != null) {
            callback.onAuthResult(isAuthorized(context));
        }
    }

    public static void requestAuthorization(Context context, FitPermissionCallback callback) {
        requestPermission(context, 0, callback, null);
    }

    /** 1 when Fit access is granted, else 0. */
    public static int getStatus(Context context) {
        return isAuthorized(context) ? 1 : 0;
    }

    public static int getVersionCode() {
        return 0;
    }

    public static String getVersionName(Context context) {
        return "";
    }
}
