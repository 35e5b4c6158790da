/*
 * Singleton that reports fixed-name analytics events through Analytics2.logEvent. Methods with
 * several arguments send them as keyed pairs built by TuplesKt.to, and single-value methods pass
 * the value straight through. reportToplabelAppear$default fills selected arguments with defaults
 * before delegating.
 */
package app.ads;

import kotlin.TuplesKt;

public final class ReportTracker {
    public static final ReportTracker INSTANCE = new ReportTracker();

    private ReportTracker() {
    }

    public final void reportWeightModify(String weight, String goal, String height) {
        Analytics2.INSTANCE.logEvent("Report_Weight_Modify", TuplesKt.to("weight", weight), TuplesKt.to("goal", goal), TuplesKt.to("height", height));
    }

    public final void reportWeightButtonTouch(String value) {
        // Passes the raw string rather than a keyed pair, so it goes to a different logEvent
        // overload than the pair-based calls.
        Analytics2.INSTANCE.logEvent("Report_Weight_Button_Touch", value);
    }

    public final void reportGraphTouch(String record, String type, String page) {
        Analytics2.INSTANCE.logEvent("Report_Graph_Touch", TuplesKt.to("record", record), TuplesKt.to("type", type), TuplesKt.to("page", page));
    }

    public final void reportWeekTouch(String type, String page) {
        Analytics2.INSTANCE.logEvent("Report_Week_Touch", TuplesKt.to("type", type), TuplesKt.to("page", page));
    }

    public final void reportHistoryClick(String type, String page) {
        Analytics2.INSTANCE.logEvent("Report_History_Click", TuplesKt.to("type", type), TuplesKt.to("page", page));
    }

    public final void reportHistoryClose(String value) {
        Analytics2.INSTANCE.logEvent("Report_History_Close", value);
    }

    public final void reportHistoryShow() {
        Analytics2.INSTANCE.logEvent("Report_History_Show");
    }

    public final void reportTimecircleTouch(String type, String page) {
        Analytics2.INSTANCE.logEvent("Report_Timecircle_Touch", TuplesKt.to("type", type), TuplesKt.to("page", page));
    }

    public final void reportAppear() {
        Analytics2.INSTANCE.logEvent("Report_Appear");
    }

    public final void reportToplabelSwitch(String value) {
        Analytics2.INSTANCE.logEvent("Report_Toplabel_Switch", value);
    }

    public final void reportToplabelAppear(String type, String page, String action, String subSource, String clickRecord) {
        // The argument order type, page, action, subSource, clickRecord matches the bit order used
        // by the $default helper below.
        Analytics2.INSTANCE.logEvent("Report_Toplabel_Appear", TuplesKt.to("type", type),
                TuplesKt.to("page", page), TuplesKt.to("action", action),
                TuplesKt.to("sub_source", subSource), TuplesKt.to("click_record", clickRecord));
    }

    /**
     * Each set bit in mask replaces one argument before the call: 1 type, 2 page, 4 action
     * ("show"), 8 subSource, 16 clickRecord, with every default except action being an empty
     * string. For example, mask 5 sets type to "" and action to "show" and keeps the other three
     * as passed. marker is not read.
     */
    public static void reportToplabelAppear$default(ReportTracker reportTracker, String type, String page, String action, String subSource, String clickRecord, int mask, Object marker) {
        if ((mask & 1) != 0) {
            type = "";
        }
        if ((mask & 2) != 0) {
            page = "";
        }
        if ((mask & 4) != 0) {
            action = "show";
        }
        if ((mask & 8) != 0) {
            subSource = "";
        }
        if ((mask & 16) != 0) {
            clickRecord = "";
        }
        reportTracker.reportToplabelAppear(type, page, action, subSource, clickRecord);
    }
}
