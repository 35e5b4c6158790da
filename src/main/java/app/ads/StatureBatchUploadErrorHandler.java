/*
 * Error consumer for the stature batch upload. After logging, it still pulls the full stature
 * history, so local data is refreshed from the server even when the upload fails.
 */
package app.ads;
import io.reactivex.functions.Consumer;


final class StatureBatchUploadErrorHandler<T> implements Consumer {
    public static final StatureBatchUploadErrorHandler INSTANCE = new StatureBatchUploadErrorHandler<>();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable th) {
        String message = th != null ? th.getMessage() : null;
        Logger.log("StepSyncHandler:upload stature data by batch error:" + (message != null ? message : ""));
        StepSyncHandler.INSTANCE.queryAllStature();
    }
}
