package app.ads;

import app.ads.koq;

final class StepModifySuccessHandler<T> implements koq {
    public static final StepModifySuccessHandler INSTANCE = new StepModifySuccessHandler<>();

    @Override
    public void accept(Object o) {
        handleModified((StepData) o);
    }

    /**
     * Only logs; the returned record is not stored anywhere.
     */
    public final void handleModified(StepData stepData) {
        Logger.log("StepSyncHandler:modify step data success");
    }
}
