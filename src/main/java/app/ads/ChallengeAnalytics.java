package app.ads;

public final class ChallengeAnalytics {

    public static final ChallengeAnalytics INSTANCE = new ChallengeAnalytics();

    private ChallengeAnalytics() {
    }

    public final void trackPageAppear(String record, String source, Boolean net) {
        Analytics2.INSTANCE.track("Challenge_Page_Appear", ParamFactory.create("record", record), ParamFactory.create("source", source), ParamFactory.create("net", net));
    }

    public final void trackRuleTouch() {
        Analytics2.INSTANCE.track("Challenge_Rule_Touch");
    }

    public final void trackPageClose(String record) {
        Analytics2.INSTANCE.track("Challenge_Page_Close", ParamFactory.create("record", record));
    }

    public final void trackMainTouch() {
        Analytics2.INSTANCE.track("Challenge_Main_Touch");
    }

    public final void trackResult(String result, String task, String period) {
        Analytics2.INSTANCE.track("Challenge_Result", ParamFactory.create("result", result), ParamFactory.create("task", task), ParamFactory.create("period", period));
    }

    public final void trackPopupAppear(String result, String task, String period, Boolean net) {
        Analytics2.INSTANCE.track("Challenge_Popup_Appear", ParamFactory.create("result", result), ParamFactory.create("task", task), ParamFactory.create("period", period), ParamFactory.create("net", net));
    }

    public final void trackPopupClose(String record, String task, String period) {
        Analytics2.INSTANCE.track("Challenge_Popup_Close", ParamFactory.create("record", record), ParamFactory.create("task", task), ParamFactory.create("period", period));
    }

    public final void trackEnrollResult(String result, String task, String period) {
        Preconditions.checkParameterIsNotNull(result, "result");
        Analytics2.INSTANCE.track("Challenge_Enroll_Result", ParamFactory.create("result", result), ParamFactory.create("task", task), ParamFactory.create("period", period));
    }

    public final void trackTaskTouch(String record, String period, String status) {
        Analytics2.INSTANCE.track("Challenge_Task_Touch", ParamFactory.create("record", record), ParamFactory.create("period", period), ParamFactory.create("status", status));
    }

    public final void trackPopupTouch(String result, String task, String period) {
        Analytics2.INSTANCE.track("Challenge_Popup_Touch", ParamFactory.create("result", result), ParamFactory.create("task", task), ParamFactory.create("period", period));
    }
}
