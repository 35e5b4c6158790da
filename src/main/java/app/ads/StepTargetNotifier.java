/*
 * Picks at most one daily step milestone to announce per call and remembers which ones fired
 * today, using one lazily created instance reached through Companion.getInstance. Each milestone
 * is stored in STEP_TARGET_NOTIFY_KV as the date code of the day it fired, and loadNotifyState
 * turns a match with today's code into a true flag, so flags clear themselves when the date
 * changes. getNotificationText maps the key returned by checkNotifyTarget to a text key.
 */
package app.ads;

import android.text.TextUtils;

import health.steptracker.pedometer.free.app.BaseApplication;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StepTargetNotifier {
    public static final Companion Companion = new Companion(null);
    private static final Lazy instanceHolder = LazyKt.lazy(StepTargetNotifierFactory.INSTANCE);
    private boolean allDoneNotified;
    private boolean halfNotified;
    private boolean oneFourthNotified;
    private boolean fiftiethNotified;

    public StepTargetNotifier() {
        // Flags are read here and reread on every checkNotifyTarget call, so the store, not these
        // fields, decides what has fired.
        loadNotifyState();
    }

    private final void loadNotifyState() {
        // All flags are cleared first, so a missing or stale date leaves them false.
        fiftiethNotified = false;
        oneFourthNotified = false;
        halfNotified = false;
        allDoneNotified = false;
        String todayDateCode = DateUtil.INSTANCE.getTodayDateCode();
        boolean savedFiftieth = TextUtils.equals(todayDateCode,
                KeyValueStore4.INSTANCE.getStore("STEP_TARGET_NOTIFY_KV").getString("STEP_TARGET_STEPS_50", ""));
        boolean savedOneFourth = TextUtils.equals(todayDateCode,
                KeyValueStore4.INSTANCE.getStore("STEP_TARGET_NOTIFY_KV").getString("STEP_TARGET_ONE_FOUR_PER", ""));
        boolean savedHalf = TextUtils.equals(todayDateCode,
                KeyValueStore4.INSTANCE.getStore("STEP_TARGET_NOTIFY_KV").getString("STEP_TARGET_HALF_PER", ""));
        boolean savedAllDone = TextUtils.equals(todayDateCode,
                KeyValueStore4.INSTANCE.getStore("STEP_TARGET_NOTIFY_KV").getString("STEP_TARGET_ALL_DONE_PER", ""));
        if (savedFiftieth) fiftiethNotified = true;
        if (savedOneFourth) oneFourthNotified = true;
        if (savedHalf) halfNotified = true;
        if (savedAllDone) allDoneNotified = true;
    }

    public final String checkNotifyTarget() {
        loadNotifyState();
        // In the main process this returns "" after the reload, without touching the store.
        if (BaseApplication.Companion.isMainProcess()) return "";
        StepCoreHandler stepCoreHandler1 = StepCoreHandler.getInstance();
        int todaySteps = stepCoreHandler1.getStepCount();
        StepCoreHandler stepCoreHandler2 = StepCoreHandler.getInstance();
        int targetSteps = stepCoreHandler2.getTargetSteps();
        // Order sets precedence: the 50-step milestone (only for targets of at least 500), then
        // all done, then half, then a quarter. A milestone is skipped once a larger one fired
        // today. For example, target 8000 with 4100 steps yields STEP_TARGET_STEPS_50, then
        // STEP_TARGET_HALF_PER on the next call, then "" because the quarter is passed over.
        if (!fiftiethNotified && targetSteps >= 500 && todaySteps >= 50) {
            fiftiethNotified = true;
            KeyValueStore4.INSTANCE.getStore("STEP_TARGET_NOTIFY_KV")
                    .putString("STEP_TARGET_STEPS_50", DateUtil.INSTANCE.getTodayDateCode());
            return "STEP_TARGET_STEPS_50";
        }
        // A target of 0 is met by any step count of 0 or more.
        if (!allDoneNotified && todaySteps >= targetSteps) {
            allDoneNotified = true;
            KeyValueStore4.INSTANCE.getStore("STEP_TARGET_NOTIFY_KV")
                    .putString("STEP_TARGET_ALL_DONE_PER", DateUtil.INSTANCE.getTodayDateCode());
            return "STEP_TARGET_ALL_DONE_PER";
        }
        // Integer division rounds down, so a target of 7 makes the half 3 steps and the quarter 1.
        if (!allDoneNotified && !halfNotified && todaySteps >= targetSteps / 2) {
            halfNotified = true;
            KeyValueStore4.INSTANCE.getStore("STEP_TARGET_NOTIFY_KV")
                    .putString("STEP_TARGET_HALF_PER", DateUtil.INSTANCE.getTodayDateCode());
            return "STEP_TARGET_HALF_PER";
        }
        if (!allDoneNotified && !halfNotified && !oneFourthNotified && todaySteps >= targetSteps / 4) {
            oneFourthNotified = true;
            KeyValueStore4.INSTANCE.getStore("STEP_TARGET_NOTIFY_KV")
                    .putString("STEP_TARGET_ONE_FOUR_PER", DateUtil.INSTANCE.getTodayDateCode());
            return "STEP_TARGET_ONE_FOUR_PER";
        }
        return "";
    }

    public final String getNotificationText(String from) {
        if (from != null) {
            // Matches on hash first and confirms with equals, since different strings can share a
            // hash. Null and unknown keys fall through to "".
            switch (from.hashCode()) {
                case 1394116204:
                    if (from.equals("STEP_TARGET_HALF_PER"))
                        return "health.free.steps.notification.target.half.done";
                    break;
                case -1418618290:
                    if (from.equals("STEP_TARGET_STEPS_50"))
                        return "health.free.steps.notification.target.fiftieth.done";
                    break;
                case -1055712712:
                    if (from.equals("STEP_TARGET_ONE_FOUR_PER"))
                        return "health.free.steps.notification.target.one.four.done";
                    break;
                case -47625799:
                    if (from.equals("STEP_TARGET_ALL_DONE_PER"))
                        return "health.free.steps.notification.target.all.done";
                    break;
            }
        }
        return "";
    }

    public static final class Companion {
        static final KProperty[] delegates = {Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(Companion.class),
                "instance", "getInstance()Lhealth/steptracker/pedometer/free/notify/StepTargetNotifyHelper;")
        )};

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Kotlin's lazy builds the instance through StepTargetNotifierFactory on first access and
         * returns that same instance afterwards.
         */
        public final StepTargetNotifier getInstance() {
            return (StepTargetNotifier) StepTargetNotifier.getHolder().getValue();
        }
    }

    public static final Lazy getHolder() {
        return instanceHolder;
    }
}
