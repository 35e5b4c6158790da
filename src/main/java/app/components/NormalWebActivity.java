/*
 * Hosts a WebView page and relays between the page's script and native features: interstitial and
 * reward ads, a fitness permission request, a height and weight screen and a step challenge
 * screen. onCreate reads the launch intent and builds a WebPageController that loads the URL and
 * reports page events to the inner WebCallback. It then subscribes to sign-in events and, for web
 * types 2 to 6, preloads ad posters. Page and loader callbacks are moved onto the UI thread and
 * answered through the controller's notify methods, while fields such as adsRequestId,
 * hasPendingAds and hasPendingJs carry work over to the next onResume.
 */
package app.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.AdHelper;
import app.ads.CompetitionConfig;
import app.ads.AppHolder;
import app.ads.AppVersion;
import app.ads.AppNavigator;
import app.ads.CachedViewActivity;
import app.ads.CampaignHelper;
import app.ads.ComMsgEvent;
import io.reactivex.functions.Consumer;
import app.ads.DateUtils3;
import app.ads.DoubleRewardHelper;
import app.ads.DoubleRewardHelper.DoubleRewardListener;
import io.reactivex.disposables.Disposable;
import app.ads.EventBus;
import app.ads.EventRegistrar;
import app.ads.AppConfig3;
import app.ads.FitPermissionHelper;
import app.ads.FuncTimeRecorder;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ads.GoogleFitStats;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.ads.LoginSession;
import app.ads.Logger;
import app.ads.NotificationSender;
import app.ads.OperaActType;
import app.ads.OperationManager;
import app.ads.Poster;
import app.ads.PosterLoader;
import app.ads.TabIdHelper;
import app.ads.TaskEnergyManager;
import app.ads.TipPresenter;
import kotlin.Unit;
import app.ads.WebPageController;
import app.ads.WebPageController.PageListener;

import health.steptracker.pedometer.free.web.view.WebErrorView;
import health.steptracker.pedometer.free.widget.LoadingView;

import kotlin.jvm.internal.Reflection;
import pro.health.steptracker.pedometer.free.R;

import java.util.HashMap;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

// 这是一个普通网页的 Activity 页面，配合 js 实现了广告、步数同步等功能。
public final class NormalWebActivity extends CachedViewActivity {
    /**
     * Joined with the web type to form the timing key, e.g. web type 3 gives "NormalWebActivity3";
     * started in onCreate and stopped in onLoadSuccess.
     */
    private final String tag = NormalWebActivity.class.getSimpleName();
    /**
     * Backing map for findCachedView, created on first lookup.
     */
    private HashMap viewCache25;
    private String url;

    /**
     * Passed to OperationManager.openPuzzlePage for ad web types; stays empty unless the intent
     * carries "sub_source".
     */
    private String subSource = "";
    /**
     * needReload is set by the error view's retry so the next successful load hides the loading
     * view. hasPendingAds is set by result 1003, and hasPendingJs by onNavigate; onResume consumes
     * both.
     */
    private boolean needReload, hasPendingAds, hasPendingJs;
    /**
     * -1 means no request; releaseAds skips ids still at -1.
     */
    private int adsRequestId = -1, rewardAdsId = -1;
    /**
     * Poster id chosen in initAdsConfig, shown as a popup from finish and removed in releaseAds.
     */
    private int adsTuId = -1;
    private String pendingJsArg;
    /**
     * When "Noti" or "cos", finishing the page also opens the main activity.
     */
    private String fromSource;

    /**
     * Read once, on the first getWebType call, defaulting to 0 when there is no intent or extra; a
     * later intent through onNewIntent does not change the cached value.
     */
    private final Lazy webTypeLazy = LazyKt.lazy((Function0) () ->
         getIntent() != null ? getIntent().getIntExtra("web_type", 0) : 0);
    /**
     * Set to 30 and 31 only by initAdsConfig for ad web types; otherwise both stay -1.
     */
    private int adsTypeId = -1, adsTypeIdSecondary = -1;
    /**
     * Built with the application context during construction, before onCreate attaches it to
     * web_root.
     */
    private WebView webView = new WebView(AppHolder.instance.getContext());
    private DoubleRewardHelper rewardHelper;
    /**
     * Null until initBridge; every use checks for null.
     */
    private WebPageController bridge;

    /**
     * Entry 0 describes webType and entry 1 the fitness callback; the two lazy getters read them
     * by index.
     */
    static final KProperty[] properties = {
         (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NormalWebActivity.class), "webType","getWebType()I")),
         (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(NormalWebActivity.class), "mOnGFAuthCallback","getMOnGFAuthCallback()Lhealth/steptracker/pedometer/free/guide/model/GoogleFitSyncHandler$Callback;"))
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout supplies web_root, loading_view, view_web_load_error and tv_double_reward,
        // which findCachedView looks up later.
        setContentView(R.layout.ae);
        FrameLayout wv_root = (FrameLayout) findCachedView(R.id.web_root);
        if (wv_root != null) {
            // If web_root is not found, the WebView is never attached to the screen.
            wv_root.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if (getIntent() != null) {
            Intent intent2 = getIntent();
            // false only stores the URL here; initBridge, called after this, is what loads it, so
            // this step must come first.
            handleIntent(intent2, false);
            if (url != null) FuncTimeRecorder.Companion.getLazyInstance().startTiming(tag + getWebType(), url);
        }
        // The controller must exist before subscribeEvents, whose handlers and retry action call
        // into it.
        initBridge();
        // Runs after setContentView because it casts and configures the error view found in the
        // layout.
        subscribeEvents();
        initAdsConfig();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // true makes handleIntent load a new URL straight into the WebView; the web type stays the
        // value read at first use.
        handleIntent(intent, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the controller is flagged ready and the user is not logged in, the page is told the
        // login dialog closed. The flag is cleared right after, so this fires once per time the
        // controller sets it.
        if (bridge != null && bridge.isReady() && !LoginSession.INSTANCE.isLoggedIn()) {
            if (webView != null) {
                webView.evaluateJavascript("javascript:userCloseLoginDialog()", null);
            }
        }
        if (bridge != null) bridge.setReady(false);
        if (webView != null) webView.onResume();
        // A pending interstitial from result 1003 takes priority; a pending navigation then waits
        // for a later resume, since hasPendingJs is not cleared in that branch.
        if (hasPendingAds && adsRequestId != -1) {
            hasPendingAds = false;
            // The Boolean callback reports notifyWebPopAd(false, id) to the page when it receives
            // false; the no-argument callback reports true.
            AdHelper.instance.showInterstitial(adsRequestId, null, (Function1) isClicked -> {
                boolean booleanValue = ((Boolean) isClicked).booleanValue();
                if (!booleanValue && bridge != null) bridge.notifyWebPopAd(false, adsRequestId);
                 return Unit.INSTANCE;
                }, null, (Function0) () -> {
                if (bridge != null) {
                    bridge.notifyWebPopAd(true, adsRequestId);
                }
                return Unit.INSTANCE;
            });
        } else if (hasPendingJs) {
            hasPendingJs = false;
            if (bridge != null) bridge.notifyGotoPage(pendingJsArg);
            // Reset to empty so a stale target is not sent twice.
            pendingJsArg = "";
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    private final void initBridge() {
        // Loads whatever URL handleIntent stored, which may be null when the intent had no
        // "EXTRA_KEY_URL"; the listener is attached after loading starts.
        bridge = new WebPageController((Activity )this, webView, getWebType());
        if(bridge != null){
            bridge.loadPage(url);
        }
        if (bridge != null) {
            bridge.setPageListener(new WebCallback());
        }
    }

    /**
     * Only fields whose extras are present are overwritten, so values from an earlier intent
     * survive. The flag marks a repeat delivery; then a non-empty URL loads at once.
     */
    private final void handleIntent(Intent intent, boolean z) {
        if (intent.hasExtra("from")) {
            fromSource = intent.getStringExtra("from");
        }
        if (intent.hasExtra("sub_source")) {
            subSource = intent.getStringExtra("sub_source");
        }
        if (intent.hasExtra("EXTRA_KEY_URL")) {
            url = intent.getStringExtra("EXTRA_KEY_URL");
            if(z && !TextUtils.isEmpty(url) && webView != null) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoadingView loading_view = (LoadingView) findCachedView(R.id.loading_view);
        if (loading_view != null) {
            loading_view.hide();
        }
        // Posters are removed and the reward helper asked for its next ad before the controller
        // and WebView are torn down.
        releaseAds();
        // Lets other subscribers know this page has closed.
        EventBus.INSTANCE.post(ComMsgEvent.NORMAL_WEB_DESTROY);
        if (bridge != null) {
            bridge.release();
        }
        if (webView != null) {
            // Loading is stopped and history cleared before destroy, so the WebView is no longer
            // used after this point.
            webView.stopLoading();
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
        // Drops the subscriptions tied to this activity, including the sign-in one registered in
        // subscribeEvents.
        EventBus.INSTANCE.unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so any popup or main activity it starts opens as this page
        // closes.
        syncFirebaseToken();
    }


    private final void syncFirebaseToken() {
        // Shows the preloaded poster as a popup only for ad web types once adsTuId was set and its
        // poster is ready.
        if (isAdsType(getWebType()) && adsTuId != -1 && PosterLoader.INSTANCE.isAvailable(adsTuId))  {
            PopupActivity.Launcher.startAdsPopup(this, this, adsTuId, true);
        }
        // Launches that came from "Noti" or "cos" return to the main activity with its poster
        // entry turned off.
        if (TextUtils.equals(fromSource, "Noti") || TextUtils.equals(fromSource, "cos")) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_enable_enter_poster", false);
            AppNavigator.openMainActivity(this, bundle);
        }
    }

    @Override
    public void onBackPressed() {
        // With a network, the page's onBack() decides. The callback receives the result as a
        // string, so only a literal false keeps the activity open; any other value, including
        // "null", goes back. Without a network, back proceeds at once.
        if (AppVersion.INSTANCE.isNetworkAvailable(this)) {
            if (webView != null) webView.evaluateJavascript("javascript:onBack()", new ValueCallback() {
                private void onBackResult(String str) {
                    Logger.log("onBackPressed, js.onBack=" + str);
                    if (!Intrinsics.areEqual(str, "false")) {
                        NormalWebActivity.super.onBackPressed();
                    }
                }

                @Override
                public void onReceiveValue(Object str) {
                    this.onBackResult((String) str);
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    private final void subscribeEvents() {
        // Only SIGN_IN is acted on, and only if the session is then logged in: the page gets the
        // login success and then the new login state.
        Disposable disposable = EventBus.INSTANCE.getSubject().ofType(ComMsgEvent.class).subscribe(new Consumer() {
             private final void onMessage(ComMsgEvent event) {
                if (event != null) {
                    switch(event) {
                        case SIGN_IN:
                            if (LoginSession.INSTANCE.isLoggedIn()) {
                                if (bridge != null) {
                                    bridge.notifyLoginSuccess();
                                }
                                if (bridge != null) {
                                    bridge.notifyLoginState();
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void accept(Object t) {
                onMessage((ComMsgEvent) t);
            }
        });

        // Ties the subscription's disposal to this activity.
        EventRegistrar.register(disposable, this);
        ((WebErrorView) findCachedView(R.id.view_web_load_error)).setOnClose((Function0) () -> {
            NormalWebActivity.this.finish();
            return Unit.INSTANCE;
        });
        ((WebErrorView) findCachedView(R.id.view_web_load_error)).setOnRetry((Function0) () -> {
            if (!TextUtils.isEmpty(url)) {
                LoadingView loading_view2 = (LoadingView) findCachedView(R.id.loading_view);
                if (loading_view2 != null) {
                    loading_view2.show();
                }
                needReload = true;
                if (bridge != null) {
                    bridge.reload();
                }
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Applies only to web types 2 to 6. It cancels related notifications and fixes the ad ids at
     * 30 and 31. It then preloads one poster for adsTypeId and one for a tab id chosen by web
     * type, then by media source.
     */
    private final void initAdsConfig() {
        if (isAdsType(getWebType())) {
            OperationManager.INSTANCE.openPuzzlePage(subSource);
            NotificationSender.INSTANCE.cancelNotification(this, 30014);
            if (getWebType() == 6) {
                NotificationSender.INSTANCE.cancelNotification(this, 30021);
                NotificationSender.INSTANCE.cancelNotification(this, 30020);
            }
            adsTypeId = 30;
            adsTypeIdSecondary = 31;
            PosterLoader.INSTANCE.loadPosters(new Poster[] { Poster.Companion.create(adsTypeId, true)}, null, null);
            String channel = "";
            // The media source is read only in group two; otherwise channel stays empty and the
            // branches below fall through to key 48.
            if (AppConfig3.instance.isMediaSourceGroupTwo()) {
                channel = CampaignHelper.INSTANCE.getMediaSource();
            }
            int tuId = -1;
            // Type 6 and type 5 win over the media source. For example, web type 3 with media
            // source "unity" looks up key 67, and a null tab id becomes -1.
            if (getWebType() == 6) {
                Integer tu = TabIdHelper.instance.getTabId(77);
                tuId = tu != null ? tu : -1;
            } else if (getWebType() == 5)  {
                Integer tu = TabIdHelper.instance.getTabId(81);
                tuId = tu != null ? tu : -1;
            } else if (TextUtils.equals(channel, "Facebook")) {
                Integer tu = TabIdHelper.instance.getTabId(68);
                tuId = tu != null ? tu : -1;
            } else if (TextUtils.equals(channel, "unity")) {
                Integer tu = TabIdHelper.instance.getTabId(67);
                tuId = tu != null ? tu : -1;
            } else {
                Integer tu = TabIdHelper.instance.getTabId(48);
                tuId = tu != null ? tu : -1;
            }
            adsTuId = tuId;
            PosterLoader.INSTANCE.loadPosters(new Poster[] {Poster.Companion.createWithId(adsTuId, true)}, null, null);
        }

    }

    private final void handleAdsResult(int adsId) {
        // Runs on the UI thread since it may start an activity. An available poster opens as a
        // popup; otherwise the page is told it failed.
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (PosterLoader.INSTANCE.isAvailable(adsId)) {
                    PopupActivity.Launcher.startAdsPopup(NormalWebActivity.this, NormalWebActivity.this, adsId, false);
                } else if (bridge != null) {
                    bridge.notifyWebPopAd(false, adsId);
                }

                // Recorded in both cases so releaseAds later removes this poster.
                adsRequestId = adsId;
            }
        });
    }

    private final void showAdsTip(int adsId) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // The check is applied to the refer value from the page, so only refer values 2 to
                // 6 show the interstitial.
                if (isAdsType(adsId)) {
                    AdHelper.instance.showInterstitial(TabIdHelper.instance.getTabId(adsTypeId), null, null, null, null);
                }
            }
        });
    }

    private final void showRewardDialog(int adsId) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (isAdsType(adsId)) {
                    // The helper is shared with showRewardAdsForId, so whichever method creates it
                    // first fixes which listener it reports to.
                    if (rewardHelper == null) {
                        rewardHelper = new DoubleRewardHelper();
                        DoubleRewardHelper helper = rewardHelper;
                        if (helper != null) helper.setListener(new DoubleRewardListener() {
                            @Override
                            public void onAdStart(int adsTypeId) {
                                if (isAdsType(adsTypeId) && bridge != null) {
                                    bridge.notifyFragmentAd(true);
                                }
                            }

                            @Override
                            public void onAdFinish(int adsTypeId) {
                                if (isAdsType(adsTypeId) && bridge != null) {
                                    bridge.notifyFragmentAd(false);
                                }
                            }
                        });
                    }
                    ((LoadingView) findCachedView(R.id.loading_view)).show();
                    DoubleRewardHelper helper = rewardHelper;
                    // Shows the reward flow with the secondary ad id and the current web type,
                    // using the loading view and reward text view from the layout.
                    if (helper != null) DoubleRewardHelper.showDoubleReward(helper, (Activity) NormalWebActivity.this,
                            (LoadingView) findCachedView(R.id.loading_view),
                            (TextView) findCachedView(R.id.tv_double_reward),
                            adsTypeIdSecondary,
                            getWebType(), 0, 32, null);
                }
            }
        });
    }

    private final void showRewardAdsForId(int adsId) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Stored before the helper runs, so the listener reads the latest request id when
                // the ad starts or finishes.
                rewardAdsId = adsId;
                if (rewardHelper == null) {
                    rewardHelper = new DoubleRewardHelper();
                    DoubleRewardHelper helper = rewardHelper;
                    if(helper != null){
                        helper.setListener(new DoubleRewardListener() {
                            @Override
                            public void onAdStart(int adsTypeId) {
                                if (bridge != null) {
                                    bridge.notifyWebIncentiveAd(true, rewardAdsId);
                                }
                            }

                            @Override
                            public void onAdFinish(int adsTypeId) {
                                if (bridge != null) {
                                    bridge.notifyWebIncentiveAd(false, rewardAdsId);
                                }
                            }
                        });
                    }

                }
                ((LoadingView) findCachedView(R.id.loading_view)).show();
                DoubleRewardHelper helper = rewardHelper;
                // Unlike showRewardDialog, this path passes -1 as the ad type and the page's
                // request id.
                if(helper != null) helper.showDoubleRewardAd((Activity) NormalWebActivity.this, (LoadingView) findCachedView(R.id.loading_view), (TextView) findCachedView(R.id.tv_double_reward),
                         -1, getWebType(), rewardAdsId);
            }
        });
    }

    private void releaseAds() {
        // Ad web types drop the preloaded poster for adsTypeId and ask an existing reward helper
        // to request its next ad.
        if (isAdsType(getWebType())) {
            PosterLoader.INSTANCE.removePoster(TabIdHelper.instance.getTabId(adsTypeId));
            if (rewardHelper != null) {
                if(rewardHelper != null) DoubleRewardHelper.requestAd(rewardHelper, adsTypeIdSecondary, 0, 2, null);
            }
        }

        int adsId;
        // Each id is released only if it was set, i.e. is not -1.
        if ((adsId = adsRequestId) != -1) {
            PosterLoader.INSTANCE.removePoster(adsId);
        }

        if ((adsId = rewardAdsId) != -1) {
            if(rewardHelper != null) rewardHelper.requestAd(adsTypeIdSecondary, adsId);
        }
        if (adsTuId != -1) {
            PosterLoader.INSTANCE.removePoster(adsTuId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A resultCode of -1 is Activity.RESULT_OK; the outcome of each request is reported back
        // to the page.
        switch (requestCode) {
            case 1002:
                if (resultCode == -1) {
                    if (bridge != null) bridge.notifySetStature(true);
                } else {
                    if (bridge != null) bridge.notifySetStature(false);
                }
                return;
            case 1003:
                readAdsRequestId(data);
                return;
            case 1001:
                // 1001 is the request code launchGoogleFitLogin uses, so its result goes to the
                // same callback the permission request received.
                getMOnGFAuthCallback().onResult(resultCode == -1);
                GoogleFitStats.instance.trackAuth(resultCode == -1, "gf_deny_or_cancel", GoogleFitStats.PageSource.WEB_ACTIVITY);
                return;
            case 1005:
                // The page is told the challenge was joined only if the stored enrollment date
                // equals today's date.
                if (TextUtils.equals(CompetitionConfig.INSTANCE.getChallengeEnrollDate(), DateUtils3.today())) {
                    if (bridge != null)  bridge.notifyStepChallenge(true);
                } else {
                    if (bridge != null)  bridge.notifyStepChallenge(false);
                }
        }

    }

    private final void readAdsRequestId(Intent data) {
        if (data != null) {
            // Keeps the previous id if the extra is missing, yet still marks an ad pending for
            // onResume; null data changes nothing.
            adsRequestId = data.getIntExtra("EXTRA_WEB_ADS_REQUEST_ID", adsRequestId);
            hasPendingAds = true;
        }
    }

    private final void launchGoogleFitLogin() {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // Request code 1001 routes the result back through onActivityResult.
                FitPermissionHelper.instance.requestPermission((Activity)NormalWebActivity.this, 1001, getMOnGFAuthCallback(), GoogleFitStats.PageSource.WEB_ACTIVITY);
            }
        });
    }

    private final boolean isAdsType(int webType) {
        // Web types 2 to 6 count as ad pages; the default 0 does not.
        return webType == 3 || webType == 2 || webType == 4 || webType == 5 || webType == 6;
    }

    private final int getWebType() {
        Lazy lazy = webTypeLazy;
        KProperty property = properties[0];
        // Unboxes the lazily read intent extra.
        return ((Number)lazy.getValue()).intValue();

    }

    private final FitPermissionHelper.FitPermissionCallback getMOnGFAuthCallback() {
        Lazy lazy = adsCallbackLazy;
        KProperty property = properties[1];
        // Created on first call and reused afterwards.
        return (FitPermissionHelper.FitPermissionCallback)lazy.getValue();
    }


    public static final class Companion {
        public void start(Context context,String url,int webType, String subSource) {
            // Does nothing for a null context or empty URL. It sets no "from" extra, so pages
            // started here never reopen the main activity on finish.
            if (context != null && !TextUtils.isEmpty(url)) {
                Intent intent = new Intent(context, NormalWebActivity.class);
                intent.putExtra("EXTRA_KEY_URL", url);
                intent.putExtra("web_type", webType);
                intent.putExtra("sub_source", subSource);
                context.startActivity(intent);
            }
        }

        private Companion() {
        }
    }

    /**
     * Built lazily on the first permission request or result. Success marks the beginner fitness
     * task done, shows a toast and syncs steps; failure only shows a toast. Both outcomes notify
     * the page and post GOOGLE_FIT_REQUEST_RESULT.
     */
    private final Lazy adsCallbackLazy = LazyKt.lazy((Function0) () ->
         new FitPermissionHelper.FitPermissionCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                if (isSuccess) {
                    TaskEnergyManager.INSTANCE.markRookieGoogleFitDone();
                    TipPresenter instance = TipPresenter.instance;
                    Context context = AppHolder.instance.getContext();
                    String string = NormalWebActivity.this.getString(R.string.ji);
                    instance.showToast(context, string);
                    AppNavigator.syncGoogleFitSteps(NormalWebActivity.this);
                } else {
                    TipPresenter instance = TipPresenter.instance;
                    Context context = AppHolder.instance.getContext();
                    String string = NormalWebActivity.this.getString(R.string.jh);
                    instance.showToast(context, string);
                }
                if (bridge != null) bridge.notifyGoogleFit(isSuccess);

                EventBus.INSTANCE.post(ComMsgEvent.GOOGLE_FIT_REQUEST_RESULT);
            }
        }
    );


    final class WebCallback implements PageListener {
        @Override
        public void onLoadSuccess() {
            // Reads the outer url, so after onNewIntent the timing stop uses the newer URL.
            String pageUrl = url;
            if (pageUrl != null) {
                FuncTimeRecorder.Companion.getLazyInstance().stopTiming(tag + getWebType(), pageUrl);
                FuncTimeRecorder.Companion.getLazyInstance().flushReports();
            }

            // The loading view is hidden here only for loads started by retry.
            if (needReload) {
                needReload = false;
                LoadingView loadingView = (LoadingView) findCachedView(R.id.loading_view);
                if (loadingView != null) {
                    loadingView.hide();
                }
            }

            WebErrorView errorView = (WebErrorView) findCachedView(R.id.view_web_load_error);
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }

            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }

            // Web type 3 records that the ticket reward page was entered after each successful
            // load.
            if (getWebType() == 3) {
                OperationManager.INSTANCE.markTicketRewardEntered();
            }

        }

        @Override
        public void onLoadError() {
            // Hides loading and shows the error view in place of the WebView until a retry
            // succeeds.
            LoadingView loadingView = (LoadingView) findCachedView(R.id.loading_view);
            if (loadingView != null) {
                loadingView.hide();
            }

            WebErrorView errorView = (WebErrorView) findCachedView(R.id.view_web_load_error);
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }

            if (webView != null) {
                webView.setVisibility(View.GONE);
            }

        }

        @Override
        public void onWebIncentiveAd(int refer, int requestId) {
            showRewardAdsForId(requestId);
        }

        @Override
        public void onStepChallengeRequest() {
            // Passes a name for web types 2 to 5; other types pass an empty string.
            CompActivity.Launcher.start((Activity) NormalWebActivity.this, NormalWebActivity.this, startNameByType(getWebType()));

        }

        @Override
        public void onOpenPopAd(int refer) {
            showAdsTip(refer);
        }

        @Override
        public void onOpenIncentiveAd(int referSource) {
            showRewardDialog(referSource);
        }

        @Override
        public  void onPageLoadStart() {
        }

        @Override
        public void onNavigate(String url) {
            // Held until the next onResume, which sends it via notifyGotoPage; a second call
            // before then replaces the first.
            NormalWebActivity.this.hasPendingJs = true;
            NormalWebActivity.this.pendingJsArg = url;
        }

        @Override
        public void onGoogleFitRequest() {
            launchGoogleFitLogin();
        }

        @Override
        public void onSetStatureRequest() {
            StatureWeightActivity.launcher.start((Activity)NormalWebActivity.this, NormalWebActivity.this);
        }

        @Override
        public void onWebPopAd(int refer, int requestId) {
            handleAdsResult(requestId);
        }

        @Override
        public void onRequestWebPopAd(int refer, int requestId) {
            // The request id is bound into both callbacks so the page hears which load succeeded
            // or failed.
            PosterLoader.INSTANCE.loadPosters(
                    new Poster[] {Poster.Companion.createWithId(requestId, true)},
                    new AdsSuccessAction(requestId),
                    new AdsFailureAction(requestId));
            // Set right away so releaseAds can remove this poster even if the load never finishes.
            NormalWebActivity.this.adsRequestId = requestId;
        }

        /**
         * Its adsTuId field hides the activity's field of the same name and holds the page's
         * request id.
         */
        final class AdsSuccessAction extends Lambda implements Function0 {
            final int adsTuId;

            AdsSuccessAction(int adsTuId) {
                super(0);
                this.adsTuId = adsTuId;
            }

            @Override
            public  Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                if (bridge != null) {
                    bridge.notifyRequestWebPopAd(true, this.adsTuId);
                }
            }
        }

        final class AdsFailureAction extends Lambda implements Function0 {
            final int adsTuId;

            AdsFailureAction(int adsTuId) {
                super(0);
                this.adsTuId = adsTuId;

            }

            @Override
            public  Object invoke() {
                invokeAction();
                return Unit.INSTANCE;
            }

            public final void invokeAction() {
                if (bridge != null) {
                    bridge.notifyRequestWebPopAd(false, adsTuId);
                }
            }
        }
    }

    private String startNameByType(int num) {
        switch (num) {
            case 2: return OperaActType.OPERA_ACT_TYPE_FRAGMENTS.getNames();
            case 3: return OperaActType.OPERA_ACT_TYPE_CASH_REWARD.getNames();
            case 4: return OperaActType.OPERA_ACT_TYPE_GIFT_EXCHANGE.getNames();
            case 5: return OperaActType.OPERA_ACT_TYPE_FLYING_KNIFE.getNames();
            default: { return "";}
        }
    }

    @Override
    public View findCachedView(int id) {
        // Stores null results too, but a null entry reads as a miss, so those ids are looked up
        // again on every call.
        if (viewCache25 == null) this.viewCache25 = new HashMap();
        View view = (View) this.viewCache25.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache25.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public static final NormalWebActivity.Companion Companion4 = new NormalWebActivity.Companion();

    /**
     * Both names refer to the same launcher instance.
     */
    public static final NormalWebActivity.Companion Companion = Companion4;
}
