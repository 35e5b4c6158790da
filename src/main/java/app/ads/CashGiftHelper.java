/*
 * Shared helper for the cash gift feature. It keeps entrance and push flags in the cash_gift_key
 * store and decides whether to show the entrance. It also picks out or drops the step task in a
 * task list, and counts the distinct days on which updateUserEnterDays runs. The instance made in
 * the static block has no fields, so all state lives in the stores.
 */
package app.ads;

import android.text.TextUtils;

import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftTaskItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CashGiftHelper {

    public final boolean hasEntranceShown() {
        return KeyValueStore4.INSTANCE.getStore("cash_gift_key").getBoolean("HAS_CASH_GIFT_SHOWN", false);
    }

    public final void setEntranceShown(boolean hasShown) {
        KeyValueStore4.INSTANCE.getStore("cash_gift_key").putBoolean("HAS_CASH_GIFT_SHOWN", hasShown);
    }

    public final boolean shouldShowEntrance() {
        // Of the logged values, only the organic, shown and remote config flags affect the result.
        Logger8.info("T_cash_gift", "isOrganic: " + CampaignHelper.INSTANCE.isOrganic()
                + " - has entrance shown: " + this.hasEntranceShown()
                + " - firebase config enable: " + FirebaseRemoteConfigHelper.INSTANCE.isNativeCashGiftEnabled()
                + " - first day: " + LoginSession.INSTANCE.isInstallDateMatched()
                + " - balance: " + GoldManager.companion.getInstance().getBalance()
                + " - fragment count: " + OperationManager.INSTANCE.getCollectedCount());
        // Before the entrance was shown it needs a non-organic install plus the remote flag;
        // afterwards the remote flag alone decides.
        if (!this.hasEntranceShown()) {
            return !CampaignHelper.INSTANCE.isOrganic() && FirebaseRemoteConfigHelper.INSTANCE.isNativeCashGiftEnabled();
        } else {
            return FirebaseRemoteConfigHelper.INSTANCE.isNativeCashGiftEnabled();
        }
    }

    public final CashGiftTaskItem findStepTask(List<CashGiftTaskItem> cashGiftTasks) {
        if (cashGiftTasks != null) {
            for (CashGiftTaskItem task : cashGiftTasks) {
                // A null list or no match gives null; otherwise the first step task is returned.
                if (TextUtils.equals(task.getTaskName(), CashGiftTaskType.CASH_TASK_TYPE_STEP.getNames())) {
                    return task;
                }
            }
        }

        return null;
    }

    public final List<CashGiftTaskItem> filterAndSortTasks(List<CashGiftTaskItem> list) {
        List<CashGiftTaskItem> tasks = new ArrayList<>();
        // The list must not be null. Step tasks are dropped, and each other task gets its type's
        // priority, with -1 for an unknown name. The result is sorted ascending: energy, daily and
        // an unknown name give 2, 1 and -1, and end up ordered unknown, daily, energy.
        for (CashGiftTaskItem task : list) {
            if (!TextUtils.equals(task.getTaskName(), CashGiftTaskType.CASH_TASK_TYPE_STEP.getNames())) {
                tasks.add(task);
            }
        }

        for (CashGiftTaskItem task : tasks) {
            task.setPriority(Integer.valueOf(CashGiftTaskType.Companion.getPriorityOf(task.getTaskName())));
        }

        Collections.sort(tasks, new TaskPriorityComparator<CashGiftTaskItem>());
        return tasks;
    }

    public final boolean hasCashGiftPushed() {
        return KeyValueStore4.INSTANCE.getStore("cash_gift_key").getBoolean("HAS_CASH_GIFT_PUSHED", false);
    }

    public final void setCashGiftPushed(boolean hasPushed) {
        KeyValueStore4.INSTANCE.getStore("cash_gift_key").putBoolean("HAS_CASH_GIFT_PUSHED", hasPushed);
    }

    /**
     * The counter goes up only when USER_ENTER_DATE_KEY is not today's date, and that key is then
     * set to today's date. The stored count is returned either way.
     */
    public final int updateUserEnterDays() {
        String today = DateUtils3.getTodayDate();
        String userEnterDate = KeyValueStore4.INSTANCE.getDefaultStore().getString("USER_ENTER_DATE_KEY", "");
        // For example, a stored date from yesterday with a count of 4 gives 5 and today's date; a
        // second call today returns 5 unchanged.
        if (!TextUtils.equals((CharSequence)userEnterDate, (CharSequence)today)) {
            int days = KeyValueStore4.INSTANCE.getDefaultStore().getInt("USER_ENTER_DAYS_KEY", 0);
            KeyValueStore store = KeyValueStore4.INSTANCE.getDefaultStore();
            store.putInt("USER_ENTER_DAYS_KEY", days + 1);
            store = KeyValueStore4.INSTANCE.getDefaultStore();
            store.putString("USER_ENTER_DATE_KEY", today);
        }

        return KeyValueStore4.INSTANCE.getDefaultStore().getInt("USER_ENTER_DAYS_KEY", 0);
    }

    private CashGiftHelper() {
    }

    static {
        CashGiftHelper helper = new CashGiftHelper();
        instance = helper;
    }

    public static final CashGiftHelper instance;
}
