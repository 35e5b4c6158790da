package app.ads;

import app.ads.koq;

final class StepBatchUploadSuccessHandler<T> implements koq<Object> {
    public static final StepBatchUploadSuccessHandler INSTANCE = new StepBatchUploadSuccessHandler<>();

    @Override
    public final void accept(Object it) {
        Logger.log("StepSyncHandler:upload step data by batch success");
        StepSyncHandler.INSTANCE.queryAllStepData();
    }
}
