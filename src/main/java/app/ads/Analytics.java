/*
 * Forwards app events to Analytics2 under fixed event names, except the step-calculation record,
 * which goes to AppLogger. The class holds no state beyond its own instance, so every method can
 * be called from anywhere through INSTANCE or instance.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton that sends events under fixed names through Analytics2 or AppLogger.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();
    /**
     * Both fields refer to the same object, created once at class load.
     */
    public static final Analytics instance = INSTANCE;

    /** An event with its parameters, as the launch screen sends them. */
    public final void logEvent(String event, kotlin.Pair<String, ? extends Object>... params) {
        // The event name and pairs go to Analytics2 unchanged; no parameter is checked here.
        Analytics2.INSTANCE.logEvent(event, params);
    }

    public final void trackTouch(String redirectUrl) {
        Analytics2.INSTANCE.track("Suspend_Touch", redirectUrl);
    }

    public final void trackPopupBack(String closeType) {
        Analytics2.INSTANCE.track("Suspend_Popup_Back", closeType);
    }

    public final void trackPopupAppear() {
        Analytics2.INSTANCE.track("Suspend_Popup_Appear");
    }

    public final void trackNoticebarTouch() {
        Analytics2.INSTANCE.track("Noticebar_Touch");
    }

    public final void trackDailySteps(int dailySteps) {
        Analytics2.INSTANCE.track("DailySteps_Count", Integer.valueOf(dailySteps));
    }

    /**
     * Sends two named values in one event; for example supported=true and osVersion=31 give the
     * pairs ("supported", true) and ("os_version", 31).
     */
    public final void trackDesktopWidgetSupport(boolean supported, int osVersion) {
        Analytics2.INSTANCE.track("app_desktop_widget_support", TuplesKt.to("supported", Boolean.valueOf(supported)), TuplesKt.to("os_version", Integer.valueOf(osVersion)));
    }

    public final void trackStepCalculation(final long preTime, final long curTime, final int preSteps, final int sysSteps, final int resultSteps, final int oldCurSteps, final String tag) {
        // A null tag throws here before anything is logged; the numeric arguments are boxed when
        // put into the map and need no check.
        Intrinsics.checkNotNullParameter(tag, "tag");
        AppLogger logger = AppLogger.instance;
        HashMap<String, Object> params = new HashMap<>();
        params.put("pre_time", preTime);
        params.put("cur_time", curTime);
        params.put("pre_steps", preSteps);
        params.put("sys_steps", sysSteps);
        params.put("result_steps", resultSteps);
        params.put("old_cur_steps", oldCurSteps);
        params.put("tag", tag);
        // All seven values reach AppLogger together in one logWithExtras call under
        // "step_cal_opt", not through Analytics2.
        logger.logWithExtras("step_cal_opt", (Map) params);
    }

    private Analytics() {
    }
}
