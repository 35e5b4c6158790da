/*
 * Gathers the app's feature switches in one singleton. A few methods read keys in
 * AppHolder.INSTANCE.settings() or pass keys to its enqueue method. Most read one parameter from
 * an AbExperiment entry. String-valued groups become booleans by comparing them with fixed digit
 * strings, so callers only ever see true or false. The instance keeps no state of its own, and
 * each call reads the current value again.
 */
package app.ads;

import android.text.TextUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * 配置管理
 */
public final class AppConfig3 {

    /**
     * This is the only instance; the private constructor keeps every caller on this shared object.
     */
    public static final AppConfig3 instance = new AppConfig3();

    private AppConfig3() {

    }

    /**
     * Hands its key to settings().enqueue; isOnePixelDaemonEnabled reads a different key and
     * answers false when that setting is absent.
     */
    public void resetOnePixelDaemon() {
        AppHolder.INSTANCE.settings().enqueue("DIV_ONE_PIXEL_DAEMON");
    }

    public boolean isOnePixelDaemonEnabled() {
        return AppHolder.INSTANCE.settings().getBoolean("one_pixel_daemon_enabled", false);
    }

    public void markActTaskPlanComplete() {
        AppHolder.INSTANCE.settings().enqueue("DIV_ACT_PLAN_TASK_COMPLETE");
    }

    public boolean isActTaskPlanComplete() {
        return AppHolder.INSTANCE.settings().getBoolean("act_task_plan_is_complete", false);
    }

    /**
     * Defaults to group "1" when nothing is stored, so isMediaSourceGroupTwo stays false until the
     * stored value is exactly "2".
     */
    public String getMediaSourceTuGroup() {
        return AppHolder.INSTANCE.settings().getValue("media_source_tu_group", "1");
    }

    public boolean isMediaSourceGroupTwo() {
        return Intrinsics.areEqual((Object) getMediaSourceTuGroup(), (Object) "2");
    }

    public void clearTuMediaSourceGroup() {
        AppHolder.INSTANCE.settings().enqueue("div_tu_media_source_group");
    }

    public boolean isNewTaskCenterStyle() {
        boolean var2 = AbExperiment.TaskCenterListDiv.getParamBoolValue("new_task_center_style");
        boolean res = var2;
        return res;
    }

    /**
     * Short-circuits: the UnityEnterDiv parameter is read only for a Unity source, and any other
     * source gets false whatever the experiment says.
     */
    public boolean isUnityEnterTuAfter() {
        boolean res = CampaignHelper.INSTANCE.isUnitySource()
                && AbExperiment.UnityEnterDiv.getParamBoolValue("unity_enter_tu_after");
        return res;
    }

    public boolean isHomeGetCoinsCancelLogin() {
        return AbExperiment.HomeGetCoinsCancelLogin.getParamBoolValue("home_get_coins_cancel_login");
    }

    public boolean isAmazonMoneyActRewardsNew() {
        return AbExperiment.AmazonMoneyActRewards.getParamBoolValue("amazon_money_act_rewards_new");
    }

    public boolean isStepExitPopAdsRewards() {
        return AbExperiment.StepExitPopAdsRewards.getParamBoolValue("step_exit_pop_ads_rewards");
    }

    /**
     * String.valueOf(1) is "1", and TextUtils.equals is null-safe, so a missing parameter value
     * matches neither style and both style checks return false.
     */
    public boolean isHomeEnergyCloseStyleOne() {
        return TextUtils.equals(
                (CharSequence) AbExperiment.HomeEnergyPopStyle.getParamStringValue("home_energy_close_pop_style"),
                String.valueOf(1));
    }

    public boolean isHomeEnergyCloseStyleTwo() {
        return TextUtils.equals(
                (CharSequence) AbExperiment.HomeEnergyPopStyle.getParamStringValue("home_energy_close_pop_style"),
                String.valueOf(2));
    }

    public boolean isAdImpressionControlEnabled() {
        return AbExperiment.ADImpressionControl.getParamBoolValue("enable_ad_impression_control");
    }

    /**
     * The group parameter is read up to twice. Group "1" satisfies both this check and
     * isEnergyRewardsPolicyZeroOrOne, "2" only this one, "0" only the other, and any other value
     * neither.
     */
    public boolean isEnergyRewardsPolicyOneOrTwo() {
        return TextUtils.equals(
                (CharSequence) AbExperiment.RewardsPolicyDiv.getParamStringValue("energy_rewards_policy_group"),
                String.valueOf(1)) ||
                TextUtils.equals(
                        AbExperiment.RewardsPolicyDiv.getParamStringValue("energy_rewards_policy_group"),
                        String.valueOf(2));
    }

    public boolean isEnergyRewardsPolicyZeroOrOne() {
        return TextUtils.equals(
                (CharSequence) AbExperiment.RewardsPolicyDiv.getParamStringValue("energy_rewards_policy_group"),
                String.valueOf(0)) ||
                TextUtils.equals(
                        AbExperiment.RewardsPolicyDiv.getParamStringValue("energy_rewards_policy_group"),
                        String.valueOf(1));
    }

    public boolean isDailySignRewardsEnabled() {
        return AbExperiment.DailySignRewards.getParamBoolValue("daily_sign_rewards");
    }

    public boolean isEnergyOnHookEnabled() {
        return AbExperiment.EnergyOnHookDiv.getParamBoolValue("enable_energy_on_hook");
    }

    public boolean isCashGiftV3Enabled() {
        return AbExperiment.CashGiftV3Div.getParamBoolValue("enable_cash_gift_v3");
    }

    public boolean isAdsLoadAnimRewardsEnabled() {
        return AbExperiment.AdsLoadAnimRewards.getParamBoolValue("ads_loads_anim_rewards");
    }

    public boolean isRewardTryAgainEnabled() {
        return AbExperiment.RewardTryAgainDiv.getParamBoolValue("enable_reward_try_again");
    }
}
