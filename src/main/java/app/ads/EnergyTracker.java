package app.ads;

public final class EnergyTracker {

    public static final EnergyTracker INSTANCE = new EnergyTracker();

    private EnergyTracker() {
    }

    public final void trackLeafTouch(Boolean bool, Boolean bool2) {
        Analytics2.INSTANCE.track("Leaf_Touch", ParamFactory.create("record", bool), ParamFactory.create("net", bool2));
    }

    public final void trackEnergyMainTouch(String record, String type, Boolean result, Boolean net) {
        Analytics2.INSTANCE.track("Energy_Main_Touch", ParamFactory.create("record", record), ParamFactory.create("type", type), ParamFactory.create("result", result), ParamFactory.create("net", net));
    }

    public final void trackEnergyRequestTime(String str, Boolean bool, String str3, Boolean bool2, String str2) {
        Analytics2.INSTANCE.track("Energy_Request_Time", ParamFactory.create("type", str), ParamFactory.create("is_success", bool), ParamFactory.create("request_time", str3), ParamFactory.create("net", bool2), ParamFactory.create("error", str2));
    }

    public final void trackLeafAppear() {
        Analytics2.INSTANCE.track("Leaf_Appear");
    }

    public final void trackEnergyAppear(String str, String str2) {
        Analytics2.INSTANCE.track("Energy_Appear", ParamFactory.create("record", str), ParamFactory.create("type", str2));
    }

    public final void trackEnergyPopupAppear(String str) {
        Analytics2.INSTANCE.track("Energy_Popup_Appear", str);
    }

    public final void trackEnergyPopupButtonTouch(String str, String str2, Boolean bool) {
        Analytics2.INSTANCE.track("Energy_Popup_button_Touch", ParamFactory.create("record", str), ParamFactory.create("source", str2), ParamFactory.create("net", bool));
    }

    public final void trackEnergyPopupBack(String str, String str2) {
        Analytics2.INSTANCE.track("Energy_Popup_Back", ParamFactory.create("record", str), ParamFactory.create("source", str2));
    }

    public final void trackDailyEnergyCount(int i) {
        Analytics2.INSTANCE.track("Dailyenergy_Count", Integer.valueOf(i));
    }

    public final void trackEnergyRulesAppear(String str) {
        Analytics2.INSTANCE.track("Energy_Rules_Appear", ParamFactory.create("record", str));
    }

    public final void trackEnergyRulesClose(String str) {
        Analytics2.INSTANCE.track("Energy_Rules_Close", ParamFactory.create("record", str));
    }

    public final void trackEnergyAllTouch(String str) {
        Analytics2.INSTANCE.track("Energy_All_Touch", ParamFactory.create("record", str));
    }

    public static final EnergyTracker instance = INSTANCE;
}
