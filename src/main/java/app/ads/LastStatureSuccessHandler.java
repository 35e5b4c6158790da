/*
 * Applies the latest stature record fetched by StepSyncHandler.queryLastStature. It passes weight
 * and height to StepCoreService as intent extras, updates StepCoreHandler with the same values and
 * saves the record locally.
 */
package app.ads;

import android.content.Intent;


import health.steptracker.pedometer.free.service.StepCoreService;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.functions.Consumer;

final class LastStatureSuccessHandler<T> implements Consumer {
    public static final LastStatureSuccessHandler INSTANCE = new LastStatureSuccessHandler<>();

    @Override
    public void accept(Object o) {
        handleLastStature((StatureRecord) o);
    }

    public final void handleLastStature(StatureRecord statureRecord) {
        Logger.log("StepSyncHandler:query last stature data success");
        if (statureRecord != null) {
            float weightInKg = statureRecord.getWeightInKg();
            float heightInCm = statureRecord.getHeightInCm();
            // Both values must be strictly positive. A record with zero weight or zero height is
            // logged as a success but otherwise ignored.
            if (weightInKg > ((float) 0) && heightInCm > ((float) 0)) {
                Intent intent = new Intent(AppHolder.INSTANCE.getContext(), StepCoreService.class);
                intent.putExtra("UserWeight", weightInKg);
                intent.putExtra("UserHeight", heightInCm);
                AppLauncher.provider.getLauncher().launch(AppHolder.INSTANCE.getContext(), StepCoreService.class, intent);
                // Takes height first and weight second, the reverse of the order the extras were
                // put.
                StepCoreHandler.getInstance().updateStature(heightInCm, weightInKg);
                // saveBmiRecords takes a list, so the single record is wrapped in a one-element
                // list.
                ArrayList<StatureRecord> list = new ArrayList<>();
                list.add(statureRecord);
                if (StepRecordDao.INSTANCE.saveBmiRecords((List) list)) {
                    Logger.log("StepSyncHandler:insert or update last bmi success");
                } else {
                    Logger.log("StepSyncHandler:insert or update last bmi error: db error");
                }
            }
        }
    }
}
