/*
 * Applies the server's step count for today, from StepSyncHandler.queryTodayStepData, to
 * StepCoreHandler, but only when it is higher than the local daily count.
 */
package app.ads;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Consumer;

final class TodayStepSuccessHandler<T> implements Consumer {
    public static final TodayStepSuccessHandler INSTANCE = new TodayStepSuccessHandler<>();

    @Override
    public void accept(Object o) {
        handleTodayStep((List) o);
    }

    public final void handleTodayStep(List<StepData> list) {
        Logger.log("StepSyncHandler:query today step data success");
        if (list != null && !list.isEmpty()) {
            StepData stepData = list.get(0);
            int step = stepData.getStep();
            StepCoreHandler stepCoreHandler = StepCoreHandler.getInstance();
            Intrinsics.checkNotNullExpressionValue(stepCoreHandler, "StepCoreHandler.getInstance()");
            // The server value can only raise the local count. For example, 5000 against a local
            // 4200 updates it, while 3000 leaves it alone.
            if (step > stepCoreHandler.getDailySteps()) {
                // Active time is widened to long before being multiplied by 1000, so the product
                // is computed in long arithmetic.
                StepCoreHandler.getInstance().updateSteps(stepData.getStep(), (long) stepData.getActiveTime() * (long) 1000);
            }
        }
    }
}
