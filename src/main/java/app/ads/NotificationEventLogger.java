/*
 * Sends notification and daily-report analytics events through Analytics2.INSTANCE.track, each as
 * an event name followed by key/value pairs built with TuplesKt.to. One shared object is exposed
 * through the static instance field. The static overloads that take a mask substitute a default
 * for the last argument when bit 4 is set, and the $default methods forward to them.
 * targetKeyToLabel and getGoldTimeLabel turn notification keys and types into the short labels
 * these events carry.
 */
package app.ads;

import android.os.Bundle;
import kotlin.TuplesKt;

public final class NotificationEventLogger {

    private NotificationEventLogger() {

    }

    /**
     * The target value is sent under the "record" key.
     */
    public final void reportNotiMessage(String action, String source, String target) {
        Analytics2.INSTANCE.track("noti_message",
                TuplesKt.to("action", action),
                TuplesKt.to("source", source),
                TuplesKt.to("record", target));
    }

    /**
     * Equivalent to passing an empty target.
     */
    public final void reportNotiMessage(String action, String source) {
        reportNotiMessage(action, source, "");
    }

    /**
     * Bit 4 of the mask marks target as omitted, so it is replaced by "": mask 4 discards any
     * passed target, while mask 0 keeps it.
     */
    public static void reportNotiMessage(NotificationEventLogger logger, String action, String source, String target, int mask, Object marker) {
        if ((mask & 4) != 0) {
            target = "";
        }

        logger.reportNotiMessage(action, source, target);
    }

    public final void reportNotiBar(String action) {
        Analytics2.INSTANCE.track("noti_bar", TuplesKt.to("action", action));
    }

    public final void reportNotiEnabled(boolean isEnabled) {
        // The boolean is sent as the "record" value.
        Analytics2.INSTANCE.track("noti_enable_status", TuplesKt.to("record", isEnabled));
    }

    public final void reportFeatureAppear(String source, String type, Boolean isAllowed) {
        Analytics2.INSTANCE.track("Notice_feature_Appear", TuplesKt.to("record", source), TuplesKt.to("type", type), TuplesKt.to("permission", isAllowed));
    }

    /**
     * Bit 4 of the mask marks isAllowed as omitted, so it becomes null before forwarding.
     */
    public static void reportFeatureAppear(NotificationEventLogger logger, String source, String type, Boolean isAllowed, int mask, Object marker) {
        if ((mask & 4) != 0) {
            isAllowed = null;
        }

        logger.reportFeatureAppear(source, type, isAllowed);
    }

    public final void reportFeatureTouch(String type) {
        Analytics2.INSTANCE.track("Notice_feature_Touch", TuplesKt.to("record", type));
    }

    public final void reportDailyReportShow(String target, int currentSteps) {
        Analytics2.INSTANCE.track("Daily_Report_Show", TuplesKt.to("record", target), TuplesKt.to("step", currentSteps));
    }

    public final void reportDailyReportClose(String target) {
        Analytics2.INSTANCE.track("Daily_Report_Close", TuplesKt.to("record", target));
    }

    public final void reportDailyReportButton() {
        Analytics2.INSTANCE.track("Daily_Report_Button");
    }

    /**
     * Maps the four known notification target keys to short labels; a null or unrecognised key
     * gives "", so the result is never null.
     */
    public final String targetKeyToLabel(String targetKey) {
        String target = "";
        if (targetKey != null) {
            switch(targetKey) {
                case "health.free.steps.notification.target.half.done":
                    target = "half";
                    break;
                case "health.free.steps.notification.target.one.four.done":
                    target = "quarter";
                    break;
                case "health.free.steps.notification.target.fiftieth.done":
                    target = "steps_50";
                    break;
                case "health.free.steps.notification.target.all.done":
                    target = "done";
                    break;
                default:
            }
        }
        return target;
    }

    /**
     * For type 0, the extra_gold_time int from the bundle (default -1) selects one of four labels
     * for values 0 to 3; any other value or a missing bundle gives null. Types 1, 2 and 3 map to
     * fixed labels, and any other type returns null.
     */
    public final String getGoldTimeLabel(int type, Bundle bundle) {
        String label = null;
        Object goldTime;
        switch(type) {
            case 0:
                if (bundle != null) {
                    goldTime = bundle.getInt("extra_gold_time", -1);
                } else {
                    goldTime = null;
                }

                Integer time = (Integer)goldTime;
                if (time != null && time == 0) {
                    label = "am_energy";
                } else if (time != null && time == 1) {
                    label = "pm_energy";
                } else if (time != null && time == 2) {
                    label = "11_12_energy";
                } else if (time != null && time == 3) {
                    label = "14_15_energy";
                }
                break;
            case 2:
                label = "no_challenge";
                break;
            case 1:
                label = "lucky";
                break;
            case 3:
                label = "challenge_result";
        }

        return label;
    }

    static {
        // The static block assigns the field declared below it exactly once, when the class is
        // initialised.
        instance = new NotificationEventLogger();
    }

    public static final NotificationEventLogger instance;

    /**
     * Forwards unchanged to the mask-handling overload.
     */
    public static void reportNotiMessage$default(NotificationEventLogger logger, String action, String source, String target, int mask, Object marker) {
        reportNotiMessage(logger, action, source, target, mask, marker);
    }

    /**
     * Forwards unchanged to the mask-handling overload.
     */
    public static void reportFeatureAppear$default(NotificationEventLogger logger, String source, String type, Boolean isAllowed, int mask, Object marker) {
        reportFeatureAppear(logger, source, type, isAllowed, mask, marker);
    }
}
