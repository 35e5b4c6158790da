/*
 * Launch screen that settles install attribution and GDPR consent before routing the user onward.
 * Before the base splash setup, checkCampaign records launchTime and, if no campaign is stored,
 * starts the Facebook app-link and AppsFlyer lookups, which post ReferrerInfo events that
 * subscribeCampaignEvents turns into the facebookSource and appsflyerSource flags. tryShowAd then
 * shows either the GdprPanel consent page, which later swaps itself for the LaunchDaysOverlay, or
 * the overlay directly when consent is stored and a campaign is known. The overlay may only be
 * dismissed once both attribution sources answered and resumed is set, and its dismissal calls
 * startCountdown. That routes to GdprGateActivity, a walkingmate deep link, the guide or
 * MainActivity, and then finishes.
 */
package app.components;

import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.applinks.AppLinkData;
import com.gyf.immersionbar.ImmersionBar;

import app.ads.AbExperiment;
import app.ads.AdManager;
import app.ads.AppConfig3;
import app.ads.AppContext;
import app.ads.AppLinkResolver;
import app.ads.AppStorage;
import app.ads.Analytics;
import app.ads.PosterLoader;
import app.ads.CampaignHelper;
import app.ads.CampaignTracker;
import app.ads.CashLog;
import app.ads.ConfigModel;
import io.reactivex.functions.Consumer;
import app.ads.EventReporter6;
import app.ads.DeepLinkRouter;
import app.ads.EventBus;
import app.ads.EventRegistrar;
import app.ads.FuncTimeRecorder;
import app.ads.GdprPanel;
import app.ads.GuidePrefs;
import app.ads.HabitPlanPresenter;
import app.ads.InstallReferrerHelper;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.ads.LaunchBgAnimator;
import app.ads.LaunchDaysOverlay;
import app.ads.MessageHandler;
import app.ads.Poster;
import app.ads.ReferrerInfo;
import app.ads.RewardedAdManager;
import app.ads.SplashActivity;
import app.ads.TabIdHelper;
import app.ads.LoginSession;

import java.util.HashMap;
import java.util.Map;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * The first activity loaded
 */

public final class LaunchActivity extends SplashActivity {

    /**
     * Property metadata for the gdprAssist delegate; getGdprAssist reads index 0, but the value
     * itself comes only from the Lazy.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(
            Reflection.getOrCreateKotlinClass(LaunchActivity.class), "gdprAssist",
            "getGdprAssist()Lcom/dorvitec/business/func/gdpr/CustomGDPRLayoutAssist;"))};

    /**
     * Key under which every FuncTimeRecorder start and stop pair in this activity is grouped.
     */
    private final String logTag = LaunchActivity.class.getSimpleName();

    /**
     * Set once startCountdown passes its guard, so a later ad callback or overlay dismissal cannot
     * start MainActivity or the guide a second time.
     */
    private boolean navigated;
    /**
     * Set by the four ad callbacks and by the overlay dismissal; startCountdown and tryShowSkipAd
     * both require it.
     */
    private boolean resumed;
    /**
     * True when consent was already stored and a campaign is known, or once the user starts
     * loading from the consent panel; it gates startCountdown and the ad callbacks, is passed to
     * the cold-launch timing, and decides whether onDestroy reports a load.
     */
    private boolean gdprDone;
    /**
     * Set when the overlay is dismissed while no campaign is stored yet; after that, deferred
     * app-link answers and ReferrerInfo events are ignored.
     */
    private boolean campaignFinished;
    /**
     * True only on the path that showed the consent panel, and only then are the fetch-end and
     * fetch-timeout metrics logged.
     */
    private boolean gdprShown;
    /**
     * Flipped only inside the AppLovin init callback, so the guard in initApplovin holds only
     * after initialization has finished.
     */
    private boolean sdkInitialized;
    /**
     * Checked right after super.onCreate; when set, the activity finishes without inflating its
     * layout or starting any SDK.
     */
    private boolean shouldFinish;

    /**
     * Facebook and AppsFlyer flags together open the overlay and consent-panel gate in
     * tryShowSkipAd; each is set by a ReferrerInfo event, whether or not that event carried a
     * campaign.
     */
    private boolean facebookSource;
    private boolean appsflyerSource;
    private boolean installReferrerSource;
    private boolean referrerSource;
    /**
     * Epoch milliseconds at which AppsFlyer answered, or else when navigation happened;
     * startCountdown subtracts launchTime to get a duration.
     */
    private long installTime;
    /**
     * Epoch milliseconds at which a campaign was chosen; for example, with launchTime 1000 and
     * campaignTime 3500, logFetchEnd receives 2500.
     */
    private long campaignTime;
    /**
     * Channel that saved the campaign ("facebook_intent", "facebook_deeplink" or "appsflyer"); it
     * stays null when no channel saved one.
     */
    private String deeplinkSource;

    /**
     * Recorded in checkCampaign before super.onCreate; every fetch duration logged in
     * startCountdown is measured from here.
     */
    private long launchTime;
    private MessageHandler stepsSession;

    /**
     * Each UI helper is created lazily by the consent or overlay flow, and onDestroy stops or
     * detaches whichever of them exist.
     */
    private LaunchBgAnimator gdprPage;
    private LaunchDaysOverlay secondaryPage;
    private GdprPanel gdprAgreement;

    /**
     * Extras forwarded to the guide or to MainActivity; onNewIntent replaces them so that the
     * latest launch extras are passed on.
     */
    private Bundle launchExtras;

    /**
     * Maps a view id to the result of findViewById; it is created on first use in findCachedView.
     */
    private HashMap viewCache;

    /**
     * The reporter is built by GdprAssistProvider on the first getGdprAssist call and reused
     * afterwards.
     */
    private final Lazy gdprAssist$delegate = LazyKt.lazy((Function0) GdprAssistProvider.INSTANCE);

    /**
     * Clickable span that draws its text underlined in a caller-chosen color; subclasses supply
     * the click behaviour.
     */
    public abstract static class ColoredLinkSpan extends ClickableSpan {

        private final int color;

        @Override
        public void onClick(View widget) {
            if (widget instanceof TextView) {
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Forces an underline and replaces the paint color with the constructor's color,
            // overriding the default link styling.
            ds.setUnderlineText(true);
            ds.setColor(this.color);
        }

        public ColoredLinkSpan(int color) {
            this.color = color;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FuncTimeRecorder.Companion.getInstance()
                .startTiming(this.logTag, "onCreate");
        FuncTimeRecorder.Companion.getInstance()
                .startTiming(this.logTag, "checkEnterTu");
        // Runs before super.onCreate, so launchTime and the attribution fetches start before the
        // base splash class does its setup.
        this.checkCampaign();
        FuncTimeRecorder.Companion.getInstance()
                .stopTiming(this.logTag, "checkEnterTu");
        FuncTimeRecorder.Companion.getInstance()
                .startTiming(this.logTag, "superCreate");
        super.onCreate(savedInstanceState);
        FuncTimeRecorder.Companion.getInstance()
                .stopTiming(this.logTag, "superCreate");
        Intent launchIntent = this.getIntent();
        this.launchExtras = launchIntent != null ? launchIntent.getExtras() : null;
        // A finish request raised during super.onCreate skips layout, consent, timing reports and
        // the AppLovin init.
        if (this.shouldFinish) {
            this.finish();
        } else {
            ImmersionBar bar = ImmersionBar.with(this);
            bar.transparentStatusBar();
            bar.init();
            // The layout must be set before tryShowAd, because that method looks up fl_first,
            // fl_sec and the background container through findCachedView.
            this.setContentView(R.layout.ap);
            LoginSession.INSTANCE.recordInstallDate();
            this.tryShowAd();
            FuncTimeRecorder.Companion.getInstance()
                    .stopTiming(this.logTag, "onCreate");
            FuncTimeRecorder.Companion.getInstance()
                    .finishTiming("app_cold_launch_time_statistic", "coldLaunch", this.gdprDone);
            FuncTimeRecorder.Companion.getInstance()
                    .flushReports();
            // Started last, after the timing reports have been flushed; repeat calls are skipped
            // only once the SDK callback has fired.
            this.initApplovin();
        }
    }


    @Override
    public void attachBaseContext(Context newBase){
        FuncTimeRecorder.Companion.getInstance()
                .startTiming(this.logTag, "attachBaseContext");
        super.attachBaseContext(newBase);
        FuncTimeRecorder.Companion.getInstance()
                .stopTiming(this.logTag, "attachBaseContext");
    }

    /**
     * showSkipAd, showLoadingAd and onTimeout share this body. It marks the activity resumed, does
     * nothing more until consent is done, and otherwise asks the overlay to hide; the overlay's
     * dismissal then runs startCountdown.
     */
    @Override
    public void showAd() {
        this.resumed = true;
        if (!this.gdprDone) {
            return;
        }

        LaunchDaysOverlay overlay = this.secondaryPage;
        if (overlay != null) {
            overlay.scheduleHideIfShown();
            return;
        }

    }

    @Override
    public void showSkipAd() {
        this.resumed = true;
        if (!this.gdprDone) {
            return;
        }

        LaunchDaysOverlay overlay = this.secondaryPage;
        if (overlay != null) {
            overlay.scheduleHideIfShown();
            return;
        }

    }

    @Override
    public void showLoadingAd() {
        this.resumed = true;
        if (!this.gdprDone) {
            return;
        }

        LaunchDaysOverlay overlay = this.secondaryPage;
        if (overlay != null) {
            overlay.scheduleHideIfShown();
            return;
        }

    }

    @Override
    public void onTimeout() {
        this.resumed = true;
        if (!this.gdprDone) {
            return;
        }

        LaunchDaysOverlay overlay = this.secondaryPage;
        if (overlay != null) {
            overlay.scheduleHideIfShown();
            return;
        }
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean isAdEnabled() {
        return false;
    }

    /**
     * Always returns false.
     */
    @Override
    public boolean isLoadingFirst() {
        return false;
    }

    @Override
    public void onFinishRequested() {
        this.shouldFinish = true;
    }

    /**
     * Only the extras are refreshed here, so startCountdown's routing checks still read getIntent.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.launchExtras = intent.getExtras();
    }

    private final void startCountdown() {
        if (!this.navigated && this.resumed && this.gdprDone) {
            if (this.getIntent() != null) {
                if (this.getIntent().getIntExtra("step_younger_source_page", 0) == 10) {
                    // Copies the whole launch intent so its data and extras reach GdprGateActivity
                    // unchanged.
                    Intent intent = new Intent(this.getIntent());
                    intent.setClass(this, GdprGateActivity.class);
                    this.startActivity(intent);
                    this.finish();
                    return;
                }

                Intent intent = this.getIntent();
                Uri uri = intent.getData();
                // Scheme, host and path must all match; a matching link without a page parameter
                // falls through to the normal guide or main navigation.
                if (TextUtils.equals(uri != null ? uri.getScheme() : null, "walkingmate")
                        && TextUtils.equals(uri != null ? uri.getHost() : null, "step.younger")
                        && TextUtils.equals(uri != null ? uri.getPath() : null, "/launcher")) {
                    String page = uri != null ? uri.getQueryParameter("page") : null;
                    String uriSource = uri != null ? uri.getQueryParameter("source") : null;
                    String linkUrl = uri != null ? uri.getQueryParameter("linkurl") : null;
                    if (!TextUtils.isEmpty(page)) {
                        DeepLinkRouter.Companion.navigate(this, page, uriSource, false, linkUrl);
                        this.finish();
                        return;
                    }
                }
            }

            this.navigated = true;
            if (this.gdprShown) {
                // Missing timestamps are filled with the current time so the durations are never
                // negative; for example, launch at 1000 and navigation at 9000 with no campaign
                // gives 8000 for both.
                if (this.campaignTime == 0L) {
                    this.campaignTime = System.currentTimeMillis();
                }

                if (this.installTime == 0L) {
                    this.installTime = System.currentTimeMillis();
                }

                CampaignTracker.INSTANCE.logFetchEnd(this.campaignTime - this.launchTime,
                        this.installTime - this.launchTime,
                        CampaignHelper.INSTANCE.getCampaignInfo(),
                        CampaignHelper.INSTANCE.getMediaSource(),
                        this.deeplinkSource);
            }

            boolean guideStarted;
            if (GuidePrefs.instance.isNeedGuide() && !GuidePrefs.instance.isGuideBlocked()) {
                GuideActivity.Companion.start(this, "new_guide", this.launchExtras);
                guideStarted = true;
            } else {
                guideStarted = false;
            }

            Intent intent;
            // MainActivity opens only when the guide was not started; the launch activity finishes
            // in both cases.
            if (!guideStarted) {
                intent = new Intent(this, MainActivity.class);
                Bundle extras = this.launchExtras;
                if (extras != null) {
                    intent.putExtras(extras);
                }

                this.startActivity(intent);
            }

            this.finish();
        }
    }

    /**
     * Returns true while no campaign info is stored, meaning attribution is still unresolved.
     */
    private final boolean resolveState() {
        return TextUtils.isEmpty(CampaignHelper.INSTANCE.getCampaignInfo());
    }

    /**
     * Stored consent plus a known campaign skips straight to the overlay without consent content.
     * In every other case, including consent given but campaign still unknown, the animated
     * background and the consent panel are shown and the show is reported.
     */
    private final void tryShowAd() {
        FuncTimeRecorder.Companion.getInstance()
                .startTiming(this.logTag, "initGDPR");
        this.initConsent();
        if (AppStorage.instance.store()
                .getBoolean("IS_GDPR_ACCEPTED", false)
                && !this.resolveState()) {
            this.showSecondPage(false);
            this.gdprDone = true;
        } else {
            this.gdprShown = true;
            this.gdprPage = new LaunchBgAnimator();
            LaunchBgAnimator animator = this.gdprPage;
            if (animator != null) {
                FrameLayout bgLoop = (FrameLayout)this.findCachedView(R.id.fl_first_bg_loop);
                animator.start(bgLoop, this);
            }

            this.tryShowLoadingAd();
            this.getGdprAssist()
                    .reportShow();
            Analytics.instance.logEvent("gdpr_page",
                    TuplesKt.to("action", "show"));
        }

        FuncTimeRecorder.Companion.getInstance()
                .stopTiming(this.logTag, "initGDPR");
    }

    /**
     * Clears fl_first, which removes the consent panel, then shows the overlay in fl_sec;
     * containGdpr tells the overlay whether it follows the consent panel.
     */
    private final void showSecondPage(boolean containGdpr) {
        FrameLayout first = (FrameLayout)this.findCachedView(R.id.fl_first);
        if (first != null) {
            first.removeAllViews();
        }

        this.secondaryPage = new LaunchDaysOverlay(containGdpr);
        LaunchDaysOverlay overlay = this.secondaryPage;
        if (overlay != null) {
            FrameLayout second = (FrameLayout)this.findCachedView(R.id.fl_sec);
            overlay.show(second, new LaunchDaysOverlay.Listener() {
                @Override
                public void onDismiss() {
                    // If no campaign has arrived by dismissal, the wait is marked as finished, a
                    // timeout is logged on the consent path, and the install is saved as ORGANIC
                    // so later answers are ignored.
                    if (resolveState()) {
                        campaignFinished = true;
                        if (gdprShown) {
                            CampaignTracker.INSTANCE.logFetchTimeout();
                        }

                        CampaignHelper.INSTANCE.saveCampaignInfo("ORGANIC");
                    }

                    // Dismissal counts as resumed, so startCountdown can proceed here even when no
                    // ad callback fired.
                    resumed = true;
                    startCountdown();
                }

                @Override
                public boolean canDismiss() {
                    return tryShowSkipAd();
                }
            });
        }
    }

    /**
     * Lets the overlay or panel move on only after both Facebook and AppsFlyer have posted an
     * event and the activity is resumed; for example, Facebook answered but AppsFlyer pending
     * gives false.
     */
    private final boolean tryShowSkipAd() {
        return this.facebookSource && this.appsflyerSource && this.resumed;
    }

    /**
     * Builds the consent panel in fl_first. Its listener shares the tryShowSkipAd gate, reports
     * clicks through gdprAssist, and when loading starts marks consent done and persists
     * IS_GDPR_ACCEPTED; its dismissal swaps in the overlay with consent content.
     */
    private final void tryShowLoadingAd() {
        this.gdprAgreement = new GdprPanel();
        GdprPanel.GdprListener listener = (new GdprPanel.GdprListener() {
            @Override
            public boolean canProceed() {
                return tryShowSkipAd();
            }

            @Override
            public void onUserAgreementClick() {
                // This reports a click, while the privacy-policy callback below reports a close.
                getGdprAssist().reportClick();
            }

            @Override
            public void onPrivacyPolicyClick() {
                getGdprAssist().reportClose();
            }

            @Override
            public void onStartLoading() {
                gdprDone = true;
                getGdprAssist().reportComplete();
                Analytics.instance.logEvent("gdpr_page",
                        TuplesKt.to("action", "start"));
                AppStorage.instance.store()
                        .putBoolean("IS_GDPR_ACCEPTED", true);
            }

            @Override
            public void onDismissing() {
                showSecondPage(true);
            }
        });
        GdprPanel panel = this.gdprAgreement;
        if (panel != null) {
            FrameLayout first = (FrameLayout)this.findCachedView(R.id.fl_first);
            panel.attach(first, listener);
        }

        panel = this.gdprAgreement;
        if (panel != null) {
            // Revealed only after attach has placed the panel in its container.
            panel.reveal();
        }

    }

    /**
     * A null current campaign starts attribution: the event subscription comes first so that the
     * events posted by each fetcher are seen. Then AppsFlyer, install-referrer tracking and the
     * intent app link are checked, with a deferred Facebook app-link fetch only if the intent
     * carried no campaign.
     */
    private final void checkCampaign() {
        String root = CampaignHelper.INSTANCE.getCurrentCampaign();
        CashLog.logInfo("t_camp_info", "launch check camp - " + root);
        this.launchTime = System.currentTimeMillis();
        if (root == null) {
            CampaignTracker.INSTANCE.logFetchStart();
            this.subscribeCampaignEvents();
            this.fetchInstallConversion();
            InstallReferrerHelper.INSTANCE.trackInstallSource("launcher");
            CampaignTracker.INSTANCE.logFetchDeeplink();
            long fetchStartTime = System.currentTimeMillis();
            Intent intent = this.getIntent();
            if (!this.handleIntentCampaign(intent)) {
                AppLinkData.fetchDeferredAppLinkData((Context)AppContext.INSTANCE.getApplication(), (new AppLinkData.CompletionHandler() {
                    @Override
                    public final void onDeferredAppLinkDataFetched(AppLinkData datum) {
                        CashLog.logInfo("t_camp_info", "fetch deferred applink data - " + datum);
                        // Milliseconds from the fetch start to this answer, logged together with
                        // the target URI.
                        long pullSource = System.currentTimeMillis() - fetchStartTime;
                        CampaignTracker.INSTANCE.logFetchTime(pullSource, datum != null ? datum.getTargetUri() : null);
                        // Answers arriving after the overlay gave up are logged for timing but
                        // change no state.
                        if (!campaignFinished) {
                            String campaign = null;
                            Uri targetUri = null;
                            if (datum != null) {
                                targetUri = datum.getTargetUri();
                                CashLog.logInfo("t_camp_info", "fetch deferred targetUri - " + targetUri);
                                campaign = targetUri != null ? targetUri.getQueryParameter("steps_campaign_id") : null;
                                // A campaign from the link is saved only if none is stored yet, so
                                // the first channel to answer wins.
                                if (!TextUtils.isEmpty(campaign) && TextUtils.isEmpty(CampaignHelper.INSTANCE.getCampaignInfo())) {
                                    deeplinkSource = "facebook_deeplink";
                                    campaignTime = System.currentTimeMillis();
                                    CampaignHelper.INSTANCE.saveCampaignInfo(campaign);
                                }
                            }

                            // A SOURCE_FACEBOOK event is posted even when the data or campaign is
                            // null, so facebookSource becomes true on any answer.
                            ReferrerInfo referrerInfo = new ReferrerInfo();
                            referrerInfo.setCampaign(campaign);
                            referrerInfo.setReferrer("SOURCE_FACEBOOK");
                            EventBus.INSTANCE.post(referrerInfo);
                            CampaignTracker.INSTANCE.logFetchResult(String.valueOf(targetUri), campaign, "api");
                            CashLog.logInfo("t_camp_info", "fetch deferred campaign - " + campaign);
                        }

                    }
                }));
            }
        } else {
            // Campaign already known: with the experiment flag on, the splash entry gets the
            // tab-73 id (or the fallback value) when consent is still pending, and the fixed
            // fallback value once consent is accepted.
            if (!AppStorage.instance.store()
                    .getBoolean("IS_GDPR_ACCEPTED", false)
                    && AppConfig3.instance.isUnityEnterTuAfter()) {
                ConfigModel.ConfigEntry entry = AppContext.INSTANCE.getRemote()
                        .getConfig()
                        .getSplashEntry();
                if (entry != null) {
                    Integer tabId = TabIdHelper.instance.getTabId(73);
                    entry.setDavinciId(tabId != null ? tabId.intValue() : 4279);
                }
            } else if (AppStorage.instance.store()
                    .getBoolean("IS_GDPR_ACCEPTED", false)
                    && AppConfig3.instance.isUnityEnterTuAfter()) {
                ConfigModel.ConfigEntry thumbTheme = AppContext.INSTANCE.getRemote()
                        .getConfig()
                        .getSplashEntry();
                if (thumbTheme != null) {
                    thumbTheme.setDavinciId(4279);
                }
            }

        }
    }

    /**
     * Subscribes to ReferrerInfo events on the shared bus, registered against this activity. Each
     * event sets its source flag, and once both Facebook and AppsFlyer have answered, an install
     * with no campaign is stored as ORGANIC.
     */
    private final void subscribeCampaignEvents() {
        EventRegistrar.register(EventBus.INSTANCE.getSubject()
                .ofType(ReferrerInfo.class).subscribe(new Consumer() {
            @Override
            public void accept(Object event) {
                this.handleCampaign((ReferrerInfo)event);
            }

            private final void handleCampaign(ReferrerInfo intentRef) {
                LaunchActivity thiz = LaunchActivity.this;
                CashLog.logInfo("t_camp_info", "campaign event souce: " + (intentRef != null ? intentRef.getReferrer() : null) + " - campaign: " + (intentRef != null ? intentRef.getCampaign() : null));
                if (!thiz.campaignFinished && intentRef != null) {
                    String referrer = intentRef.getReferrer();
                    if (referrer != null) {
                        // Matches the referrer string by hashCode and then confirms it with
                        // equals, so an unknown referrer sets no flag.
                        switch(referrer.hashCode()) {
                            case -1743993337:
                                if (referrer.equals("SOURCE_INSTALL_REFERRER")) {
                                    thiz.installReferrerSource = true;
                                }
                                break;
                            case -1622159766:
                                if (referrer.equals("SOURCE_FACEBOOK")) {
                                    thiz.facebookSource = true;
                                }
                                break;
                            case -1526700309:
                                if (referrer.equals("SOURCE_REFERRER_RECEIVER")) {
                                    thiz.referrerSource = true;
                                }
                                break;
                            case 1129412074:
                                if (referrer.equals("SOURCE_APPSFLYER")) {
                                    thiz.appsflyerSource = true;
                                }
                        }
                    }

                    // Both attribution sources have answered
                    if (thiz.facebookSource && thiz.appsflyerSource) {
                        // Keeps an earlier campaign time, such as one set by a deep link, rather
                        // than overwriting it.
                        if (thiz.campaignTime == 0L) {
                            thiz.campaignTime = System.currentTimeMillis();
                        }

                        if (thiz.resolveState()) {
                            CampaignHelper.INSTANCE.saveCampaignInfo("ORGANIC");
                        }
                    }
                }

            }
        }), this);
    }

    /**
     * Registers an AppsFlyer conversion listener and starts tracking. A success or failure answer
     * posts a SOURCE_APPSFLYER event and unregisters the listener, so only the first answer
     * counts.
     */
    private final void fetchInstallConversion() {
        final long startTime = System.currentTimeMillis();
        final AppsFlyerConversionListener listener = new AppsFlyerConversionListener() {

            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                CashLog.logInfo("t_camp_info", "install conversion loaded - " + conversionData);
                String campaign = null;
                String campaignName;
                if (conversionData != null) {
                    // String.valueOf turns a missing key into the text "null", which is why the
                    // check below compares against "null".
                    campaignName = String.valueOf(conversionData.get("campaign"));
                    CashLog.logInfo("t_camp_info", "install conversion campaign - " + campaignName + "}");
                    campaign = CampaignHelper.INSTANCE.findCampaignId(campaignName);
                    // An unknown campaign name yields an empty id rather than null.
                    if (campaign == null) {
                        campaign = "";
                    }

                    if (installTime == 0L) {
                        installTime = System.currentTimeMillis();
                    }

                    // A real name without a known id saves NO_CAMPAIGN, and a missing name saves
                    // ORGANIC; for example, "summer" with no id gives "" and NO_CAMPAIGN. Both
                    // saves happen only in these branches.
                    if (!TextUtils.isEmpty((CharSequence)campaignName) && !TextUtils.equals((CharSequence)campaignName, (CharSequence)"null")) {
                        if (TextUtils.isEmpty((CharSequence)campaign)) {
                            CampaignHelper.INSTANCE.saveCampaignInfo("NO_CAMPAIGN");
                        }
                    } else {
                        CampaignHelper.INSTANCE.saveCampaignInfo("ORGANIC");
                    }

                    // A known id is saved only if nothing is stored yet, with campaignTime set to
                    // when AppsFlyer answered.
                    if (!TextUtils.isEmpty(campaign) && TextUtils.isEmpty(CampaignHelper.INSTANCE.getCampaignInfo())) {
                        campaignTime = installTime;
                        deeplinkSource = "appsflyer";
                        CampaignHelper.INSTANCE.saveCampaignInfo(campaign);
                    }

                    String adSource = String.valueOf(conversionData.get("media_source"));
                    String mediaSource = CampaignHelper.INSTANCE.mediaSourceOf(adSource);
                    CampaignHelper.INSTANCE.saveMediaSource(mediaSource);
                    // A unity media source triggers the experiment, and with its flag on the
                    // splash theme is switched immediately.
                    if (TextUtils.equals("unity", CampaignHelper.INSTANCE.getMediaSource())) {
                        AbExperiment.UnityEnterDiv.trigger();
                        if (AppConfig3.instance.isUnityEnterTuAfter()) {
                            LaunchActivity.this.applyTheme();
                        }
                    }
                } else {
                    campaignName = campaign;
                }

                long pullSource = System.currentTimeMillis() - startTime;
                CampaignTracker.INSTANCE.logStepsFetchResultAppsflyer(pullSource, true, campaignName, campaign, conversionData);
                CashLog.logInfo("t_camp_info", "install conversion campaign id - " + campaign + ", mediaSource: " + CampaignHelper.INSTANCE.getMediaSource());
                ReferrerInfo referrerInfo = new ReferrerInfo();
                referrerInfo.setCampaign(campaign);
                referrerInfo.setReferrer("SOURCE_APPSFLYER");
                EventBus.INSTANCE.post(referrerInfo);
                AppsFlyerLib.getInstance()
                        .unregisterConversionListener();
            }

            @Override
            public void onConversionDataFail(String error) {
                // Failure still records the answer time and posts an event with a null campaign,
                // so the dismissal gate can open without a campaign.
                if (installTime == 0L) {
                    installTime = System.currentTimeMillis();
                }

                CashLog.logInfo("t_camp_info", "install conversion fail - " + error);
                long pullSource = System.currentTimeMillis() - startTime;
                CampaignTracker.INSTANCE.logStepsFetchResultAppsflyer(pullSource, false, null, null, null);
                ReferrerInfo referrerInfo = new ReferrerInfo();
                referrerInfo.setCampaign((String) null);
                referrerInfo.setReferrer("SOURCE_APPSFLYER");
                EventBus.INSTANCE.post(referrerInfo);
                AppsFlyerLib.getInstance()
                        .unregisterConversionListener();
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
            }
        };
        CampaignTracker.INSTANCE.logFetchAppsflyer();
        CashLog.logInfo("t_camp_info", "appsflyer get conversion");
        AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();
        ConfigModel.AppsFlyerEntry appsFlyerConfig = AppContext.INSTANCE.getConfig()
                .getAppsFlyer();
        // Init receives the conversion listener and startTracking is given the same dev key; the
        // listener is in place before tracking starts.
        appsFlyer.init(appsFlyerConfig.getDevKey(), (AppsFlyerConversionListener)listener, (Context)AppContext.INSTANCE.getApplication());
        appsFlyer = AppsFlyerLib.getInstance();
        Application application = AppContext.INSTANCE.getApplication();
        appsFlyerConfig = AppContext.INSTANCE.getConfig()
                .getAppsFlyer();
        appsFlyer.startTracking(application, appsFlyerConfig.getDevKey());
    }

    /**
     * Returns true only when the resolved app-link URI has a non-empty steps_campaign_id. In that
     * case it saves the campaign if none is stored and posts a Facebook event; otherwise it logs
     * an empty campaign and returns false.
     */
    private final boolean handleIntentCampaign(Intent intent) {
        Uri targetUri = AppLinkResolver.resolve(this, intent);
        CashLog.logInfo("t_camp_info", "applinks targetUri: " + targetUri + ", intent: " + intent);
        if (targetUri != null) {
            String campaign = targetUri.getQueryParameter("steps_campaign_id");
            CashLog.logInfo("t_camp_info", "applinks campaign: " + campaign);
            if (!TextUtils.isEmpty(campaign)) {
                boolean deeplink = true;
                if (TextUtils.isEmpty(CampaignHelper.INSTANCE.getCampaignInfo())) {
                    this.deeplinkSource = "facebook_intent";
                    this.campaignTime = System.currentTimeMillis();
                    CampaignHelper.INSTANCE.saveCampaignInfo(campaign);
                }

                ReferrerInfo referrerInfo = new ReferrerInfo();
                referrerInfo.setCampaign(campaign);
                referrerInfo.setReferrer("SOURCE_FACEBOOK");
                EventBus.INSTANCE.post(referrerInfo);
                CampaignTracker.INSTANCE.logFetchResult(targetUri.toString(), campaign, "intent");
                return deeplink;
            }
        }

        CampaignTracker.INSTANCE.logFetchResult(targetUri != null ? targetUri.toString() : null, "", "intent");
        return false;
    }

    /**
     * Uses the tab-73 id or the fallback value, writes it to the splash entry, and preloads the
     * poster with that id.
     */
    private final void applyTheme() {
        Integer tabId = TabIdHelper.instance.getTabId(73);
        int davinciId = tabId != null ? tabId.intValue() : 4279;
        ConfigModel.ConfigEntry entry = AppContext.INSTANCE.getRemote()
                .getConfig()
                .getSplashEntry();
        if (entry != null) {
            entry.setDavinciId(davinciId);
        }

        PosterLoader.loadPosters$default(PosterLoader.INSTANCE, new Poster[]{Poster.Companion.createWithId$default(Poster.Companion, davinciId, false, 2, null)}, null, null, 6, null);
    }

    /**
     * Clears the listener held by HabitPlanPresenter before the consent flow starts.
     */
    private final void initConsent() {
        HabitPlanPresenter.Companion.clearListener();
    }

    /**
     * Stops the background animation, hides the overlay and detaches the panel. When the user
     * leaves before starting from the consent page, a load is reported.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LaunchBgAnimator animator = this.gdprPage;
        if (animator != null) {
            animator.stop();
        }

        LaunchDaysOverlay overlay = this.secondaryPage;
        if (overlay != null) {
            overlay.hide();
        }

        GdprPanel panel = this.gdprAgreement;
        if (panel != null) {
            panel.detach();
        }

        if (!this.gdprDone) {
            this.getGdprAssist()
                    .reportLoad();
        }

        this.stepsSession = (MessageHandler)null;
        EventBus.INSTANCE.unregister(this);
    }

    /**
     * Sets AppLovin to quiet logging and the max mediation provider, then initializes it. The
     * callback marks the SDK ready and initializes the ad and rewarded-ad managers with this
     * activity.
     */
    private final void initApplovin() {
        if (!this.sdkInitialized) {
            CashLog.logDebug("ApplovinSdkInit", "Init");
            Context context = this;
            AppLovinSdk instance = AppLovinSdk.getInstance(context);
            instance.getSettings()
                    .setVerboseLogging(false);
            instance = AppLovinSdk.getInstance(context);
            instance.setMediationProvider("max");
            AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                    CashLog.logDebug("ApplovinSdkInit", "Init_Result:" + configuration.getConsentDialogState()
                            .name());
                    sdkInitialized = true;
                    AdManager.INSTANCE.initialize((Activity)LaunchActivity.this);
                    RewardedAdManager.instance.initialize((Activity)LaunchActivity.this);
                }
            });
        }

    }

    /**
     * The KProperty read here is not used; the reporter comes from the Lazy delegate.
     */
    private final EventReporter6 getGdprAssist() {
        Lazy delegate = this.gdprAssist$delegate;
        KProperty property = delegatedProperties[0];
        return (EventReporter6)delegate.getValue();
    }

    /**
     * Caches views by id; it must run after setContentView, and a null lookup is retried on the
     * next call because a null entry reads back as missing.
     */
    @Override
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            this.viewCache.put(resId, view);
        }

        return view;
    }

}
