/*
 * Tracks whether today's step report has been shown and pushed by storing today's date code under
 * STEP_REPORT_HAS_SHOWN and STEP_REPORT_HAS_PUSHED in the STEP_REPORT_NOTIFY_KV store.
 * getTodayRecord and markShownIfNeeded start by calling refreshFlags, so their flags follow the
 * stored dates and reset when the day changes. getTodayRecord hands out today's StepData once per
 * day and records the push, while markShown records the shown state. A shared instance is created
 * lazily through InstanceFactory and Companion.getInstance.
 */
package app.ads;

import android.text.TextUtils;

import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class StepReportHelper {

    /**
     * In-memory copies that refreshFlags rebuilds from the stored date codes.
     */
    private boolean hasShownToday;
    private boolean hasPushedToday;

    private static final Lazy instanceHolder = LazyKt.lazy(InstanceFactory.INSTANCE);

    public StepReportHelper() {
        refreshFlags();
    }


    /**
     * 刷新检查标志
     */
    private void refreshFlags() {
        hasShownToday = false;
        hasPushedToday = false;
        String todayDate = DateUtil.INSTANCE.getTodayDateCode();
        String notifyDate = KeyValueStore4.INSTANCE.getStore("STEP_REPORT_NOTIFY_KV").getString("STEP_REPORT_HAS_SHOWN", "");
        String pushDate = KeyValueStore4.INSTANCE.getStore("STEP_REPORT_NOTIFY_KV").getString("STEP_REPORT_HAS_PUSHED", "");
        // A flag becomes true only when the stored code equals today's date code.
        if (TextUtils.equals(todayDate, notifyDate)) {
            hasShownToday = true;
        }

        if (TextUtils.equals(todayDate, pushDate)) {
            hasPushedToday = true;
        }

    }

    /**
     * 获取通知栏报告的数据
     */
    public final StepData getTodayRecord() {
        refreshFlags();
        StepData mStepData = null;
        //当天尚未展示且尚未推送时，取当天的记录
        if(!hasShownToday && !hasPushedToday){
            String todayDate =  DateUtils3.getTodayDate();
            List<StepData> mStepList = StepRecordDao.queryByDate(todayDate);

            if (mStepList != null && !mStepList.isEmpty()) {
                mStepData = mStepList.get(0);
            }else{
                mStepData = new StepData();
                mStepData.setActiveTime(0L);
                mStepData.setStep(0);
                mStepData.setToday(todayDate);
                mStepData.setTargetSteps(StepCoreHandler.getInstance().getTargetSteps());
            }
            // The push is recorded before returning, so a later call on the same day sees
            // hasPushedToday and returns null.
            hasPushedToday = true;
            String pushDate = DateUtil.INSTANCE.getTodayDateCode();
            KeyValueStore4.INSTANCE.getStore("STEP_REPORT_NOTIFY_KV").putString("STEP_REPORT_HAS_PUSHED", pushDate);

        }
        return mStepData;
    }



    /**
     * Sets the shown flag in memory only, without writing to the store, so the next refreshFlags
     * call resets it unless markShown has saved today's date; returns true only when the flag was
     * not already set.
     */
    public final boolean markShownIfNeeded() {
        refreshFlags();
        if (!hasShownToday) {
            hasShownToday = true;
            return true;
        }
        return false;
    }

    /**
     * Unlike markShownIfNeeded, this persists today's date code, so the shown state survives later
     * refreshes on the same day.
     */
    public final void markShown() {
        hasShownToday = true;
        String todayDate = DateUtil.INSTANCE.getTodayDateCode();
        KeyValueStore4.INSTANCE.getStore("STEP_REPORT_NOTIFY_KV").putString("STEP_REPORT_HAS_SHOWN", todayDate);
    }


    public static final Companion companion = new Companion();
    /**
     * 懒加载单例
     */
    public final static class Companion {

        /**
         * The Lazy holder runs InstanceFactory once, on the first call, and returns that same
         * helper afterwards.
         */
        public final StepReportHelper getInstance() {
            Lazy holder = instanceHolder;
            return (StepReportHelper) holder.getValue();
        }

        private Companion() {
        }

    }

    /**
     * Both static fields refer to the same Companion object.
     */
    public static final Companion Companion = companion;
}
