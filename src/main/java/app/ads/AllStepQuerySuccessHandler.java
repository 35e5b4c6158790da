/*
 * Stores the full step history returned to StepSyncHandler.queryAllStepData in the local database
 * through StepRecordDao.saveSteps, and logs the outcome.
 */
package app.ads;


import java.util.List;
import io.reactivex.functions.Consumer;

final class AllStepQuerySuccessHandler<T> implements Consumer {
    public static final AllStepQuerySuccessHandler INSTANCE = new AllStepQuerySuccessHandler<>();

    @Override
    public void accept(Object o) {
        handleAllStep((List) o);
    }

    public final void handleAllStep(List<StepData> list) {
        // A null or empty reply skips the save entirely.
        if (list == null || list.isEmpty()) {
            Logger.log("StepSyncHandler:query all step data error: no data from server");
        } else if (StepRecordDao.INSTANCE.saveSteps(list)) {
            Logger.log("StepSyncHandler:query all step data success");
        } else {
            Logger.log("StepSyncHandler:query all step data error: save to db error");
        }
    }
}
