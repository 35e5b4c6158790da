/*
 * After a successful stature batch upload, logs the success and reloads the full stature history
 * from the server into the local store.
 */
package app.ads;
import io.reactivex.functions.Consumer;


final class StatureBatchUploadSuccessHandler<T> implements Consumer<Object> {
    public static final StatureBatchUploadSuccessHandler INSTANCE = new StatureBatchUploadSuccessHandler<>();

    @Override
    public final void accept(Object it) {
        Logger.log("StepSyncHandler:upload stature data by batch success");
        StepSyncHandler.INSTANCE.queryAllStature();
    }
}
