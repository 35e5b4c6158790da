package app.ads;

/**
 * Single instance that turns sign-in and home screen actions into Analytics2 events. Event names
 * and keys are literal strings, so changing one changes what is recorded.
 */
public final class SignInTracker {
    public static final SignInTracker instance = new SignInTracker();

    private SignInTracker() {
    }

    /**
     * A null record is passed on as given.
     */
    public final void trackMainAppear(Boolean record) {
        Analytics2.INSTANCE.track("Main_Appear", knq.ppp("record", record));
    }

    public final void trackSignInRewardTouch(boolean result, String content, boolean net) {
        Analytics2.INSTANCE.track("Signin_Reward_Touch", knq.ppp("result", Boolean.valueOf(result)), knq.ppp("content", content), knq.ppp("net", Boolean.valueOf(net)));
    }

    public final void trackSignInPopupStatus(int days, String status, boolean result, String source, boolean net) {
        Analytics2.INSTANCE.track("Signin_Popup_Status", knq.ppp("days", Integer.valueOf(days)), knq.ppp("status", status), knq.ppp("result", Boolean.valueOf(result)), knq.ppp("source", source), knq.ppp("net", Boolean.valueOf(net)));
    }

    public final void trackSignInPopupAppear(int days, boolean result, String source, boolean net) {
        Analytics2.INSTANCE.track("Signin_Popup_Appear", knq.ppp("days", Integer.valueOf(days)), knq.ppp("result", Boolean.valueOf(result)), knq.ppp("source", source), knq.ppp("net", Boolean.valueOf(net)));
    }

    /**
     * DoubleRewardController passes "ads" as record and the login state as result.
     */
    public final void trackSignInPopupClose(int days, String record, boolean result, String source) {
        Analytics2.INSTANCE.track("Signin_Popup_Close", knq.ppp("days", Integer.valueOf(days)), knq.ppp("record", record), knq.ppp("result", Boolean.valueOf(result)), knq.ppp("source", source));
    }

    /**
     * The parameters take source before record, while the event lists record before source.
     */
    public final void trackSignInButtonTouch(int days, boolean result, String source, String record, boolean net) {
        Analytics2.INSTANCE.track("Signin_Button_Touch", knq.ppp("days", Integer.valueOf(days)), knq.ppp("record", record), knq.ppp("result", Boolean.valueOf(result)), knq.ppp("source", source), knq.ppp("net", Boolean.valueOf(net)));
    }

    public final void trackSignInDoubleTouch(int days, boolean result, String source, boolean net) {
        Analytics2.INSTANCE.track("Signin_Double_Touch", knq.ppp("days", Integer.valueOf(days)), knq.ppp("result", Boolean.valueOf(result)), knq.ppp("source", source), knq.ppp("net", Boolean.valueOf(net)));
    }

    /**
     * SignInPresenter2 passes an empty errorMsg on success.
     */
    public final void trackSignInResult(int days, String errorMsg, String source) {
        Analytics2.INSTANCE.track("Signin_Result", knq.ppp("days", Integer.valueOf(days)), knq.ppp("error_msg", errorMsg), knq.ppp("source", source));
    }

    public final void trackHomePageShow(String source) {
        Analytics2.INSTANCE.track("home_page_show", knq.ppp("source", source));
    }

    public final void trackHomeModuleClick(String module) {
        Analytics2.INSTANCE.track("home_module_click", knq.ppp("module", module));
    }

    public final void trackTabBar(String tabName, String action) {
        Analytics2.INSTANCE.track("tab_bar", knq.ppp("tab_name", tabName), knq.ppp("action", action));
    }

    public final void trackActFragmentsEntrance() {
        Analytics2.INSTANCE.track("act_fragments_entrance_show");
    }

    public final void trackPuzzleHomeLayer(String action) {
        Analytics2.INSTANCE.track("puzzle_home_layer", knq.ppp("action", action));
    }

    /**
     * Both times are sent as given, with no unit conversion here.
     */
    public final void trackLocalServerTimeInvalid(long serverTime, long localTime, String source) {
        Analytics2.INSTANCE.track("local_server_time_check_invalid", knq.ppp("server_time", Long.valueOf(serverTime)), knq.ppp("local_time", Long.valueOf(localTime)), knq.ppp("source", source));
    }

    public final void trackMainBubbleClick(String action, String type, boolean login, boolean net) {
        // The current token is read at call time and sent with every event.
        String token = AppHolder.INSTANCE.getToken();
        Analytics2.INSTANCE.track("main_bubble_click", knq.ppp("action", action), knq.ppp("type", type), knq.ppp("token", token), knq.ppp("login_status", Boolean.valueOf(login)), knq.ppp("net_status", Boolean.valueOf(net)));
    }

    public static final SignInTracker INSTANCE = instance;
}
