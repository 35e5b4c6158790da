/*
 * Error consumer for the step batch upload. Besides logging, it calls queryAllStepData, so a
 * failed upload still ends with local step data refreshed from the server.
 */
package app.ads;
import io.reactivex.functions.Consumer;


final class StepBatchUploadErrorHandler<T> implements Consumer {
    public static final StepBatchUploadErrorHandler INSTANCE = new StepBatchUploadErrorHandler<>();

    @Override
    public void accept(Object o) {
        onError((Throwable) o);
    }

    public final void onError(Throwable th) {
        String message = th != null ? th.getMessage() : null;
        Logger.log("StepSyncHandler:upload step data by batch error:" + (message != null ? message : ""));
        StepSyncHandler.INSTANCE.queryAllStepData();
    }
}
