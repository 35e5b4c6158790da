/*
 * Presenter that starts a fit permission request for an activity and relays its result to the
 * listener held in callback. The listener is read when the result arrives rather than when the
 * request starts, so setting or clearing it later still takes effect. detachView clears it, so
 * results arriving after detaching are dropped.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class FitPermissionPresenter extends BasePresenter<FitPermissionPresenter
.FitPermissionView> {
    public interface FitPermissionView extends BaseView {
    }
    /**
     * May be null, in which case results are ignored.
     */
    private FitPermissionHelper.FitPermissionCallback callback;
    public final FitPermissionHelper.FitPermissionCallback getCallback() {
        return this.callback;
    }
    public final void setCallback(FitPermissionHelper.FitPermissionCallback callback) {
        this.callback = callback;
    }
    @Override
    public void attachView( FitPermissionPresenter.FitPermissionView view, Context context) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(context, "context");
        super.attachView(view, context);
    }
    @Override
    public void detachView(boolean skipDestroy) {
        super.detachView(skipDestroy);
        // Cleared after the parent detach so no result reaches a listener of a detached view.
        this.callback = null;
    }
    public final void requestFitPermission( Activity activity, int requestCode,
                                            GoogleFitStats.PageSource from) {
        Intrinsics.checkNotNullParameter(from, "from");
        // A null activity makes the call do nothing, and no result is ever delivered.
        if (activity != null) {
            FitPermissionHelper.INSTANCE.requestPermission(activity, requestCode,
                new FitPermissionHelper.FitPermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        FitPermissionHelper.FitPermissionCallback currentCallback = FitPermissionPresenter.this.getCallback();
                        if (currentCallback != null) {
                            currentCallback.onResult(success);
                        }
                    }
                }, from);
        }
    }
}
