package app.ads;

import android.app.Activity;

/**
 * Presenter of the guide's Google Fit page: asks for Fit access and hands the answer to the
 * host's callback.
 */
public final class GoogleFitGuidePresenter extends BasePresenter<AppDataStore> {

    /** With a null activity no request is made and the callback is never called. */
    public final void start(Activity activity, int requestCode, FitPermissionHelper.FitPermissionCallback callback, GoogleFitStats.PageSource from) {
        if (activity != null) {
            FitPermissionHelper.requestPermission(activity, requestCode, callback, from);
        }
    }
}
