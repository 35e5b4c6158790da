/*
 * Shows a full-screen reward popup whose text, buttons, ad slots and reports depend on the four
 * extras that Launcher puts in the intent. onCreate reads those extras and lays out the views,
 * wires five button listeners, preloads ads, then reports the popup as shown. The double button
 * runs loadRewardAd, whose callbacks share an isAdLoading flag with a 6-second fallback and can
 * lead to claimGoldReward, which asks GoldManager for rewardNum × extraTimes. Each exit sets a
 * result carrying REWARD_NUM and REWARD_TYPE, with code 11, 12, 14 or 16 depending on the path
 * taken.
 */
package app.components;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.facebook.shimmer.Shimmer;
import com.gyf.immersionbar.ImmersionBar;
import com.dorvitec.business.func.fluyt.WKBaseMaterialViewCompat;

import app.ads.AdErrorCode;
import app.ads.AdHelper;
import app.ads.AppContext;
import app.ads.CachedViewActivity;
import app.ads.CampaignHelper;
import app.ads.DebouncedToggle;
import app.ads.EnergyLimitChecker;
import app.ads.EnergyTracker;
import app.ads.AppConfig3;
import app.ads.GoldManager;
import app.ads.LoginSession;
import app.ads.LuckyReporter;
import app.ads.Poster;
import app.ads.PosterLoader;
import io.reactivex.functions.Consumer;
import app.ads.SwappableInts;
import app.ads.TabIdHelper;
import app.ads.TaskEnergyManager;
import app.ads.StatusRegistry;
import app.ads.TipPresenter;

import health.steptracker.pedometer.free.gold.bean.GoldResponseData;
import health.steptracker.pedometer.free.widget.LoadingView;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

import java.util.HashMap;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class EnergyRewardActivity extends CachedViewActivity {

    /**
     * Used by callers to start this popup for a result with the extras that bindRewardViews reads.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * Set when a reward ad reports success. onPause clears it and enables the double button again.
     */
    private boolean adPending;
    /**
     * Stays false until the close icon's entry animation ends, so the back key does nothing during
     * the first seconds of the popup.
     */
    private boolean backAllowed;
    /**
     * Multiplier applied to rewardNum when claiming. It stays 0 when the extra is missing, which
     * makes claimGoldReward finish without a request.
     */
    private int extraTimes;
    /**
     * Fallback that resolveSource returns when the reward type maps to no fixed source; it may
     * stay null.
     */
    private String rewardSource;
    /**
     * A value of 0 or below switches the popup to its no-reward layout and label.
     */
    private int rewardNum;
    /**
     * Null when the extra is absent, and every type check then takes its default branch.
     */
    private String rewardType;
    /**
     * Map from view id to view, used by findCachedView and created on first use.
     */
    private HashMap viewCache;
    /**
     * Holds the gold request so that onDestroy can dispose it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * These slot ids go through TabIdHelper.getTabId. configureAdSlots overwrites them from the
     * reward type before any ad is preloaded or loaded.
     */
    private int defaultAdSlot = 22;
    private int adSlot = 23;
    private int preloadSlot = SwappableInts.INSTANCE.getFirst();

    /**
     * Static accessors like these expose private members to the listener classes and to the
     * anonymous callbacks below.
     */
    public static final String getRewardType(EnergyRewardActivity activity) {
        return activity.rewardType;
    }

    public static final int getAdSlot(EnergyRewardActivity activity) {
        return activity.adSlot;
    }

    public static final void cancelRewardFlow(EnergyRewardActivity activity) {
        activity.setCancelResult();
    }

    public static final void requestRewardAd(EnergyRewardActivity activity) {
        activity.loadRewardAd();
    }

    public static final void closeActivity(EnergyRewardActivity activity) {
        activity.closeWithResult();
    }

    public static final void claimReward(EnergyRewardActivity activity) {
        activity.claimGoldReward();
    }

    public static final String getRewardLabel(EnergyRewardActivity activity) {
        return activity.resolveRewardLabel();
    }

    public static final String getSource(EnergyRewardActivity activity) {
        return activity.resolveSource();
    }

    public static final void playAdEntrance(EnergyRewardActivity activity) {
        activity.animateAdIn();
    }

    public static final void handleRewardAdResult(EnergyRewardActivity activity, boolean z) {
        activity.onRewardAdResult(z);
    }

    public static final String getResolvedType(EnergyRewardActivity activity) {
        return activity.resolveReportType();
    }

    /**
     * Called from the close icon's animation listener once that animation ends.
     */
    public static final void setBackAllowed(EnergyRewardActivity activity, boolean backAllowed) {
        activity.backAllowed = backAllowed;
    }

    public static final Intent getResultIntent(EnergyRewardActivity activity) {
        return activity.buildResults();
    }

    public static final String getCategory(EnergyRewardActivity activity) {
        return activity.resolveCategory();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ea);
        // bindRewardViews must run first: it reads the intent extras and calls configureAdSlots,
        // and both preloadRewardAds and the reports below read the fields it sets.
        bindRewardViews();
        bindClickListeners();
        preloadRewardAds();
        if (Intrinsics.areEqual((Object) rewardType, (Object) "prize_wheel")) {
            LuckyReporter.INSTANCE.reportPopupAppear(resolveRewardLabel());
        } else {
            EnergyTracker.instance.trackEnergyPopupAppear(resolveCategory());
        }
        // Reported for every type, in addition to the type-specific report above.
        TaskEnergyManager.INSTANCE.reportClaimEnergyPopup("show", resolveReportType(), resolveSource());
    }

    /**
     * Maps the reward type to a report name: "task_center" and "prize_wheel" pass through
     * unchanged, and anything else, including null, becomes "home bubble". The hash comparison
     * only narrows the candidates; equals decides.
     */
    private final String resolveReportType() {
        String type = rewardType;
        if (type != null) {
            int hashCode = type.hashCode();
            if (hashCode != -976028434) {
                if (hashCode == 1567835215 && type.equals("task_center")) {
                    return "task_center";
                }
            } else if (type.equals("prize_wheel")) {
                return "prize_wheel";
            }
        }
        return "home bubble";
    }

    /**
     * Maps the reward type to a report source. "leaf" gives "leaf"; "steps", "random_show_num" and
     * "random_hide_num" all give "steps"; any other type, or null, falls back to rewardSource. For
     * example, type "random_show_num" reports "steps" whatever source was passed in.
     */
    private final String resolveSource() {
        String type = rewardType;
        if (type != null) {
            int hashCode = type.hashCode();
            if (hashCode != -1709775040) {
                if (hashCode == 3317598) {
                    if (type.equals("leaf")) {
                        return "leaf";
                    }
                } else if (hashCode != 109761319 ? hashCode == 1150107397 && type.equals("random_hide_num") : type.equals("steps")) {
                    return "steps";
                }
            } else if (type.equals("random_show_num")) {
                return "steps";
            }
        }
        return rewardSource;
    }

    /**
     * Always preloads the poster for preloadSlot. The rewarded-ad slot adSlot is preloaded too,
     * except for task_center popups. configureAdSlots has already settled both slots by the time
     * this runs from onCreate.
     */
    private final void preloadRewardAds() {
        PosterLoader.loadPosters$default(PosterLoader.INSTANCE, new Poster[]{Poster.Companion.create$default(Poster.companion, preloadSlot, false, 2, null)}, null, null, 6, null);
        if (!Intrinsics.areEqual((Object) rewardType, (Object) "task_center")) {
            PosterLoader.loadPosters$default(PosterLoader.INSTANCE, new Poster[]{Poster.companion.create(adSlot, true)}, null, null, 6, null);
        }
    }

    /**
     * Any type other than "leaf", including null, reports as "Energy".
     */
    private final String resolveCategory() {
        return Intrinsics.areEqual((Object) rewardType, (Object) "leaf") ? "Leaf" : "Energy";
    }

    /**
     * "Energy" when a positive count is offered and "thank" otherwise, matching the reward and
     * no-reward layouts.
     */
    private final String resolveRewardLabel() {
        return rewardNum > 0 ? "Energy" : "thank";
    }

    /**
     * Reads the intent extras, sizes the window, chooses the reward or no-reward layout, loads the
     * native ad where the type allows it, and starts the staged entry animations. Each extra keeps
     * its field default when it is missing.
     */
    private final void bindRewardViews() {
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        window.getAttributes().width = -1;
        Window window1 = getWindow();
        Intrinsics.checkNotNullExpressionValue(window1, "window");
        window1.getAttributes().height = -1;
        // The status bar becomes transparent with light text, and the content is not inset for it.
        ImmersionBar bar = ImmersionBar.with(this);
        Intrinsics.checkNotNullExpressionValue(bar, "this");
        bar.transparentStatusBar();
        bar.fitsSystemWindows(false);
        bar.statusBarDarkFont(false);
        bar.init();
        if (getIntent().hasExtra("REWARD_TYPE")) {
            rewardType = getIntent().getStringExtra("REWARD_TYPE");
        }
        if (getIntent().hasExtra("REWARD_SOURCE")) {
            rewardSource = getIntent().getStringExtra("REWARD_SOURCE");
        }
        if (getIntent().hasExtra("REWARD_NUM")) {
            rewardNum = getIntent().getIntExtra("REWARD_NUM", 0);
        }
        if (getIntent().hasExtra("REWARD_X_EXTRA_TIMES")) {
            extraTimes = getIntent().getIntExtra("REWARD_X_EXTRA_TIMES", 0);
        }
        // The login prompt shows only when this config flag is on and the user is not logged in.
        // The underline flag marks its link text.
        if (AppConfig3.instance.isHomeGetCoinsCancelLogin()) {
            if (LoginSession.INSTANCE.isLoggedIn()) {
                LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.energy_login_container);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "energy_login_container");
                linearLayout.setVisibility(View.GONE);
            } else {
                LinearLayout linearLayout2 = (LinearLayout) findCachedView(R.id.energy_login_container);
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "energy_login_container");
                linearLayout2.setVisibility(View.VISIBLE);
                ((TextView) findCachedView(R.id.tv_login_go)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
        } else {
            LinearLayout linearLayout3 = (LinearLayout) findCachedView(R.id.energy_login_container);
            Intrinsics.checkNotNullExpressionValue(linearLayout3, "energy_login_container");
            linearLayout3.setVisibility(View.GONE);
        }
        // Task-center popups hide the login prompt when daily sign rewards are on, overriding the
        // choice made above.
        if (AppConfig3.instance.isDailySignRewardsEnabled() && Intrinsics.areEqual((Object) rewardType, (Object) "task_center")) {
            LinearLayout linearLayout4 = (LinearLayout) findCachedView(R.id.energy_login_container);
            Intrinsics.checkNotNullExpressionValue(linearLayout4, "energy_login_container");
            linearLayout4.setVisibility(View.GONE);
        }
        // Must come after REWARD_TYPE is read, because the slots are chosen from it.
        configureAdSlots();
        boolean noReward = rewardNum <= 0;
        // With no reward the text is ia. Otherwise prize_wheel uses ib and every other type uses
        // i_, both formatted with the count; for example, rewardNum 30 on a leaf popup gives i_
        // with 30.
        String string = noReward ? getString(R.string.ia) : Intrinsics.areEqual((Object) rewardType, (Object) "prize_wheel") ? getString(R.string.ib, new Object[]{Integer.valueOf(rewardNum)}) : getString(R.string.i_, new Object[]{Integer.valueOf(rewardNum)});
        Intrinsics.checkNotNullExpressionValue((Object) string, "when {\n            isNoR\u2026num, rewardNum)\n        }");
        TextView textView = (TextView) findCachedView(R.id.tv_energy_reward_num);
        if (textView != null) {
            textView.setText(string);
        }
        if (noReward) {
            ImageView imageView = (ImageView) findCachedView(R.id.imgv_energy_light_bg);
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        }
        // Background drawable nw for no reward and ny otherwise.
        ImageView imageView2 = (ImageView) findCachedView(R.id.energyRewardBg);
        if (imageView2 != null) {
            imageView2.setImageResource(noReward ? R.drawable.nw : R.drawable.ny);
        }
        // With no reward, the got-it button replaces the double button; with a reward it is the
        // other way round. The no-reward (Again) button below follows the same flag.
        if (noReward) {
            RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.tv_energy_double_reward_container);
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "tv_energy_double_reward_container");
            relativeLayout.setVisibility(View.GONE);
            TextView textView2 = (TextView) findCachedView(R.id.tv_confirm_got_it);
            Intrinsics.checkNotNullExpressionValue(textView2, "tv_confirm_got_it");
            textView2.setVisibility(View.VISIBLE);
        } else {
            RelativeLayout relativeLayout2 = (RelativeLayout) findCachedView(R.id.tv_energy_double_reward_container);
            Intrinsics.checkNotNullExpressionValue(relativeLayout2, "tv_energy_double_reward_container");
            relativeLayout2.setVisibility(View.VISIBLE);
            TextView textView3 = (TextView) findCachedView(R.id.tv_confirm_got_it);
            Intrinsics.checkNotNullExpressionValue(textView3, "tv_confirm_got_it");
            textView3.setVisibility(View.GONE);
        }
        TextView textView4 = (TextView) findCachedView(R.id.tv_energy_no_reward_container);
        Intrinsics.checkNotNullExpressionValue(textView4, "tv_energy_no_reward_container");
        textView4.setVisibility(noReward ? View.VISIBLE : View.GONE);
        if (!noReward) {
            // The shimmer runs only when there is something to double, with a 2000 ms duration.
            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findCachedView(R.id.tv_energy_double_reward);
            if (shimmerFrameLayout != null) {
                shimmerFrameLayout.setShimmer(new Shimmer.ColorHighlightBuilder().setBaseAlpha(1.0f).setBaseColor(ContextCompat.getColor(shimmerFrameLayout.getContext(), R.color.bq)).setDropoff(0.5f).setHighlightColor(Color.parseColor("#D9FEED")).setIntensity(0.1f).setDuration(2000L).build());
                shimmerFrameLayout.startShimmer();
            }
        }
        // The ad view starts hidden; animateAdIn reveals it only after the native ad reports that
        // it was shown.
        WKBaseMaterialViewCompat wKBaseMaterialViewCompat = (WKBaseMaterialViewCompat) findCachedView(R.id.adView);
        if (wKBaseMaterialViewCompat != null) {
            ViewKt.setVisible(wKBaseMaterialViewCompat, false);
        }
        // Task-center and prize-wheel popups load no native ad here, while a null type does.
        if (!Intrinsics.areEqual((Object) rewardType, (Object) "task_center") && !Intrinsics.areEqual((Object) rewardType, (Object) "prize_wheel")) {
            AdHelper.loadTemplateAd$default(AdHelper.instance, TabIdHelper.instance.getTabId(defaultAdSlot), (WKBaseMaterialViewCompat) findCachedView(R.id.adView), AdLayoutProvider.INSTANCE, null, new Function1<Boolean, Unit>() {
                // Unboxes the Boolean and forwards it to the primitive overload below; returning
                // Unit satisfies Function1.
                @Override
                public Unit invoke(Boolean isShown) {
                    invoke(isShown.booleanValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(boolean isShown) {
                    if (isShown) {
                        playAdEntrance(EnergyRewardActivity.this);
                    }
                }
            }, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                // Reports a tap on the native ad with the same type and source used for the
                // popup's other reports.
                public final void invoke_2() {
                    TaskEnergyManager.INSTANCE.reportClaimEnergyPopup("native_ad_click", getResolvedType(EnergyRewardActivity.this), getSource(EnergyRewardActivity.this));
                }
            }, 8, null);
        }
        // Runs last so that every view it animates has already been configured.
        playEntryAnimations();
    }

    /**
     * Chooses ad slots from the reward type. A prize wheel gets adSlot 27 and keeps defaultAdSlot
     * 22, and other types get 22 and 23. Task center then overrides: preloadSlot becomes 11, or 65
     * or 66 for two specific media sources when the group-two flag is on, and adSlot becomes 25.
     * For example, a task_center popup with no media source ends with preloadSlot 11 and adSlot
     * 25.
     */
    private final void configureAdSlots() {
        if (Intrinsics.areEqual((Object) rewardType, (Object) "prize_wheel")) {
            adSlot = 27;
        } else {
            defaultAdSlot = 22;
            adSlot = 23;
        }
        // Reset here for every type; task_center replaces it below.
        preloadSlot = SwappableInts.INSTANCE.getFirst();
        if (Intrinsics.areEqual((Object) rewardType, (Object) "task_center")) {
            int i = 11;
            preloadSlot = 11;
            // An empty media source skips the lookup, so preloadSlot stays 11, and an unmatched
            // source also keeps 11 through i.
            if (AppConfig3.instance.isMediaSourceGroupTwo() && !TextUtils.isEmpty(CampaignHelper.INSTANCE.getMediaSource())) {
                String s = CampaignHelper.INSTANCE.getMediaSource();
                int hashCode = s.hashCode();
                if (hashCode != 111433589) {
                    if (hashCode == 561774310 && s.equals("Facebook")) {
                        i = 66;
                    }
                } else if (s.equals("unity")) {
                    i = 65;
                }
                preloadSlot = i;
            }
            adSlot = 25;
        }
    }

    /**
     * Wires got-it and close to closeWithResult, the double button to the rewarded ad, the
     * no-reward button to result 14 and the login link to result 16. Each listener holds this
     * activity.
     */
    private final void bindClickListeners() {
        TextView textView = (TextView) findCachedView(R.id.tv_confirm_got_it);
        if (textView != null) {
            textView.setOnClickListener((View.OnClickListener) new ConfirmClickListener(this));
        }
        ImageView imageView = (ImageView) findCachedView(R.id.imgv_energy_close);
        if (imageView != null) {
            imageView.setOnClickListener((View.OnClickListener) new CloseClickListener(this));
        }
        RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.tv_energy_double_reward_container);
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener((View.OnClickListener) new DoubleClickListener(this));
        }
        TextView textView2 = (TextView) findCachedView(R.id.tv_energy_no_reward_container);
        if (textView2 != null) {
            textView2.setOnClickListener((View.OnClickListener) new AgainClickListener(this));
        }
        ((TextView) findCachedView(R.id.tv_login_go)).setOnClickListener((View.OnClickListener) new FinishWithResultListener(this));
    }

    /**
     * Shared by the got-it and close buttons: it reports the close for the popup's type, then
     * finishes with result 12. Once finish has run, the guard turns any further call into a no-op.
     */
    private final void closeWithResult() {
        if (!isFinishing() && !isDestroyed()) {
            if (Intrinsics.areEqual((Object) rewardType, (Object) "prize_wheel")) {
                LuckyReporter.INSTANCE.reportPopupBack("Close", resolveRewardLabel());
            } else {
                EnergyTracker.instance.trackEnergyPopupBack("Close", resolveCategory());
            }
            setResult(12, buildResults());
            finish();
        }
    }

    /**
     * Shows a rewarded ad for adSlot through AdHelper and passes four callbacks. loadAction shows
     * the loader, disables the double button and arms a 6-second fallback. resultAction clears the
     * shared loading flag and hands the outcome to onRewardAdResult. The reward callback claims
     * the gold, and closeAction ends the popup with result 11.
     */
    private final void loadRewardAd() {
        // Shared by loadAction, its delayed fallback and resultAction. A Ref holder is needed
        // because anonymous classes can only capture final locals, yet the flag must change.
        final Ref.BooleanRef isAdLoading = new Ref.BooleanRef();
        AdHelper helper = AdHelper.instance;
        Context context = this;
        Integer tabId = TabIdHelper.instance.getTabId(adSlot);
        Function0<Unit> loadAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                LoadingView view = (LoadingView) findCachedView(R.id.loading_view);
                if (view != null) {
                    view.show();
                }
                RelativeLayout layout = (RelativeLayout) findCachedView(R.id.tv_energy_double_reward_container);
                if (layout != null) {
                    // Disabled so that repeated taps cannot start a second ad while one is
                    // loading. onRewardAdResult enables it again on failure, and onPause does so
                    // after a success.
                    layout.setEnabled(false);
                }
                isAdLoading.element = true;
                RelativeLayout layout1 = (RelativeLayout) findCachedView(R.id.tv_energy_double_reward_container);
                if (layout1 != null) {
                    // Fallback when the ad has not reported back within 6 seconds
                    layout1.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // Acts only if resultAction has not cleared the flag in the meantime.
                            // It then drops the slot's poster and lets DebouncedToggle.toggle
                            // decide: true counts as a shown ad and also claims the reward, while
                            // false reports a failure.
                            if (isAdLoading.element) {
                                PosterLoader.INSTANCE.removePoster(TabIdHelper.instance.getTabId(getAdSlot(EnergyRewardActivity.this)));
                                if (DebouncedToggle.INSTANCE.toggle(TabIdHelper.instance.getTabId(getAdSlot(EnergyRewardActivity.this)))) {
                                    handleRewardAdResult(EnergyRewardActivity.this, true);
                                    claimReward(EnergyRewardActivity.this);
                                } else {
                                    handleRewardAdResult(EnergyRewardActivity.this, false);
                                }
                            }
                        }
                    }, 6000L);
                }
            }
        };
        Function1<Boolean, Unit> resultAction = new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isAdShown) {
                invoke(isAdShown.booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean isAdShown) {
                // Clearing the flag first stops the 6-second fallback from reporting a second
                // outcome.
                isAdLoading.element = false;
                handleRewardAdResult(EnergyRewardActivity.this, isAdShown);
            }
        };
        Function0<Unit> closeAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            // Closing from the ad sets result 11 before finishing.
            public final void invoke_2() {
                cancelRewardFlow(EnergyRewardActivity.this);
                EnergyRewardActivity.this.finish();
            }
        };
        AdHelper.showRewardAd$default(helper, context, tabId, loadAction, resultAction, null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                claimReward(EnergyRewardActivity.this);
            }
        }, closeAction, 16, null);
    }

    /**
     * Hides the loader, then on failure shows an error toast and enables the double button again;
     * on success it marks adPending instead. It does nothing once the activity is finishing.
     */
    private final void onRewardAdResult(boolean success) {
        if (isFinishing()) {
            return;
        }
        LoadingView view = (LoadingView) findCachedView(R.id.loading_view);
        if (view != null) {
            view.hide();
        }
        if (!success) {
            Integer tabId = TabIdHelper.instance.getTabId(adSlot);
            // The error text is ct when the slot's recorded status is AdErrorCode.FBD, and i6
            // otherwise; a null tab id also gives i6.
            int errorRes = tabId != null && StatusRegistry.INSTANCE.getStatus(tabId.intValue()) == AdErrorCode.FBD ? R.string.ct : R.string.i6;
            TipPresenter toast = TipPresenter.instance;
            Context applicationContext = getApplicationContext();
            String string = getApplicationContext().getString(errorRes);
            Intrinsics.checkNotNullExpressionValue(string, "applicationContext.getString(errorString)");
            toast.showToastWithDuration(applicationContext, string, 0);
            RelativeLayout layout = (RelativeLayout) findCachedView(R.id.tv_energy_double_reward_container);
            if (layout != null) {
                layout.setEnabled(true);
            }
            // With the try-again flag on, the double button's label switches to i5 for the next
            // attempt.
            if (AppConfig3.instance.isRewardTryAgainEnabled()) {
                TextView view1 = (TextView) findCachedView(R.id.tv_double_action);
                if (view1 != null) {
                    view1.setText(AppContext.INSTANCE.getContext().getString(R.string.i5));
                }
            }
        } else {
            // Success leaves the button disabled; onPause enables it again the next time the
            // activity pauses.
            adPending = true;
        }
    }

    /**
     * Enables the double button once after a successful ad result, then clears the flag so that
     * later pauses leave the button alone.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (adPending) {
            adPending = false;
            RelativeLayout layout = (RelativeLayout) findCachedView(R.id.tv_energy_double_reward_container);
            if (layout != null) {
                layout.setEnabled(true);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until the close icon's animation sets backAllowed. After that it reports
        // the back and exits with result 12, as the close button does.
        if (backAllowed) {
            if (Intrinsics.areEqual((Object) rewardType, (Object) "prize_wheel")) {
                LuckyReporter.INSTANCE.reportPopupBack("Back", resolveRewardLabel());
            } else {
                EnergyTracker.instance.trackEnergyPopupBack("Back", resolveCategory());
            }
            setResult(12, this.buildResults());
            super.onBackPressed();
        }
    }

    /**
     * Asks GoldManager to grant rewardNum × extraTimes of the reward type, then finishes with
     * result 11 whether the request succeeds or fails. For example, rewardNum 20 with extraTimes 2
     * requests 40. A null type, or a product of 0, finishes at once without any request.
     */
    private final void claimGoldReward() {
        String type = rewardType;
        if (type != null) {
            int num = rewardNum;
            int total = extraTimes * num;
            // Covers a zero count or multiplier, and any product that wraps negative in int
            // arithmetic.
            if (total <= 0) {
                setCancelResult();
                finish();
                return;
            }
            LoadingView view = (LoadingView) findCachedView(R.id.loading_view);
            if (view != null) {
                view.show();
            }
            // The request runs on the io scheduler and delivers on the main thread, so both
            // callbacks can touch views. Adding it to disposables lets onDestroy dispose it.
            disposables.add(GoldManager.reward$default(GoldManager.companion.getInstance(), type, total, null, 4, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) {
                    onSuccess((GoldResponseData) o);
                }

                public final void onSuccess(GoldResponseData data) {
                    LoadingView view = (LoadingView) findCachedView(R.id.loading_view);
                    if (view != null) {
                        view.hide();
                    }
                    cancelRewardFlow(EnergyRewardActivity.this);
                    EnergyRewardActivity.this.finish();
                }
            }, new Consumer() {
                @Override
                public void accept(Object o) {
                    onError((Throwable) o);
                }

                public final void onError(Throwable th) {
                    th.printStackTrace();
                    String message = th.getMessage();
                    String str = "";
                    // A null message becomes the empty string before the limit check.
                    if (message == null) {
                        message = str;
                    }
                    EnergyLimitChecker.instance.isEnergyLimitError(message);
                    LoadingView view = (LoadingView) findCachedView(R.id.loading_view);
                    if (view != null) {
                        view.hide();
                    }
                    cancelRewardFlow(EnergyRewardActivity.this);
                    EnergyRewardActivity.this.finish();
                }
            }));
        } else {
            setCancelResult();
            Unit unit = Unit.INSTANCE;
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The gold request is disposed before the activity goes, so its callbacks do not run
        // afterwards. The posters for adSlot and defaultAdSlot are dropped too.
        LoadingView view = (LoadingView) findCachedView(R.id.loading_view);
        if (view != null) {
            view.hide();
        }
        disposables.clear();
        PosterLoader.INSTANCE.removePoster(TabIdHelper.instance.getTabId(adSlot));
        PosterLoader.INSTANCE.removePoster(TabIdHelper.instance.getTabId(defaultAdSlot));
        super.onDestroy();
    }

    /**
     * Result code 11 is used by the ad's close callback and by every exit from claimGoldReward.
     */
    private final void setCancelResult() {
        setResult(11, buildResults());
    }

    /**
     * Stages the entry: the mask at once, the background at 200 ms, the light background at 400
     * ms, the reward text at 1070 ms, the button group at 3030 ms and the close icon at 3800 ms.
     * Each step sets the animation, makes the view visible and starts it.
     */
    private final void playEntryAnimations() {
        final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.r);
        final Animation animation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.q);
        final Animation animation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.u);
        final Animation animation4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.v);
        final Animation animation5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.s);
        final Animation animation6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.t);
        FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.fl_bg_mask);
        if (frameLayout != null) {
            frameLayout.setAnimation(animation);
        }
        FrameLayout frameLayout2 = (FrameLayout) findCachedView(R.id.fl_bg_mask);
        if (frameLayout2 != null) {
            frameLayout2.setVisibility(View.VISIBLE);
        }
        FrameLayout frameLayout3 = (FrameLayout) findCachedView(R.id.fl_bg_mask);
        if (frameLayout3 != null) {
            frameLayout3.startAnimation(animation);
        }
        ImageView imageView = (ImageView) findCachedView(R.id.energyRewardBg);
        if (imageView != null) {
            imageView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ImageView imageView4 = (ImageView) findCachedView(R.id.energyRewardBg);
                    if (imageView4 != null) {
                        imageView4.setAnimation(animation2);
                    }
                    ImageView imageView5 = (ImageView) findCachedView(R.id.energyRewardBg);
                    if (imageView5 != null) {
                        imageView5.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView6 = (ImageView) findCachedView(R.id.energyRewardBg);
                    if (imageView6 != null) {
                        imageView6.startAnimation(animation2);
                    }
                }
            }, 200);
        }
        ImageView imageView4 = (ImageView) findCachedView(R.id.imgv_energy_light_bg);
        if (imageView4 != null) {
            imageView4.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ImageView imageView5 = (ImageView) findCachedView(R.id.imgv_energy_light_bg);
                    if (imageView5 != null) {
                        imageView5.setAnimation(animation3);
                    }
                    ImageView imageView6 = (ImageView) findCachedView(R.id.imgv_energy_light_bg);
                    if (imageView6 != null) {
                        imageView6.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView7 = (ImageView) findCachedView(R.id.imgv_energy_light_bg);
                    if (imageView7 != null) {
                        imageView7.startAnimation(animation3);
                    }
                }
            }, 400);
        }
        TextView textView = (TextView) findCachedView(R.id.tv_energy_reward_num);
        if (textView != null) {
            textView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    TextView textView5 = (TextView) findCachedView(R.id.tv_energy_reward_num);
                    if (textView5 != null) {
                        textView5.setAnimation(animation4);
                    }
                    TextView textView6 = (TextView) findCachedView(R.id.tv_energy_reward_num);
                    if (textView6 != null) {
                        textView6.setVisibility(View.VISIBLE);
                    }
                    TextView textView7 = (TextView) findCachedView(R.id.tv_energy_reward_num);
                    if (textView7 != null) {
                        textView7.startAnimation(animation4);
                    }
                }
            }, 1070);
        }
        LinearLayout linearLayout = (LinearLayout) findCachedView(R.id.ll_btn_group);
        if (linearLayout != null) {
            linearLayout.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    LinearLayout linearLayout5 = (LinearLayout) findCachedView(R.id.ll_btn_group);
                    if (linearLayout5 != null) {
                        linearLayout5.setAnimation(animation5);
                    }
                    LinearLayout linearLayout6 = (LinearLayout) findCachedView(R.id.ll_btn_group);
                    if (linearLayout6 != null) {
                        linearLayout6.setVisibility(View.VISIBLE);
                    }
                    LinearLayout linearLayout7 = (LinearLayout) findCachedView(R.id.ll_btn_group);
                    if (linearLayout7 != null) {
                        linearLayout7.startAnimation(animation5);
                    }
                }
            }, 3030);
        }
        ImageView imageView5 = (ImageView) findCachedView(R.id.imgv_energy_close);
        if (imageView5 != null) {
            imageView5.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // Only this animation enables the back key, so back stays ignored for at least
                    // 3800 ms plus the length of this animation.
                    animation6.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            setBackAllowed(EnergyRewardActivity.this, true);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                    });
                    ImageView imageView6 = (ImageView) findCachedView(R.id.imgv_energy_close);
                    if (imageView6 != null) {
                        imageView6.setAnimation(animation6);
                    }
                    ImageView imageView7 = (ImageView) findCachedView(R.id.imgv_energy_close);
                    if (imageView7 != null) {
                        imageView7.setVisibility(View.VISIBLE);
                    }
                    ImageView imageView8 = (ImageView) findCachedView(R.id.imgv_energy_close);
                    if (imageView8 != null) {
                        imageView8.startAnimation(animation6);
                    }
                }
            }, 3800);
        }
    }

    /**
     * Reveals the native ad view with animation t, the same one the close icon uses. It is reached
     * only when the native ad reports that it was shown.
     */
    private final void animateAdIn() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.t);
        WKBaseMaterialViewCompat wKBaseMaterialViewCompat = (WKBaseMaterialViewCompat) findCachedView(R.id.adView);
        if (wKBaseMaterialViewCompat != null) {
            wKBaseMaterialViewCompat.setAnimation(animation);
        }
        WKBaseMaterialViewCompat wKBaseMaterialViewCompat2 = (WKBaseMaterialViewCompat) findCachedView(R.id.adView);
        if (wKBaseMaterialViewCompat2 != null) {
            wKBaseMaterialViewCompat2.setVisibility(View.VISIBLE);
        }
        WKBaseMaterialViewCompat wKBaseMaterialViewCompat3 = (WKBaseMaterialViewCompat) findCachedView(R.id.adView);
        if (wKBaseMaterialViewCompat3 != null) {
            wKBaseMaterialViewCompat3.startAnimation(animation);
        }
    }

    /**
     * Returns the count and type to the caller. Every setResult in this class and in its listeners
     * uses this intent.
     */
    private final Intent buildResults() {
        Intent intent = new Intent();
        intent.putExtra("REWARD_NUM", rewardNum);
        intent.putExtra("REWARD_TYPE", rewardType);
        return intent;
    }

    /**
     * Each button, ad and claim path calls this, so the a2/a4 exit transition and the "close"
     * report follow every one of them, including claims and the Again and login buttons.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.a2, R.anim.a4);
        TaskEnergyManager.INSTANCE.reportClaimEnergyPopup("close", resolveReportType(), resolveSource());
    }

    /**
     * Looks each id up once and reuses the view after that. A missing view is stored as null, and
     * because get then returns null, the lookup is repeated on every call.
     */
    @Override
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Starts the popup for a result with request code 10, passing the four extras and the a2/a4
     * enter transition that finish reverses.
     */
    public static final class Launcher {

        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The outcome comes back to this activity's onActivityResult with request code 10.
         */
        public final void launch(Activity activity, String source, String type, int rewardNum, int extraTimes) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(type, "type");
            Context context = activity;
            ActivityOptionsCompat makeCustomAnimation = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.a2, R.anim.a4);
            Intrinsics.checkNotNullExpressionValue(makeCustomAnimation, "ActivityOptionsCompat.ma\u2026e_out_scale\n            )");
            Intent intent = new Intent(context, EnergyRewardActivity.class);
            intent.putExtra("REWARD_TYPE", type);
            intent.putExtra("REWARD_SOURCE", source);
            intent.putExtra("REWARD_NUM", rewardNum);
            intent.putExtra("REWARD_X_EXTRA_TIMES", extraTimes);
            ActivityCompat.startActivityForResult(activity, intent, 10, makeCustomAnimation.toBundle());
        }

        public final void launch(Fragment fragment, String source, String type, int rewardNum, int extraTimes) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(type, "type");
            // A fragment with no context, for example one that is not attached, launches nothing
            // and gives no sign of it.
            Context context = fragment.getContext();
            if (context != null) {
                ActivityOptionsCompat makeCustomAnimation = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.a2, R.anim.a4);
                Intrinsics.checkNotNullExpressionValue(makeCustomAnimation, "ActivityOptionsCompat.ma\u2026t_scale\n                )");
                Intent intent = new Intent(context, EnergyRewardActivity.class);
                intent.putExtra("REWARD_TYPE", type);
                intent.putExtra("REWARD_SOURCE", source);
                intent.putExtra("REWARD_NUM", rewardNum);
                intent.putExtra("REWARD_X_EXTRA_TIMES", extraTimes);
                fragment.startActivityForResult(intent, 10, makeCustomAnimation.toBundle());
            }
        }
    }
}
