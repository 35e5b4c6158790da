/*
 * Runs the "me" tab: the login/user row, the version, the achievement badges, the weekly report
 * red point and a Google Fit switch. Every row click goes through onClick into the click aspect
 * and ends in the static handleClick, which dispatches on the view id. The Google Fit switch is
 * kept equal to FitPermissionHelper.isAuthorized on resume, on GOOGLE_FIT_REQUEST_RESULT bus
 * events and after either dialog button. onActivityResult only stores a result, and the next
 * onResume acts on it. View lookups share a per-id cache that onDestroyView clears.
 */
package health.steptracker.pedometer.free.mine.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import app.components.AboutPrivacyActivity;
import app.components.AchieveGainedActivity;
import app.components.FeedBackActivity;
import app.components.SettingsActivity;
import app.components.StatureReportActivity;
import app.components.WeeklyReportActivity;

import app.ads.AchieveApi;
import app.ads.AppHolder;
import app.ads.AppInfo;
import app.ads.AppVersion;
import app.ads.AppNavigator;
import app.ads.AspectManager;
import app.ads.MineTask;
import app.ads.ComMsgEvent;
import app.ads.CommonCusDialog;
import io.reactivex.functions.Consumer;
import app.ads.CustomTargetDialog;
import app.ads.EventRegistrar;
import app.ads.EventTracker5;
import app.ads.FitPermissionHelper;
import app.ads.GoldAnalytics;
import app.ads.GoogleFitStats;
import app.ads.HttpMethod;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.Logger;
import app.ads.LoginSession;
import app.ads.LoginTracker;
import app.ads.MinePresenter;
import io.reactivex.Observable;
import app.ads.RoundedCornerTransform;
import app.ads.EventBus;
import app.ads.ScoreDialogHelper;
import app.ads.SignInArgs;
import app.ads.SocialPlatform;
import app.ads.Analytics2;
import kotlin.Pair;
import app.ads.TipPresenter;
import app.ads.UserInfoRequest;

import health.steptracker.pedometer.free.common.base.mvpbase.BMvpFragment;
import health.steptracker.pedometer.free.login.model.bean.PlatformUserInfo;
import health.steptracker.pedometer.free.login.model.bean.TrdUserInfo;
import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean;
import health.steptracker.pedometer.free.widget.ListItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

/**
 * MVP fragment: MinePresenter loads the data, and this class renders it through the
 * AchieveCallback methods onAchievements and onResult.
 */
public final class MineFragment extends BMvpFragment<MinePresenter> implements View.OnClickListener, AchieveApi.AchieveCallback {
    private static JoinPoint.StaticPart joinPointInfo;
    /**
     * Maps view id to the view found for it; created on first lookup and emptied when the view is
     * destroyed, so views from an old layout are never returned.
     */
    private HashMap _$_findViewCache;
    /**
     * Created on the first authorized Google Fit tap and reused afterwards; its listeners are
     * replaced on every show.
     */
    private CommonCusDialog googleFitDialog;
    /**
     * Set by onActivityResult and cleared by handleActivityResult, together with both codes, once
     * the stored result has been looked at.
     */
    private boolean hasPendingResult;
    private Intent intent;
    /**
     * Created on the first step-goal tap that has a context and then reused, so the saved target
     * is reloaded into the same dialog each time.
     */
    private CustomTargetDialog stepGoalDialog;
    /**
     * -1 means no stored result; handleActivityResult acts only when both codes differ from -1.
     */
    private int requestCode = -1;
    private int resultCode = -1;

    static {
        // Built once per class load; onClick reuses this static part for every click on this
        // fragment.
        JoinPointFactory joinPointFactory = new JoinPointFactory("MineFragment.kt", MineFragment.class);
        joinPointInfo = joinPointFactory.makeMethodExecution("method-execution", joinPointFactory.makeMethodSignature("1", "onClick", "health.steptracker.pedometer.free.mine.view.MineFragment", "android.view.View", "v", "", "void"), 168);
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    public void clearViewCache() {
        // Drops the cached references without touching the views; a later lookup searches the
        // current view tree again.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findCachedView(int i) {
        // The cache is created lazily, so calls made before any lookup are cheap.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A cached null is treated like a miss, so an id that findViewById did not find is
        // searched again on the next call.
        if (view == null) {
            View view2 = getView();
            // Before onCreateView or after the view is gone there is nothing to search; null is
            // returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Fills the version and user rows from the stored session first, then starts the Facebook
        // refresh, which redraws the same rows when it finishes.
        showUserInfo();
        fetchFacebookProfile();
    }

    /**
     * loadSteps (the achievements gained at 1000, 2000 and 5000 steps) comes before startLoad.
     * setUserVisibleHint uses the same order.
     */
    @Override
    public void bindListeners() {
        MinePresenter minePresenter = (MinePresenter) getPresenter();
        if (minePresenter != null) {
            minePresenter.loadSteps();
        }
        MinePresenter minePresenter2 = (MinePresenter) getPresenter();
        if (minePresenter2 != null) {
            minePresenter2.startLoad();
        }
    }

    @Override
    public void initData() {
        ((ListItemView) findCachedView(R.id.cb_step_aims)).setOnClickListener(this);
        ((ListItemView) findCachedView(R.id.cb_step_weight)).setOnClickListener(this);
        ((ListItemView) findCachedView(R.id.cb_weekly_report)).setOnClickListener(this);
        ((ListItemView) findCachedView(R.id.cb_setting)).setOnClickListener(this);
        ((ListItemView) findCachedView(R.id.cb_privacy)).setOnClickListener(this);
        ((ListItemView) findCachedView(R.id.cb_version)).setOnClickListener(this);
        ((ListItemView) findCachedView(R.id.cb_step_user_info)).setOnClickListener(this);
        ((LinearLayout) findCachedView(R.id.achieve_mime)).setOnClickListener(this);
        ((ListItemView) findCachedView(R.id.cb_feedback)).setOnClickListener(this);
        // The Google Fit row and its divider are forced visible, and the switch starts at the
        // current authorization; its toggle clicks also come to this fragment's onClick.
        View findCachedView = findCachedView(R.id.cb_gfit_divider);
        Intrinsics.checkNotNullExpressionValue(findCachedView, "cb_gfit_divider");
        findCachedView.setVisibility(View.VISIBLE);
        ListItemView listItemView = (ListItemView) findCachedView(R.id.cb_gfit);
        Intrinsics.checkNotNullExpressionValue(listItemView, "cb_gfit");
        listItemView.setVisibility(View.VISIBLE);
        ((ListItemView) findCachedView(R.id.cb_gfit)).setSubTitle(getString(R.string.n7));
        ((ListItemView) findCachedView(R.id.cb_gfit)).showSwitch();
        ((ListItemView) findCachedView(R.id.cb_gfit)).setSwitchChecked(FitPermissionHelper.INSTANCE.isAuthorized(getContext()));
        ((ListItemView) findCachedView(R.id.cb_gfit)).setSwitchOnToggleClickListener(this);
        // Records the switch state at setup; a missing row counts as false.
        GoogleFitStats googleFitStats = GoogleFitStats.INSTANCE;
        ListItemView listItemView2 = (ListItemView) findCachedView(R.id.cb_gfit);
        googleFitStats.trackGoogleFitSwitch(listItemView2 != null ? listItemView2.isSwitchChecked() : false);
        EventBus rxBus = EventBus.INSTANCE;
        Observable ofType = rxBus.getSubject().ofType(ComMsgEvent.class);
        Intrinsics.checkNotNullExpressionValue(ofType, "rxBus.ofType(T::class.java)");
        // The subscription is registered under this fragment, and onDestroy unregisters it.
        EventRegistrar.register(ofType.subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                ComMsgEvent event = (ComMsgEvent) o;
                // SIGN_IN and SIGN_OUT redraw the user row; GOOGLE_FIT_REQUEST_RESULT resyncs the
                // switch; every other event is ignored.
                if (event == null) {
                    return;
                }
                switch (event) {
                    case SIGN_IN:
                    case SIGN_OUT:
                        MineFragment.this.showUserInfo();
                        break;
                    case GOOGLE_FIT_REQUEST_RESULT:
                        // The event can arrive while the fragment is detached; getContext is null
                        // then and the sync is skipped.
                        if (MineFragment.this.getContext() != null) {
                            MineFragment.this.syncGoogleFitSwitch();
                        }
                        break;
                    default:
                        break;
                }
            }
        }), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.INSTANCE.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resyncing here catches authorization changes made while another screen was on top, such
        // as the authorization flow started from the Google Fit row.
        syncGoogleFitSwitch();
        // Results are handled here rather than in onActivityResult, so the activity checks below
        // see the resumed state.
        handleActivityResult();
    }

    private final void handleActivityResult() {
        if (this.hasPendingResult && this.requestCode != -1 && this.resultCode != -1) {
            int i = this.requestCode;
            int i2 = this.resultCode;
            // Only requestCode 1001 with resultCode 10 leads to the score dialog, and only while
            // the activity is neither finishing nor destroyed. Example: onActivityResult(1001, 10,
            // data) followed by onResume shows it; (1001, 0, data) only clears the stored state.
            if (i == 1001 && i2 == 10 && getActivity() != null) {
                FragmentActivity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    FragmentActivity activity2 = getActivity();
                    if (activity2 != null && !activity2.isDestroyed()) {
                        ScoreDialogHelper.showScoreDialogIfNeeded(getHostContext());
                    }
                }
            }
            // Cleared for every handled result, matching or not, so one result is never acted on
            // twice.
            this.hasPendingResult = false;
            this.requestCode = -1;
            this.resultCode = -1;
        }
    }

    /**
     * Holds the real click logic for onClick and dispatches on the view id; a null view returns at
     * once.
     */
    public static final void handleClick(MineFragment fragment, View view, JoinPoint joinPoint) {
        Integer id = view != null ? Integer.valueOf(view.getId()) : null;
        if (id == null) {
            return;
        }
        if (id.intValue() == R.id.cb_step_aims) {
            if (fragment.stepGoalDialog == null) {
                CustomTargetDialog dialog = null;
                Context context = fragment.getContext();
                // Without a context the dialog stays null, nothing is shown, and the next tap
                // tries to create it again.
                if (context != null) {
                    dialog = new CustomTargetDialog(context);
                }
                fragment.stepGoalDialog = dialog;
            }
            CustomTargetDialog stepGoalDialog = fragment.stepGoalDialog;
            if (stepGoalDialog != null) {
                // The saved target is reloaded on every show, so the dialog reflects changes made
                // elsewhere since it was built.
                stepGoalDialog.loadSavedTarget();
            }
            CustomTargetDialog stepGoalDialog2 = fragment.stepGoalDialog;
            if (stepGoalDialog2 != null) {
                stepGoalDialog2.show();
            }
            EventTracker5.INSTANCE.trackStepsTouch();
            Analytics2.INSTANCE.track("me_page", new Pair<>("click_module", "step_goal"));
        } else if (id.intValue() == R.id.cb_step_weight) {
            Context context = fragment.getContext();
            if (context != null) {
                StatureReportActivity.Companion.start(context);
                EventTracker5.INSTANCE.trackHeightTouch();
                Analytics2.INSTANCE.track("me_page", new Pair<>("click_module", "height_weight"));
            }
        } else if (id.intValue() == R.id.cb_weekly_report) {
            Context context = fragment.getContext();
            if (context != null) {
                Analytics2.INSTANCE.track("me_page", new Pair<>("click_module", "weekly_report"));
                ListItemView listItemView = (ListItemView) fragment.findCachedView(R.id.cb_weekly_report);
                if (listItemView != null) {
                    listItemView.setRedPointVisibility(false);
                }
                // The red point is hidden on the row itself, and the bus event lets the tab's own
                // indicator clear too, before the report opens with source "me".
                EventBus.INSTANCE.post(ComMsgEvent.ME_TAB_RED_POINT_GONE);
                WeeklyReportActivity.companion.start(context, "me");
            }
        } else if (id.intValue() == R.id.cb_setting) {
            Context context = fragment.getContext();
            if (context != null) {
                Analytics2.INSTANCE.track("me_page", new Pair<>("click_module", "settings"));
                fragment.startActivity(new Intent(context, SettingsActivity.class));
                EventTracker5.INSTANCE.trackSettingTouch();
            }
        } else if (id.intValue() == R.id.cb_privacy) {
            Context context = fragment.getContext();
            if (context != null) {
                fragment.startActivity(new Intent(context, AboutPrivacyActivity.class));
            }
            // Unlike the other rows, privacy is tracked even when there is no context and no
            // activity was started.
            Analytics2.INSTANCE.track("me_page", new Pair<>("click_module", "privacy"));
            EventTracker5.INSTANCE.trackPrivacyTouch();
        } else if (id.intValue() == R.id.cb_version) {
            // The version row has no action.
        } else if (id.intValue() == R.id.cb_step_user_info) {
            // Logged-in users get no action from this row; only logged-out taps open the sign-in
            // prompt.
            if (!LoginSession.INSTANCE.isLoggedIn()) {
                Analytics2.INSTANCE.track("me_page", new Pair<>("click_module", "login"));
                AppNavigator appNavigator = AppNavigator.INSTANCE;
                Context context = fragment.getHostContext();
                SignInArgs signInArgs = new SignInArgs("me_trigger", null, 2, null);
                signInArgs.setTitleText(fragment.getString(R.string.r8));
                appNavigator.showPrompt(context, signInArgs);
                LoginTracker.INSTANCE.trackMeLoginTouch();
            }
        } else if (id.intValue() == R.id.cb_gfit) {
            // The touch and the switch state are tracked before the network check, so offline taps
            // are counted too.
            GoldAnalytics.INSTANCE.trackMeGoogleTouch(AppVersion.INSTANCE.isNetworkAvailable((Context) AppHolder.INSTANCE.getAppContext()));
            Analytics2.INSTANCE.track("me_page", new Pair<>("click_module", "googlefit"));
            GoogleFitStats googleFitStats = GoogleFitStats.INSTANCE;
            ListItemView listItemView = (ListItemView) fragment.findCachedView(R.id.cb_gfit);
            googleFitStats.trackGoogleFitSwitch(listItemView != null ? listItemView.isSwitchChecked() : false);
            // Three outcomes: offline shows a toast; online and not authorized posts
            // GOOGLE_FIT_REQUEST for a bus subscriber to act on; online and authorized opens the
            // dialog whose buttons are GoogleFitToggleClickListener and JoinPointClickListener.
            if (!AppVersion.INSTANCE.isNetworkAvailable((Context) AppHolder.INSTANCE.getAppContext())) {
                TipPresenter toastUtil = TipPresenter.instance;
                Context appContext = (Context) AppHolder.INSTANCE.getAppContext();
                String string = fragment.getString(R.string.or);
                toastUtil.showToast(appContext, string);
            } else if (!FitPermissionHelper.INSTANCE.isAuthorized(fragment.getContext())) {
                EventBus.INSTANCE.post(ComMsgEvent.GOOGLE_FIT_REQUEST);
                Logger.log("RxBus.send(ComMsgEvent.GOOGLE_FIT_REQUEST)");
            } else if (FitPermissionHelper.INSTANCE.isAuthorized(fragment.getContext())) {
                fragment.showGoogleFitDialog();
            }
        } else if (id.intValue() == R.id.achieve_mime) {
            Context context = fragment.getContext();
            if (context != null) {
                Analytics2.INSTANCE.track("me_page", new Pair<>("click_module", "achievement"));
                // Started for a result from this fragment, so the result comes back through
                // onActivityResult and is handled on the next resume.
                AchieveGainedActivity.launcher.startForResult((Fragment) fragment, context, "entry");
            }
        } else if (id.intValue() == R.id.cb_feedback) {
            FeedBackActivity.companion.start(fragment.getHostContext(), "me");
        }
    }

    @Override
    public void onClick(View view) {
        // The click runs through the click aspect, which then calls handleClick.
        JoinPoint joinPoint = JoinPointFactory.createJoinPoint(joinPointInfo, this, this, view);
        AspectManager aspectManager = AspectManager.getInstance();
        Object[] args = {this, view, joinPoint};
        aspectManager.hookViewClick(new MineTask(args).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only stores the result. handleActivityResult reads it in onResume, and a newer result
        // arriving first overwrites it.
        this.hasPendingResult = true;
        this.requestCode = i;
        this.resultCode = i2;
        this.intent = intent;
    }

    @Override
    public void onAchievements(ArrayList<AchieveGainedBean> achievements) {
        // A null or empty list leaves the badges as they were. Only targets 1000, 2000 and 5000
        // have a badge; other targets are skipped, and several beans with the same target are each
        // bound in list order.
        if ((!(achievements == null || achievements.isEmpty())) && achievements != null) {
            Iterator<AchieveGainedBean> it = achievements.iterator();
            while (it.hasNext()) {
                AchieveGainedBean bean = it.next();
                int achieveTarget = bean.getAchieveTarget();
                if (achieveTarget == 1000) {
                    AchieveItemView achieveItemView = (AchieveItemView) findCachedView(R.id.view_achieve_1k);
                    if (achieveItemView != null) {
                        achieveItemView.bindGained(bean);
                    }
                } else if (achieveTarget == 2000) {
                    AchieveItemView achieveItemView2 = (AchieveItemView) findCachedView(R.id.view_achieve_2k);
                    if (achieveItemView2 != null) {
                        achieveItemView2.bindGained(bean);
                    }
                } else if (achieveTarget == 5000) {
                    AchieveItemView achieveItemView3 = (AchieveItemView) findCachedView(R.id.view_achieve_5k);
                    if (achieveItemView3 != null) {
                        achieveItemView3.bindGained(bean);
                    }
                }
            }
        }
    }

    private final void syncGoogleFitSwitch() {
        // Reports "on" or "off" with action "open", then sets the switch; onResume and the
        // GOOGLE_FIT_REQUEST_RESULT event both call this.
        boolean isAuthorized = FitPermissionHelper.INSTANCE.isAuthorized(getContext());
        GoldAnalytics.INSTANCE.trackMeGoogleResult(isAuthorized ? "on" : "off", Boolean.valueOf(AppVersion.INSTANCE.isNetworkAvailable((Context) AppHolder.INSTANCE.getAppContext())), isAuthorized, "open");
        ((ListItemView) findCachedView(R.id.cb_gfit)).setSwitchChecked(isAuthorized);
    }

    private final void showGoogleFitDialog() {
        // Returns early when detached, because the dialog needs a context to be built.
        if (getContext() == null) {
            return;
        }
        if (this.googleFitDialog == null) {
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkNotNullExpressionValue(context, "context!!");
            this.googleFitDialog = new CommonCusDialog(context);
        }
        CommonCusDialog commonCusDialog = this.googleFitDialog;
        if (commonCusDialog != null) {
            // Title, action and both listeners are set again on every call, so the reused dialog
            // always points at this fragment.
            commonCusDialog.setTitleAndAction(getString(R.string.gw), "google_fit");
        }
        CommonCusDialog commonCusDialog2 = this.googleFitDialog;
        if (commonCusDialog2 != null) {
            commonCusDialog2.setConfirmListener(new GoogleFitToggleClickListener(this));
        }
        CommonCusDialog commonCusDialog3 = this.googleFitDialog;
        if (commonCusDialog3 != null) {
            commonCusDialog3.setCancelListener(new JoinPointClickListener(this));
        }
        CommonCusDialog commonCusDialog4 = this.googleFitDialog;
        // A dialog that is already showing is neither shown again nor tracked again, so repeated
        // taps count as one appearance.
        if (commonCusDialog4 != null && !commonCusDialog4.isShowing()) {
            CommonCusDialog commonCusDialog5 = this.googleFitDialog;
            if (commonCusDialog5 != null) {
                commonCusDialog5.show();
            }
            GoldAnalytics.INSTANCE.trackMeLogoutAppear();
            GoogleFitStats.INSTANCE.trackDisconnectDialogShown();
        }
    }

    private final void showUserInfo() {
        if (getContext() == null) {
            return;
        }
        MinePresenter minePresenter = (MinePresenter) getPresenter();
        // Without a presenter the version is null and the row shows empty text.
        String versionName = minePresenter != null ? minePresenter.getVersionName(getContext()) : null;
        ListItemView listItemView = (ListItemView) findCachedView(R.id.cb_version);
        if (versionName == null) {
            versionName = "";
        }
        listItemView.setText(versionName);
        ImageView imageView = null;
        // A logged-in user gets the stored head image, center-cropped with 20 px rounded corners,
        // the nickname in dark text and no right arrow. A logged-out user gets the placeholder
        // image, the login prompt in green and the right arrow.
        if (LoginSession.INSTANCE.isLoggedIn()) {
            TrdUserInfo headUserInfo = LoginSession.INSTANCE.getUserInfo();
            BitmapRequestBuilder placeholder = Glide.with(getContext()).load(headUserInfo != null ? headUserInfo.getHeadImg() : null).asBitmap().transform(new CenterCrop(getContext()), new RoundedCornerTransform(getContext(), 20)).placeholder((int) R.drawable.s2);
            ListItemView listItemView2 = (ListItemView) findCachedView(R.id.cb_step_user_info);
            if (listItemView2 != null) {
                imageView = listItemView2.getLeftImageView();
            }
            // If the user row is missing, imageView is still null when Glide is asked to load into
            // it.
            placeholder.into(imageView);
            ListItemView listItemView3 = (ListItemView) findCachedView(R.id.cb_step_user_info);
            if (listItemView3 != null) {
                TrdUserInfo nameUserInfo = LoginSession.INSTANCE.getUserInfo();
                String nickName = nameUserInfo != null ? nameUserInfo.getNickName() : null;
                listItemView3.setText(nickName == null ? "" : nickName);
            }
            ListItemView listItemView4 = (ListItemView) findCachedView(R.id.cb_step_user_info);
            if (listItemView4 != null) {
                listItemView4.setTextColor(Color.parseColor("#1a1a1a"));
            }
            ListItemView listItemView5 = (ListItemView) findCachedView(R.id.cb_step_user_info);
            if (listItemView5 != null) {
                listItemView5.setRightImageGone(true);
            }
        } else {
            BitmapRequestBuilder placeholder2 = Glide.with(getContext()).load(Integer.valueOf((int) R.drawable.s2)).asBitmap().placeholder((int) R.drawable.s2);
            ListItemView listItemView6 = (ListItemView) findCachedView(R.id.cb_step_user_info);
            if (listItemView6 != null) {
                imageView = listItemView6.getLeftImageView();
            }
            placeholder2.into(imageView);
            ListItemView listItemView7 = (ListItemView) findCachedView(R.id.cb_step_user_info);
            if (listItemView7 != null) {
                String string = getString(R.string.vs);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.trd_login_facebook_tips)");
                listItemView7.setText(string);
            }
            ListItemView listItemView8 = (ListItemView) findCachedView(R.id.cb_step_user_info);
            if (listItemView8 != null) {
                listItemView8.setTextColor(Color.parseColor("#00bc67"));
            }
            ListItemView listItemView9 = (ListItemView) findCachedView(R.id.cb_step_user_info);
            if (listItemView9 != null) {
                listItemView9.setRightImageGone(false);
            }
        }
        // The stored nickname and head image URL are logged, with an empty string in place of
        // null.
        StringBuilder sb = new StringBuilder();
        sb.append("user nick name: ");
        TrdUserInfo userInfo = LoginSession.INSTANCE.getUserInfo();
        String str = userInfo != null ? userInfo.getNickName() : null;
        sb.append(str == null ? "" : str);
        Logger.log(sb.toString());
        StringBuilder sb2 = new StringBuilder();
        sb2.append("user head img: ");
        TrdUserInfo userInfo2 = LoginSession.INSTANCE.getUserInfo();
        String str2 = userInfo2 != null ? userInfo2.getHeadImg() : null;
        sb2.append(str2 == null ? "" : str2);
        Logger.log(sb2.toString());
        // The achievement arrow and the weekly report row are made visible on every redraw,
        // whatever the login state.
        ImageView imageView2 = (ImageView) findCachedView(R.id.iv_achieve_item_right);
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }
        ListItemView listItemView10 = (ListItemView) findCachedView(R.id.cb_weekly_report);
        if (listItemView10 != null) {
            listItemView10.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // Only a true hint reloads; losing visibility does nothing beyond the superclass call.
        if (z) {
            EventTracker5.INSTANCE.trackMeAppear();
            MinePresenter minePresenter = (MinePresenter) getPresenter();
            if (minePresenter != null) {
                minePresenter.loadSteps();
            }
            MinePresenter minePresenter2 = (MinePresenter) getPresenter();
            if (minePresenter2 != null) {
                minePresenter2.startLoad();
            }
        }
    }

    private final void fetchFacebookProfile() {
        // Returns when there is no session, no stored user info or no platform name.
        if (!LoginSession.INSTANCE.isLoggedIn()) {
            return;
        }
        TrdUserInfo userInfo = LoginSession.INSTANCE.getUserInfo();
        if ((userInfo != null ? userInfo.getPlatformName() : null) == null) {
            return;
        }
        TrdUserInfo userInfo2 = LoginSession.INSTANCE.getUserInfo();
        // Only a Facebook login refreshes its profile from the Graph API.
        if (!Intrinsics.areEqual(userInfo2 != null ? (Object) userInfo2.getPlatformName() : null, (Object) SocialPlatform.FACEBOOK.getPlatformName())) {
            return;
        }
        // Asks the Graph API /me for picture, name and email, using the current Facebook access
        // token, and runs the request asynchronously.
        Bundle bundle = new Bundle();
        bundle.putString("fields", "picture,name,email");
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me", bundle, HttpMethod.GET, new UserInfoRequest(new UserInfoRequest.UserInfoCallback() {
            @Override
            public void onUserInfo(PlatformUserInfo info) {
                // Copies the returned nickname, head image and id into the stored user info, with
                // null replaced by "", while the access token is copied as returned.
                TrdUserInfo userInfo3 = LoginSession.INSTANCE.getUserInfo();
                if (userInfo3 != null) {
                    String str = info != null ? info.getNickName() : null;
                    userInfo3.setNickName(str == null ? "" : str);
                }
                if (userInfo3 != null) {
                    String str2 = info != null ? info.getHeadImg() : null;
                    userInfo3.setHeadImg(str2 == null ? "" : str2);
                }
                if (userInfo3 != null) {
                    String userId = info != null ? info.getId() : null;
                    if (userId == null) {
                        userId = "";
                    }
                    userInfo3.setUserId(userId);
                }
                if (userInfo3 != null) {
                    userInfo3.setAccessToken(info != null ? info.getAccessToken() : null);
                }
                // Saved before the redraw, so showUserInfo reads the refreshed values from the
                // session.
                LoginSession.INSTANCE.saveUserInfo(userInfo3);
                FragmentActivity activity = MineFragment.this.getActivity();
                if (activity != null) {
                    // runOnUiThread moves the redraw to the main thread whatever thread delivers
                    // the callback. With no activity the data is still saved, but the screen is
                    // not redrawn.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            MineFragment.this.showUserInfo();
                        }
                    });
                }
            }
        }).getGraphCallback()).executeAsync();
    }

    @Override
    public int getLayoutId() {
        return R.layout.cp;
    }

    @Override
    public void onDataLoaded() {
    }

    /**
     * z true hides the weekly report red point and posts ME_TAB_RED_POINT_GONE; z false shows it
     * and posts ME_TAB_RED_POINT_VISIBLE, so the row and the tab indicator stay in step.
     */
    @Override
    public void onResult(boolean z) {
        ListItemView listItemView = (ListItemView) findCachedView(R.id.cb_weekly_report);
        if (listItemView != null) {
            listItemView.setRedPointVisibility(!z);
        }
        if (!z) {
            EventBus.INSTANCE.post(ComMsgEvent.ME_TAB_RED_POINT_VISIBLE);
        } else {
            EventBus.INSTANCE.post(ComMsgEvent.ME_TAB_RED_POINT_GONE);
        }
    }

    @Override
    public void onViewDestroyed() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared with the view, so a recreated view is looked up again instead of
        // returning views from the destroyed layout.
        clearViewCache();
    }
}
