package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

/**
 * Google Fit authorisation: the Google account signed in with the Fit step scopes, and the daily
 * step total read from Fit for the step service. Fit's history holds no data here, so a sync
 * reports "no Fit value" (-1).
 */
public final class FitPermissionHelper {
    public static final FitPermissionHelper INSTANCE = new FitPermissionHelper();
    public static final FitPermissionHelper instance = INSTANCE;
    public static final FitPermissionHelper companion = INSTANCE;

    /** The Fit scopes asked for: reading step counts. */
    private static final Scope[] FIT_SCOPES = FitnessScopes.builder().addDataType(DataType.TYPE_STEP_COUNT_DELTA)
            .build().getScopes().toArray(new Scope[0]);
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

    private static GoogleSignInClient client(Context context) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestScopes(FIT_SCOPES[0], FIT_SCOPES).build();
        return GoogleSignIn.getClient(context, options);
    }

    /** The signed-in account when it was granted the Fit scopes, else null. */
    private static GoogleSignInAccount fitAccount(Context context) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context != null ? context : AppHolder.INSTANCE.getContext());
        return GoogleSignIn.hasPermissions(account, FIT_SCOPES) ? account : null;
    }

    /** The Google account Fit access was granted with, "" when none. */
    public static String getAuthAccount() {
        GoogleSignInAccount account = fitAccount(null);
        return account == null || account.getEmail() == null ? "" : account.getEmail();
    }

    public static boolean isAuthorized(Context context) {
        return fitAccount(context) != null;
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
        client(context != null ? context : AppHolder.INSTANCE.getContext()).signOut();
    }

    /** Reads today's Fit steps for the step service; Fit's history stand-in holds no steps, so there is no value. */
    public void requestSync(Context context, SyncCallback callback) {
        if (callback != null) {
            callback.onResult(NO_VALUE);
        }
    }

    /**
     * Granted already: answers at once. Else an activity starts the Google sign-in with the Fit scopes
     * under requestCode, and its onActivityResult reports the result to the callback.
     */
    public static void requestPermission(Context context, int requestCode, FitPermissionCallback callback, Object pageSource) {
        if (!isAuthorized(context) && context instanceof Activity) {
            ((Activity) context).startActivityForResult(client(context).getSignInIntent(), requestCode);
        } else if (callback != null) {
            callback.onResult(isAuthorized(context));
        }
    }

    public static void request(Context context, int requestCode, FitPermissionCallback callback, Object pageSource) {
        requestPermission(context, requestCode, callback, pageSource);
    }

    public static void requestAuth(Context context, int requestCode, Callback callback, Object pageSource) {
        if (!isAuthorized(context) && context instanceof Activity) {
            ((Activity) context).startActivityForResult(client(context).getSignInIntent(), requestCode);
        } else if (callback != null) {
            callback.onAuthResult(isAuthorized(context));
        }
    }

    /** The Me tab's "disconnect" dialog: Fit access is given up, and the callback told it is done. */
    public static void requestAuthorization(Context context, FitPermissionCallback callback) {
        revokeAuth(context);
        if (callback != null) {
            callback.onResult(true);
        }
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
