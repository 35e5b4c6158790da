/*
 * Error consumer for the step modification request. It logs the failure message, and the change is
 * not retried.
 */
package app.ads;
import io.reactivex.functions.Consumer;


final class StepModifyErrorHandler<T> implements Consumer {
    public static final StepModifyErrorHandler INSTANCE = new StepModifyErrorHandler<>();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable th) {
        // A null throwable or a null message gives an empty suffix.
        String message = th != null ? th.getMessage() : null;
        Logger.log("StepSyncHandler:modify step data error:" + (message != null ? message : ""));
    }
}
