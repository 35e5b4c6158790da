/*
 * Reports challenge-screen events by passing a fixed event name and key-value pairs, built with
 * TuplesKt.to, to Analytics2.INSTANCE.track. The singleton keeps no state, so its methods can be
 * called in any order, and each call makes exactly one track call whose pair keys match the
 * parameter names.
 */
package app.ads;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChallengeAnalytics {

    /**
     * Single shared instance; the private constructor leaves this as the only way in.
     */
    public static final ChallengeAnalytics INSTANCE = new ChallengeAnalytics();

    private ChallengeAnalytics() {
    }

    /**
     * No argument is null-checked here, so a null record, source or net is handed to track as a
     * pair value.
     */
    public final void trackPageAppear(String record, String source, Boolean net) {
        Analytics2.INSTANCE.track("Challenge_Page_Appear", TuplesKt.to("record", record), TuplesKt.to("source", source), TuplesKt.to("net", net));
    }

    public final void trackRuleTouch() {
        Analytics2.INSTANCE.track("Challenge_Rule_Touch");
    }

    public final void trackPageClose(String record) {
        Analytics2.INSTANCE.track("Challenge_Page_Close", TuplesKt.to("record", record));
    }

    public final void trackMainTouch() {
        Analytics2.INSTANCE.track("Challenge_Main_Touch");
    }

    public final void trackResult(String result, String task, String period) {
        Analytics2.INSTANCE.track("Challenge_Result", TuplesKt.to("result", result), TuplesKt.to("task", task), TuplesKt.to("period", period));
    }

    /**
     * Carries the same result, task and period trio as trackResult, plus the net flag.
     */
    public final void trackPopupAppear(String result, String task, String period, Boolean net) {
        Analytics2.INSTANCE.track("Challenge_Popup_Appear", TuplesKt.to("result", result), TuplesKt.to("task", task), TuplesKt.to("period", period), TuplesKt.to("net", net));
    }

    /**
     * Unlike the other popup events, this one sends its first value under the key "record" rather
     * than "result".
     */
    public final void trackPopupClose(String record, String task, String period) {
        Analytics2.INSTANCE.track("Challenge_Popup_Close", TuplesKt.to("record", record), TuplesKt.to("task", task), TuplesKt.to("period", period));
    }

    /**
     * This is the only method that rejects null: checkNotNullParameter throws for a null result
     * before anything is tracked, while task and period may still be null.
     */
    public final void trackEnrollResult(String result, String task, String period) {
        Intrinsics.checkNotNullParameter(result, "result");
        Analytics2.INSTANCE.track("Challenge_Enroll_Result", TuplesKt.to("result", result), TuplesKt.to("task", task), TuplesKt.to("period", period));
    }

    public final void trackTaskTouch(String record, String period, String status) {
        Analytics2.INSTANCE.track("Challenge_Task_Touch", TuplesKt.to("record", record), TuplesKt.to("period", period), TuplesKt.to("status", status));
    }

    public final void trackPopupTouch(String result, String task, String period) {
        Analytics2.INSTANCE.track("Challenge_Popup_Touch", TuplesKt.to("result", result), TuplesKt.to("task", task), TuplesKt.to("period", period));
    }
}
