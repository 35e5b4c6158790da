/*
 * Error consumer for the latest-stature query. It logs why the request failed and does nothing
 * else.
 */
package app.ads;
import io.reactivex.functions.Consumer;


final class LastStatureQueryErrorHandler<T> implements Consumer {
    public static final LastStatureQueryErrorHandler INSTANCE = new LastStatureQueryErrorHandler<>();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable th) {
        // A null throwable or a null message leaves the log suffix empty.
        String message = th != null ? th.getMessage() : null;
        Logger.log("StepSyncHandler:query last stature data error:" + (message != null ? message : ""));
    }
}
