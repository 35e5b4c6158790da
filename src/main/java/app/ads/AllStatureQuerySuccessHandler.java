/*
 * Receives the server's full stature history from StepSyncHandler.queryAllStature and stores it
 * locally through StepRecordDao.saveBmiRecords, logging one of three outcomes.
 */
package app.ads;


import java.util.List;
import io.reactivex.functions.Consumer;

final class AllStatureQuerySuccessHandler<T> implements Consumer {
    public static final AllStatureQuerySuccessHandler INSTANCE = new AllStatureQuerySuccessHandler<>();

    @Override
    public void accept(Object o) {
        handleStatureList((List) o);
    }

    public final void handleStatureList(List<StatureRecord> list) {
        // A null list and an empty list are both treated as no data, so nothing is written.
        if (list == null || list.isEmpty()) {
            Logger.log("StepSyncHandler:query all step stature error: no data from server");
        } else if (StepRecordDao.INSTANCE.saveBmiRecords(list)) {
            Logger.log("StepSyncHandler:query all stature data success");
        } else {
            Logger.log("StepSyncHandler:query all stature data error: save to db error");
        }
    }
}
