/*
 * Receives reward-related results: progress as a value out of a total, consumed energy, gained
 * achievements, sign-in check data, loaded activity lists with their source, visibility changes,
 * success flags and error messages.
 */
package app.ads;

import health.steptracker.pedometer.free.main.model.bean.SignCheckBean;
import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyConsumeList;

import java.util.ArrayList;

public interface RewardCallbacks {
    void onProgressChanged(int progress, int total);

    void onEnergyConsumed(TaskEnergyConsumeList consumeList);

    void onSuccess(boolean success);

    void onAchieveGained(AchieveGainedBean achieveBean);

    void onVisibilityChanged(boolean visible);

    void onSignCheckLoaded(SignCheckBean signCheckBean);

    void onListLoaded(ArrayList<OperationActBean> list, String source);

    void onMessage(String errorMessage);
}
