/*
 * Error consumer for StepSyncHandler.modifyStature. It logs the failure message, and the change is
 * not retried.
 */
package app.ads;
import io.reactivex.functions.Consumer;


final class StatureModifyErrorHandler<T> implements Consumer {
    public static final StatureModifyErrorHandler INSTANCE = new StatureModifyErrorHandler<>();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable th) {
        // A null throwable or a null message gives an empty suffix.
        String message = th != null ? th.getMessage() : null;
        Logger.log("StepSyncHandler:modify stature data error:" + (message != null ? message : ""));
    }
}
