/*
 * Sends sign-in, home page and tab analytics events. Each method calls Analytics2.track with a
 * fixed event name and key/value pairs built by TuplesKt.to, boxing ints, longs and booleans. The
 * class holds no state; callers use the instance singleton, which INSTANCE also refers to.
 */
package app.ads;

import kotlin.TuplesKt;

public final class SignInTracker {
    /**
     * Declared before INSTANCE on purpose. Static fields initialize in text order, so INSTANCE
     * copies an object that already exists; reversing the two would leave INSTANCE null.
     */
    public static final SignInTracker instance = new SignInTracker();

    private SignInTracker() {
    }

    /**
     * record is sent as given, null included.
     */
    public final void trackMainAppear(Boolean record) {
        Analytics2.INSTANCE.track("Main_Appear", TuplesKt.to("record", record));
    }

    public final void trackSignInRewardTouch(boolean result, String content, boolean net) {
        Analytics2.INSTANCE.track("Signin_Reward_Touch", TuplesKt.to("result", Boolean.valueOf(result)), TuplesKt.to("content", content), TuplesKt.to("net", Boolean.valueOf(net)));
    }

    public final void trackSignInPopupStatus(int days, String status, boolean result, String source, boolean net) {
        Analytics2.INSTANCE.track("Signin_Popup_Status", TuplesKt.to("days", Integer.valueOf(days)), TuplesKt.to("status", status), TuplesKt.to("result", Boolean.valueOf(result)), TuplesKt.to("source", source), TuplesKt.to("net", Boolean.valueOf(net)));
    }

    public final void trackSignInPopupAppear(int days, boolean result, String source, boolean net) {
        Analytics2.INSTANCE.track("Signin_Popup_Appear", TuplesKt.to("days", Integer.valueOf(days)), TuplesKt.to("result", Boolean.valueOf(result)), TuplesKt.to("source", source), TuplesKt.to("net", Boolean.valueOf(net)));
    }

    /**
     * DoubleRewardController passes "ads" as record and the login state as result.
     */
    public final void trackSignInPopupClose(int days, String record, boolean result, String source) {
        Analytics2.INSTANCE.track("Signin_Popup_Close", TuplesKt.to("days", Integer.valueOf(days)), TuplesKt.to("record", record), TuplesKt.to("result", Boolean.valueOf(result)), TuplesKt.to("source", source));
    }

    public final void trackSignInButtonTouch(int days, boolean result, String source, String record, boolean net) {
        Analytics2.INSTANCE.track("Signin_Button_Touch", TuplesKt.to("days", Integer.valueOf(days)), TuplesKt.to("record", record), TuplesKt.to("result", Boolean.valueOf(result)), TuplesKt.to("source", source), TuplesKt.to("net", Boolean.valueOf(net)));
    }

    public final void trackSignInDoubleTouch(int days, boolean result, String source, boolean net) {
        Analytics2.INSTANCE.track("Signin_Double_Touch", TuplesKt.to("days", Integer.valueOf(days)), TuplesKt.to("result", Boolean.valueOf(result)), TuplesKt.to("source", source), TuplesKt.to("net", Boolean.valueOf(net)));
    }

    /**
     * SignInPresenter2 passes an empty errorMsg on success and the throwable's message on failure.
     */
    public final void trackSignInResult(int days, String errorMsg, String source) {
        Analytics2.INSTANCE.track("Signin_Result", TuplesKt.to("days", Integer.valueOf(days)), TuplesKt.to("error_msg", errorMsg), TuplesKt.to("source", source));
    }

    public final void trackHomePageShow(String source) {
        Analytics2.INSTANCE.track("home_page_show", TuplesKt.to("source", source));
    }

    public final void trackHomeModuleClick(String module) {
        Analytics2.INSTANCE.track("home_module_click", TuplesKt.to("module", module));
    }

    public final void trackTabBar(String tabName, String action) {
        Analytics2.INSTANCE.track("tab_bar", TuplesKt.to("tab_name", tabName), TuplesKt.to("action", action));
    }

    public final void trackActFragmentsEntrance() {
        // Tracks the event with no parameters.
        Analytics2.INSTANCE.track("act_fragments_entrance_show");
    }

    public final void trackPuzzleHomeLayer(String action) {
        Analytics2.INSTANCE.track("puzzle_home_layer", TuplesKt.to("action", action));
    }

    /**
     * Both times are sent as raw longs; no comparison is made here.
     */
    public final void trackLocalServerTimeInvalid(long serverTime, long localTime, String source) {
        Analytics2.INSTANCE.track("local_server_time_check_invalid", TuplesKt.to("server_time", Long.valueOf(serverTime)), TuplesKt.to("local_time", Long.valueOf(localTime)), TuplesKt.to("source", source));
    }

    public final void trackMainBubbleClick(String action, String type, boolean login, boolean net) {
        // The token is read at call time, so the event carries whatever AppHolder holds at that
        // moment.
        String token = AppHolder.INSTANCE.getToken();
        Analytics2.INSTANCE.track("main_bubble_click", TuplesKt.to("action", action), TuplesKt.to("type", type), TuplesKt.to("token", token), TuplesKt.to("login_status", Boolean.valueOf(login)), TuplesKt.to("net_status", Boolean.valueOf(net)));
    }

    /**
     * The same object as instance.
     */
    public static final SignInTracker INSTANCE = instance;
}
