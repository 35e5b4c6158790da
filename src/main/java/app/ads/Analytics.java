package app.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless singleton that sends events under fixed names through Analytics3 or AppLogger.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();

    public final void trackTouch(String redirectUrl) {
        Analytics3.INSTANCE.trackEvent("Suspend_Touch", redirectUrl);
    }

    public final void trackPopupBack(String closeType) {
        Analytics3.INSTANCE.trackEvent("Suspend_Popup_Back", closeType);
    }

    public final void trackPopupAppear() {
        Analytics3.INSTANCE.trackEvent("Suspend_Popup_Appear");
    }

    public final void trackNoticebarTouch() {
        Analytics3.INSTANCE.trackEvent("Noticebar_Touch");
    }

    public final void trackDailySteps(int dailySteps) {
        Analytics3.INSTANCE.trackEvent("DailySteps_Count", Integer.valueOf(dailySteps));
    }

    public final void trackDesktopWidgetSupport(boolean supported, int osVersion) {
        // Sends the event with two named parameters rather than a single value.
        Analytics3.INSTANCE.trackEvent("app_desktop_widget_support", ParamFactory.of("supported", Boolean.valueOf(supported)), ParamFactory.of("os_version", Integer.valueOf(osVersion)));
    }

    /**
     * Logs the inputs and result of one step calculation under "step_cal_opt". Times go as Long
     * and step counts as Integer, each under a snake_case key.
     */
    public final void trackStepCalculation(final long preTime, final long curTime, final int preSteps, final int sysSteps, final int resultSteps, final int oldCurSteps, final String tag) {
        Preconditions.checkNotNullParameter(tag, "tag");
        AppLogger logger = AppLogger.instance;
        HashMap<String, Object> params = new HashMap<>();
        params.put("pre_time", preTime);
        params.put("cur_time", curTime);
        params.put("pre_steps", preSteps);
        params.put("sys_steps", sysSteps);
        params.put("result_steps", resultSteps);
        params.put("old_cur_steps", oldCurSteps);
        params.put("tag", tag);
        logger.logWithExtras("step_cal_opt", (Map) params);
    }

    private Analytics() {
    }
}
