/*
 * Exposes methods to page JavaScript through @JavascriptInterface so a web page can read step,
 * login, A/B test and campaign data and ask the app to open screens, show sign-in prompts or store
 * values. Several actions first notify an optional JsActionListener or an optional login callback
 * set by the host, then act on the held Activity. callAppUserInfo gathers values from several
 * singletons into a TrdJSUserInfo and returns it as JSON. callAppTargetPage maps a page-alias
 * string to a screen; web targets go through openPage, which skips null or empty URLs.
 */
package app.ads;

import android.app.Activity;

import app.components.FeedBackActivity;
import app.components.NormalWebActivity;
import app.components.TaskEnergyActivity;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class JsBridge2 {
    public static final Companion Companion = new Companion();

    /**
     * Used to finish the page, start other activities and serve as the Context for prompts and
     * dialogs.
     */
    private final Activity activity;
    
    private final int sourceType;
    
    /**
     * Set by the host; while null, calls that would notify it still do their own work but report
     * nothing.
     */
    private JsActionListener actionListener;
    
    /**
     * Invoked with the page's identity string in login and callLogin, before the sign-in prompt is
     * shown; may be null.
     */
    private Function1<? super String, Unit> loginCallback;
    
    public JsBridge2(Activity activity, int sourceType) {
        super();
        this.activity = activity;
        this.sourceType = sourceType;
    }
    
    public final void setLoginCallback(Function1<? super String, Unit> callback) {
        this.loginCallback = callback;
    }
    
    public final void setActionListener(JsActionListener listener) {
        this.actionListener = listener;
    }
    
    /**
     * Lets the page close the hosting activity.
     */
    @android.webkit.JavascriptInterface()
    public final void exit() {
        activity.finish();
    }
    
    @android.webkit.JavascriptInterface()
    public final boolean isLogin() {
        return LoginSession.INSTANCE.isLoggedIn();
    }
    
    /**
     * The login callback hears the identity first; the source prompt is then shown with the same
     * identity and its flag false.
     */
    @android.webkit.JavascriptInterface()
    public final void login(java.lang.String identity) {
        Function1<? super String, Unit> localCallback = loginCallback;
        if (localCallback != null) {
            Unit unit = localCallback.invoke(identity);
        }
        app.ads.AppNavigator.INSTANCE.showSourcePrompt((android.content.Context)activity, identity, false);
    }
    
    @android.webkit.JavascriptInterface()
    public final java.lang.String callAppUserInfo() {
        java.lang.String dateTime = app.ads.DateUtils3.getTodayDate();
        // Fast path: the stature counts as done when the saved done date equals today's date, and
        // no database query is made.
        boolean isCompleteUpdate = android.text.TextUtils.equals((java.lang.CharSequence)dateTime, (java.lang.CharSequence)app.ads.TaskEnergyManager.INSTANCE.getStatureDoneDate());
        if (!isCompleteUpdate) {
            app.ads.StatureRecord statureRecord2 = app.ads.BmiDbQuery.INSTANCE.queryLatest();
            // A missing record or a select time of 0 or less counts as not done; only a positive
            // time is formatted to a date and compared with today.
            if ((statureRecord2 != null ? statureRecord2.getSelectTime() : 0L) > 0L) {
                java.lang.String setTime = app.ads.DateUtils3.formatDateMillis((statureRecord2 != null ? statureRecord2.getSelectTime() : 0L));
                isCompleteUpdate = android.text.TextUtils.equals((java.lang.CharSequence)setTime, (java.lang.CharSequence)dateTime);
            }
            else {
                isCompleteUpdate = false;
            }
            // Saving today's date here lets the next call match at the first check and skip the
            // query.
            if (isCompleteUpdate) {
                app.ads.TaskEnergyManager.INSTANCE.saveStatureDoneDate(dateTime);
            }
        }
        // True only when the stored challenge enrollment date equals today's date.
        final boolean isOtherDay = android.text.TextUtils.equals((java.lang.CharSequence)app.ads.CompetitionConfig.INSTANCE.getChallengeEnrollDate(), (java.lang.CharSequence)app.ads.DateUtils3.getTodayDate());
        app.ads.StepCoreHandler stepHandler = app.ads.StepCoreHandler.getInstance();
        int todaySteps = stepHandler.getStepCount();
        java.lang.String uid = app.ads.LoginSession.INSTANCE.getToken();
        // An absent token is sent as an empty string.
        java.lang.String userId = (uid != null ? uid : "");
        java.lang.String gmtOffset = app.ads.DateUtil.INSTANCE.getGmtOffset();
        boolean todaySteps2 = app.ads.LoginSession.INSTANCE.isLoggedIn();
        boolean uid2 = app.ads.FitPermissionHelper.INSTANCE.hasFitPermission((android.content.Context)app.ads.AppHolder.instance.getAppContext());
        // Argument order is steps, user id, GMT offset, login state, stature-done, Fit permission,
        // enrolled-today.
        app.ads.TrdJSUserInfo trdJSUserInfo = new app.ads.TrdJSUserInfo(todaySteps, userId, gmtOffset, todaySteps2, isCompleteUpdate, uid2, isOtherDay);
        java.lang.String str = new com.google.gson.Gson().toJson(trdJSUserInfo);
        return str;
    }
    
    /**
     * Same login-callback step as login, but shows the general prompt with SignInArgs built from
     * the identity.
     */
    @android.webkit.JavascriptInterface()
    public final void callLogin(java.lang.String identity) {
        Function1<? super String, Unit> localCallback = loginCallback;
        if (localCallback != null) {
            Unit unit = localCallback.invoke(identity);
        }
        app.ads.AppNavigator.INSTANCE.showPrompt((android.content.Context)activity, new app.ads.SignInArgs(identity, null, 2, null));
    }
    
    @android.webkit.JavascriptInterface()
    public final void callTaskCenter(java.lang.String identity) {
        JsActionListener localListener = this.actionListener;
        if (localListener != null) {
            localListener.onNavigate("mission");
        }
        android.content.Intent intent = TaskEnergyActivity.Companion.createIntent((android.content.Context)activity, identity);
        intent.putExtra("task_energy_sec_source", "fragment_amazon");
        activity.startActivity(intent);
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("source", "web");
        app.ads.AppLogger.instance.logWithExtras("mission_center_page_show", extras);
    }
    
    @android.webkit.JavascriptInterface()
    public final void callOpenGoogleFit() {
        JsActionListener localListener = this.actionListener;
        if (localListener != null) {
            localListener.onOpenGoogleFit();
        }
    }
    
    @android.webkit.JavascriptInterface()
    public final void callOpenSetStature() {
        JsActionListener localListener = this.actionListener;
        if (localListener != null) {
            localListener.onSetStature();
        }
    }
    
    @android.webkit.JavascriptInterface()
    public final void callStartStepChallenge() {
        JsActionListener localListener = this.actionListener;
        if (localListener != null) {
            localListener.onStartStepChallenge();
        }
    }
    
    @android.webkit.JavascriptInterface()
    public final void callSetContinueCheckInDays(int days) {
        app.ads.TaskEnergyManager.INSTANCE.saveRookieCheckInDays(days);
    }
    
    @android.webkit.JavascriptInterface()
    public final void triggerABTest(java.lang.String identity) {
        // A null identity is ignored rather than passed to the A/B test manager.
        if (identity != null) {
            app.ads.AppHolder.instance.getAbTestManager().trigger(identity);
        }
    }
    
    @android.webkit.JavascriptInterface()
    public final java.lang.String getABTestGroup(java.lang.String five, java.lang.String zero) {
        // A null test id becomes an empty string and a null default becomes "0" before both are
        // passed to getGroup.
        java.lang.String testId = five != null ? five : "";
        java.lang.String defaultGroup = zero != null ? zero : "0";
        java.lang.String group = app.ads.AppHolder.instance.getAbTestManager().getGroup(testId, defaultGroup);
        return group;
    }
    
    @android.webkit.JavascriptInterface()
    public final java.lang.String getMediaSource() {
        java.lang.String mediaSource = "";
        // The media source is returned only when the config reports group two; otherwise the page
        // gets an empty string.
        if (app.ads.AppConfig3.instance.isMediaSourceGroupTwo()) {
            mediaSource = app.ads.CampaignHelper.INSTANCE.getMediaSource();
        }
        return mediaSource;
    }
    
    @android.webkit.JavascriptInterface()
    public final java.lang.String getCampaign() {
        // Checked in order, first match wins: campaign 16 gives "money", campaign 8 gives
        // "amazon", organic gives "organic", anything else "others".
        return (app.ads.CampaignHelper.INSTANCE.isCampaign16() ? "money" : (app.ads.CampaignHelper.INSTANCE.isCampaign8() ? "amazon" : (app.ads.CampaignHelper.INSTANCE.isOrganic() ? "organic" : "others")));
    }
    
    @android.webkit.JavascriptInterface()
    public final int getYesterdaySteps() {
        // Uses the first record found for yesterday's date; a null or empty result gives 0.
        java.lang.String yesterdayDay = app.ads.DateUtils2.getYesterdayDate();
        List<StepData> list = app.ads.StepRecordDao.queryByDate(yesterdayDay);
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return list.get(0).getStep();
    }
    
    @android.webkit.JavascriptInterface()
    public final void callAppTargetPage(java.lang.String stepCount, java.lang.String type, java.lang.String urlValue) {
        String pageAlias;
        String url;
        pageAlias = type;
        url = urlValue;
        if (pageAlias == null) {
            return;
        }
        switch (pageAlias) {
            case "webpage": {
                openPage(stepCount, 1, url, pageAlias, false);
                break;
            }
            case "fragments": {
                openPage(stepCount, 2, url, pageAlias, true);
                break;
            }
            case "money": {
                openPage(stepCount, 3, url, pageAlias, true);
                break;
            }
            case "mission": {
                JsActionListener listener = this.actionListener;
                if (listener != null) {
                    listener.onNavigate(pageAlias);
                }
                // Starts the task activity directly instead of building the intent, then logs the
                // same page-show event as callTaskCenter.
                TaskEnergyActivity.Companion.start(activity, stepCount);
                HashMap<String, Object> extras = new HashMap<>();
                extras.put("source", "web");
                app.ads.AppLogger.instance.logWithExtras("mission_center_page_show", extras);
                break;
            }
            case "luckywheel": {
                JsActionListener localListener = this.actionListener;
                if (localListener != null) {
                    localListener.onNavigate(pageAlias);
                }
                // The URL comes from OperationManager, so any urlValue from the page is ignored
                // here.
                NormalWebActivity.Companion.start((android.content.Context)activity, app.ads.OperationManager.INSTANCE.getCollectFragmentUrl(1), 2, stepCount);
                break;
            }
            case "email": {
                app.ads.AppHelper.INSTANCE.sendFeedback((android.content.Context)activity);
                break;
            }
            case "feed_back": {
                // Opens feedback with the fixed source "puzzle", whatever the page passed.
                FeedBackActivity.companion.start((android.content.Context)activity, "puzzle");
                break;
            }
            case "main": {
                app.ads.AppNavigator.openMainTab((android.content.Context)activity, 0);
                break;
            }
            case "flying_knife": {
                openPage(stepCount, 5, url, pageAlias, true);
                break;
            }
        }
    }
    
    /**
     * A null or empty URL does nothing at all, including no listener call; isAlias decides whether
     * the listener hears the page alias before the web activity starts.
     */
    private final void openPage(String aliasLink, int inTarget, String urlValue, String page, boolean isAlias) {
        String url;
        url = urlValue;
        if (!(url == null || url.length() == 0)) {
            if (isAlias) {
                JsActionListener listener = this.actionListener;
                if (listener != null) {
                    listener.onNavigate(page);
                }
            }
            NormalWebActivity.Companion.start((android.content.Context)activity, url, inTarget, aliasLink);
        }
    }
    
    @android.webkit.JavascriptInterface()
    public final void updateUnFreezeTime(long time) {
        // Stores the page-supplied unfreeze time as given.
        app.ads.OperationManager.INSTANCE.setScratchCardUnfreezeTime(time);
    }
    
    @android.webkit.JavascriptInterface()
    public final void scratchCardPageShow() {
        // Records today's date as the day the scratch card page was shown.
        java.lang.String nowDay = app.ads.DateUtils3.getTodayDate();
        app.ads.OperationManager.INSTANCE.setScratchCardShowDate(nowDay);
    }
    
    @android.webkit.JavascriptInterface()
    public final void onRewardSuccess(int score) {
        boolean isDestroy = activity.isFinishing();
        if (!isDestroy) {
            isDestroy = activity.isDestroyed();
            if (!isDestroy) {
                app.ads.ScoreDialogHelper.showScoreDialogIfNeeded((android.content.Context)activity);
            }
        }
    }

    public static final class Companion {
        private Companion() {
            super();
        }

    }
    
}
