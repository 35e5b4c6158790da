/*
 * Sends energy and leaf feature events to Analytics2, one method per event. Each passes a fixed
 * event name plus its arguments as key-value pairs made with Kotlin's to. Nullable values are
 * passed through as they are.
 */
package app.ads;

import kotlin.TuplesKt;

public final class EnergyTracker {

    public static final EnergyTracker INSTANCE = new EnergyTracker();

    private EnergyTracker() {
    }

    public final void trackLeafTouch(Boolean record, Boolean net) {
        Analytics2.INSTANCE.track("Leaf_Touch", TuplesKt.to("record", record), TuplesKt.to("net", net));
    }

    /**
     * record and type are strings, while result and net are nullable Booleans. For example,
     * trackEnergyMainTouch("a", "b", true, null) sends Energy_Main_Touch with record a, type b,
     * result true and net null.
     */
    public final void trackEnergyMainTouch(String record, String type, Boolean result, Boolean net) {
        Analytics2.INSTANCE.track("Energy_Main_Touch", TuplesKt.to("record", record), TuplesKt.to("type", type), TuplesKt.to("result", result), TuplesKt.to("net", net));
    }

    /**
     * requestTime is taken as a string, so callers format the duration before calling.
     */
    public final void trackEnergyRequestTime(String type, Boolean isSuccess, String requestTime, Boolean net, String error) {
        Analytics2.INSTANCE.track("Energy_Request_Time", TuplesKt.to("type", type), TuplesKt.to("is_success", isSuccess), TuplesKt.to("request_time", requestTime), TuplesKt.to("net", net), TuplesKt.to("error", error));
    }

    public final void trackLeafAppear() {
        Analytics2.INSTANCE.track("Leaf_Appear");
    }

    public final void trackEnergyAppear(String record, String type) {
        Analytics2.INSTANCE.track("Energy_Appear", TuplesKt.to("record", record), TuplesKt.to("type", type));
    }

    /**
     * Unlike the paired methods, this one hands the category to track as a bare value with no key.
     */
    public final void trackEnergyPopupAppear(String category) {
        Analytics2.INSTANCE.track("Energy_Popup_Appear", category);
    }

    public final void trackEnergyPopupButtonTouch(String record, String source, Boolean net) {
        Analytics2.INSTANCE.track("Energy_Popup_button_Touch", TuplesKt.to("record", record), TuplesKt.to("source", source), TuplesKt.to("net", net));
    }

    public final void trackEnergyPopupBack(String record, String source) {
        Analytics2.INSTANCE.track("Energy_Popup_Back", TuplesKt.to("record", record), TuplesKt.to("source", source));
    }

    /**
     * The count is boxed and likewise sent without a key.
     */
    public final void trackDailyEnergyCount(int count) {
        Analytics2.INSTANCE.track("Dailyenergy_Count", Integer.valueOf(count));
    }

    public final void trackEnergyRulesAppear(String record) {
        Analytics2.INSTANCE.track("Energy_Rules_Appear", TuplesKt.to("record", record));
    }

    public final void trackEnergyRulesClose(String record) {
        Analytics2.INSTANCE.track("Energy_Rules_Close", TuplesKt.to("record", record));
    }

    public final void trackEnergyAllTouch(String record) {
        Analytics2.INSTANCE.track("Energy_All_Touch", TuplesKt.to("record", record));
    }

    public static final EnergyTracker instance = INSTANCE;
}
