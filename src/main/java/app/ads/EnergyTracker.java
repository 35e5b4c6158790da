package app.ads;

public final class EnergyTracker {

    public static final EnergyTracker INSTANCE = new EnergyTracker();

    private EnergyTracker() {
    }

    public final void trackLeafTouch(Boolean record, Boolean net) {
        Analytics2.INSTANCE.track("Leaf_Touch", ParamFactory.create("record", record), ParamFactory.create("net", net));
    }

    public final void trackEnergyMainTouch(String record, String type, Boolean result, Boolean net) {
        Analytics2.INSTANCE.track("Energy_Main_Touch", ParamFactory.create("record", record), ParamFactory.create("type", type), ParamFactory.create("result", result), ParamFactory.create("net", net));
    }

    public final void trackEnergyRequestTime(String type, Boolean isSuccess, String requestTime, Boolean net, String error) {
        Analytics2.INSTANCE.track("Energy_Request_Time", ParamFactory.create("type", type), ParamFactory.create("is_success", isSuccess), ParamFactory.create("request_time", requestTime), ParamFactory.create("net", net), ParamFactory.create("error", error));
    }

    public final void trackLeafAppear() {
        Analytics2.INSTANCE.track("Leaf_Appear");
    }

    public final void trackEnergyAppear(String record, String type) {
        Analytics2.INSTANCE.track("Energy_Appear", ParamFactory.create("record", record), ParamFactory.create("type", type));
    }

    public final void trackEnergyPopupAppear(String category) {
        Analytics2.INSTANCE.track("Energy_Popup_Appear", category);
    }

    public final void trackEnergyPopupButtonTouch(String record, String source, Boolean net) {
        Analytics2.INSTANCE.track("Energy_Popup_button_Touch", ParamFactory.create("record", record), ParamFactory.create("source", source), ParamFactory.create("net", net));
    }

    public final void trackEnergyPopupBack(String record, String source) {
        Analytics2.INSTANCE.track("Energy_Popup_Back", ParamFactory.create("record", record), ParamFactory.create("source", source));
    }

    public final void trackDailyEnergyCount(int count) {
        Analytics2.INSTANCE.track("Dailyenergy_Count", Integer.valueOf(count));
    }

    public final void trackEnergyRulesAppear(String record) {
        Analytics2.INSTANCE.track("Energy_Rules_Appear", ParamFactory.create("record", record));
    }

    public final void trackEnergyRulesClose(String record) {
        Analytics2.INSTANCE.track("Energy_Rules_Close", ParamFactory.create("record", record));
    }

    public final void trackEnergyAllTouch(String record) {
        Analytics2.INSTANCE.track("Energy_All_Touch", ParamFactory.create("record", record));
    }

    public static final EnergyTracker instance = INSTANCE;
}
