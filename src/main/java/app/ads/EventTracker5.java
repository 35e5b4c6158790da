/*
 * Sends analytics events through Analytics2.INSTANCE, one fixed event name per method. Methods
 * with no parameters send only the name, and single-string methods pass the string as a second
 * argument. The rest pass named key-value pairs built with TuplesKt.to. The achievement popup also
 * has a static default-argument entry whose bit mask decides whether record is replaced.
 */
package app.ads;

import kotlin.TuplesKt;

/**
 * 通用埋点
 */
public final class EventTracker5 {
    /**
     * Stateless singleton. Each method forwards one fixed event name to Analytics2.INSTANCE, and
     * some methods add parameters.
     */
    public static final EventTracker5 INSTANCE = new EventTracker5();

    private EventTracker5() {
    }

    public final void trackPrivacyTouch() {
        Analytics2.INSTANCE.track("Privacy_Touch");
    }

    public final void trackPrivacyPageBack(String action) {
        Analytics2.INSTANCE.track("Privacy_Page_Back", action);
    }

    public final void trackStepsTouch() {
        Analytics2.INSTANCE.track("Steps_Touch");
    }

    public final void trackStepsSet(String action) {
        Analytics2.INSTANCE.track("Steps_Set", action);
    }

    public final void trackMeAppear() {
        Analytics2.INSTANCE.track("Me_Appear");
    }

    public final void trackNoticebarOn(String action) {
        Analytics2.INSTANCE.track("Noticebar_On", action);
    }

    public final void trackSettingCloseTouch(String action) {
        Analytics2.INSTANCE.track("Setting_Close_Touch", action);
    }

    public final void trackSettingTouch() {
        Analytics2.INSTANCE.track("Setting_Touch");
    }

    public final void trackHeightTouch() {
        Analytics2.INSTANCE.track("Height_Touch");
    }

    public final void trackHeightSetting(String weight, String high, String goal) {
        Analytics2.INSTANCE
                .track(
                        "Height_Setting",
                        TuplesKt.to("weight", weight),
                        TuplesKt.to("high", high),
                        TuplesKt.to("goal", goal)
                );
    }

    // 默认参数入口：mask 第二位置位时 record 取空串
    public static void trackAchievementPopup$default(EventTracker5 tracker,
                                                     String action, String record, int mask, Object marker) {
        // When bit 2 of mask is set, record becomes an empty string: mask 2 or 3 sends an empty
        // record, and mask 0 or 1 keeps the caller's value. marker is ignored.
        if ((mask & 2) != 0) {
            record = "";
        }
        tracker.trackAchievementPopup(action, record);
    }

    public final void trackAchievementPopup(String action, String record) {
        Analytics2.INSTANCE.track("achievement_popup",
                TuplesKt.to("action", action),
                TuplesKt.to("record", record));
    }

    /**
     * times is sent as an int. upsertGained passes the count of gained rows that share the new
     * entry's target.
     */
    public final void trackAchievementGot(String record, int times) {
        Analytics2.INSTANCE.track("achievement_got",
                TuplesKt.to("record", record),
                TuplesKt.to("times", times));
    }
}
