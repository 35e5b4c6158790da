/*
 * Error consumer for the query of today's steps. It logs the failure message and leaves the local
 * count unchanged.
 */
package app.ads;
import io.reactivex.functions.Consumer;


final class TodayStepQueryErrorHandler<T> implements Consumer {
    public static final TodayStepQueryErrorHandler INSTANCE = new TodayStepQueryErrorHandler<>();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable th) {
        // A null throwable or a null message gives an empty suffix.
        String message = th != null ? th.getMessage() : null;
        Logger.log("StepSyncHandler:query today step data error:" + (message != null ? message : ""));
    }
}
