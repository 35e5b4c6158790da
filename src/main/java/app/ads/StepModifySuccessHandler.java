/*
 * Success consumer for modifyStepRecord. It only logs, and the returned StepData is not used.
 */
package app.ads;
import io.reactivex.functions.Consumer;


final class StepModifySuccessHandler<T> implements Consumer {
    public static final StepModifySuccessHandler INSTANCE = new StepModifySuccessHandler<>();

    @Override
    public void accept(Object o) {
        handleModified((StepData) o);
    }

    public final void handleModified(StepData stepData) {
        Logger.log("StepSyncHandler:modify step data success");
    }
}
