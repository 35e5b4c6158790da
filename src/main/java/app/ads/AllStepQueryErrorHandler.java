/*
 * Error consumer for the full step-history query. It logs the failure message and does not retry.
 */
package app.ads;
import io.reactivex.functions.Consumer;


final class AllStepQueryErrorHandler<T> implements Consumer {
    public static final AllStepQueryErrorHandler INSTANCE = new AllStepQueryErrorHandler<>();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable th) {
        // A null throwable or a null message gives an empty log suffix.
        String message = th != null ? th.getMessage() : null;
        Logger.log("StepSyncHandler:query all step data error:" + (message != null ? message : ""));
    }
}
