/*
 * Builds analytics events for the login screens and results. Most methods fill a HashMap with
 * string keys and pass it with an event name to the given EventTracker9, while the touch methods
 * send to Analytics2.instance instead. A null source, reason, message or user id becomes an empty
 * string, so every key is always present. Success, failure and cancel share one event name and are
 * told apart by the result key.
 */
package app.ads;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoginTracker {
    public static final LoginTracker INSTANCE = new LoginTracker();

    private LoginTracker() {
    }

    
    public final void trackMeLoginTouch() {
        Analytics2.instance.track("Me_Login_Touch");
    }

    
    public final void trackMeLogoutTouch() {
        Analytics2.instance.track("Me_Logout_Touch");
    }

    
    public final void trackLogoutPopTouch(String record) {
        Analytics2.instance.track("Logout_Pop_Touch", TuplesKt.to("record", record));
    }

    public final void trackLoginPageClick(EventTracker9 dp, String source, SocialPlatform platform) {
        Intrinsics.checkParameterIsNotNull(dp, "dp");
        Intrinsics.checkParameterIsNotNull(platform, "platform");
        HashMap<String, Object> param = new HashMap<>();
        String action;
        // Only GOOGLE and FACEBOOK map to an action; any other platform throws
        // NoWhenBranchMatchedException, so a new platform needs a branch here.
        switch (platform) {
            case GOOGLE:
                action = "ga_click";
                break;
            case FACEBOOK:
                action = "fb_click";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        param.put("action", action);
        if (source == null) {
            source = "";
        }
        param.put("source", source);
        dp.track("login_page", param);
    }

    
    public final void trackLoginFailure(EventTracker9 dp, String platform, SignInError error, String source) {
        Intrinsics.checkParameterIsNotNull(dp, "dp");
        Intrinsics.checkParameterIsNotNull(platform, "platform");
        HashMap<String, Object> param = new HashMap<>();
        param.put("result", "fail");
        param.put("platform", platform);
        if (source == null) {
            source = "";
        }
        param.put("source", source);
        String reason;
        // With a null error the event carries result fail, error "", code -1 and msg "".
        if (error == null || (reason = error.getReason()) == null) {
            reason = "";
        }
        param.put("error", reason);
        param.put("code", error != null ? error.getCode() : -1);
        String msg;
        if (error == null || (msg = error.getDetail()) == null) {
            msg = "";
        }
        param.put("msg", msg);
        dp.track("login_result_v2", param);
    }

    
    public final void trackLoginSuccess(EventTracker9 dp, String platform, String source) {
        Intrinsics.checkParameterIsNotNull(dp, "dp");
        Intrinsics.checkParameterIsNotNull(platform, "platform");
        HashMap<String, Object> param = new HashMap<>();
        param.put("result", "success");
        param.put("platform", platform);
        if (source == null) {
            source = "";
        }
        param.put("source", source);
        dp.track("login_result_v2", param);
    }

    
    public final void trackLoginCancel(EventTracker9 dp, String platform, String source) {
        Intrinsics.checkParameterIsNotNull(dp, "dp");
        Intrinsics.checkParameterIsNotNull(platform, "platform");
        HashMap<String, Object> param = new HashMap<>();
        param.put("result", "cancel");
        param.put("platform", platform);
        if (source == null) {
            source = "";
        }
        param.put("source", source);
        dp.track("login_result_v2", param);
    }

    
    public final void trackLoginStatus(EventTracker9 dp, String platform, boolean isLogin) {
        Intrinsics.checkParameterIsNotNull(dp, "dp");
        Intrinsics.checkParameterIsNotNull(platform, "platform");
        HashMap<String, Object> param = new HashMap<>();
        // The flag is stored boxed as a Boolean, not turned into text.
        param.put("is_login", isLogin);
        param.put("platform", platform);
        dp.track("login_status", param);
    }

    // Falls back to the default tracker when bit 0 of the mask is set.
    public static /* synthetic */ void trackUserStatistic$default(
            LoginTracker tracker, EventTracker9 dp, String source,
            String record, int mask, Object marker) {
        // The marker argument is unused; with mask 1 whatever tracker was passed is replaced, so a
        // null tracker never reaches the null check in trackUserStatistic.
        if ((mask & 1) != 0)
            dp = AppLogger.instance;
        tracker.trackUserStatistic(dp, source, record);
    }

    /**
     * The value stored under record is whatever the caller passes as userId; the Google sign-in
     * flow passes the account email.
     */
    public final void trackUserStatistic(EventTracker9 dp, String source, String userId) {
        Intrinsics.checkParameterIsNotNull(dp, "dp");
        HashMap<String, Object> param = new HashMap<>();
        if (source == null) {
            source = "";
        }
        param.put("source", source);
        if (userId == null) {
            userId = "";
        }
        param.put("record", userId);
        dp.track("login_user_statistic", param);
    }
}
