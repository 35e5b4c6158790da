package app.ads;

import app.ads.koq;

final class StatureBatchUploadSuccessHandler<T> implements koq<Object> {
    public static final StatureBatchUploadSuccessHandler INSTANCE = new StatureBatchUploadSuccessHandler<>();

    @Override
    public final void accept(Object it) {
        Logger.log("StepSyncHandler:upload stature data by batch success");
        StepSyncHandler.INSTANCE.queryAllStature();
    }
}
