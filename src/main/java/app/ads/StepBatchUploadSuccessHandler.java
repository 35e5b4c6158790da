/*
 * After a successful step batch upload, logs the success and pulls the full step history back from
 * the server.
 */
package app.ads;
import io.reactivex.functions.Consumer;


final class StepBatchUploadSuccessHandler<T> implements Consumer<Object> {
    public static final StepBatchUploadSuccessHandler INSTANCE = new StepBatchUploadSuccessHandler<>();

    @Override
    public final void accept(Object it) {
        Logger.log("StepSyncHandler:upload step data by batch success");
        StepSyncHandler.INSTANCE.queryAllStepData();
    }
}
