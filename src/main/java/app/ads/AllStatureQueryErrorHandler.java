/*
 * Error consumer for the full stature-history query. It logs the throwable's message and takes no
 * recovery step.
 */
package app.ads;
import io.reactivex.functions.Consumer;


final class AllStatureQueryErrorHandler<T> implements Consumer {
    public static final AllStatureQueryErrorHandler INSTANCE = new AllStatureQueryErrorHandler<>();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable th) {
        // A null throwable or a null message adds an empty suffix to the log, not the text "null".
        String message = th != null ? th.getMessage() : null;
        Logger.log("StepSyncHandler:query all stature data error:" + (message != null ? message : ""));
    }
}
