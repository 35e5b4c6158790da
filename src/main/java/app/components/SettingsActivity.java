/*
 * Settings screen with a notification bar switch, a drink reminder switch, a back button, and a
 * logout entry shown only to a logged-in user. onCreate lays out the view, styles the status bar
 * with ImmersionBar and wires the controls. Clicks go through an AspectManager hook, with
 * handleClick reacting by view id. Logout takes two steps: the button opens a confirm dialog, and
 * its listener calls triggerLogout, which checks the network and starts a SignInPresenter sign-out
 * that finishes the screen on success. showLoading and hideLoading implement SignInView for that
 * presenter, and onDestroy releases the dialogs, disposables and presenter.
 */
package app.components;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.gyf.immersionbar.ImmersionBar;

import app.ads.AppVersion;
import app.ads.AppSettings;
import app.ads.AspectManager;
import app.ads.BaseView;
import app.ads.CachedViewActivity;
import app.ads.CommonCusDialog;
import app.ads.DrinkWaterManager;
import app.ads.EventTracker5;
import kotlin.jvm.functions.Function1;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ads.LoadingDialog;
import app.ads.LoginSession;
import app.ads.LoginTracker;
import app.ads.SignInPresenter;
import app.ads.TipPresenter;
import kotlin.Unit;
import app.ads.PanelTask;

import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;
import io.reactivex.disposables.CompositeDisposable;

public final class SettingsActivity extends CachedViewActivity implements View.OnClickListener, SignInPresenter.SignInView {
    /**
     * Created on the first showLoading, reused after that, and cleared to null in onDestroy.
     */
    private LoadingDialog loadingDialog;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Null until logout passes the network check; each logout attempt replaces it with a new
     * presenter.
     */
    private SignInPresenter logoutHelper;
    /**
     * Created once on the first showCommonDialog and reused for later taps.
     */
    private CommonCusDialog commonDialog;
    private HashMap viewCache28;
    private static JoinPoint.JoinPointSignature onClickJoinPoint;

    public static final void triggerLogout(SettingsActivity settingsActivity) {
        // Static bridge so the dialog listener, a separate class, can reach the private logout
        // method.
        settingsActivity.logout();
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.av);
        ImmersionBar immersionBar = ImmersionBar.with(this);
        Intrinsics.checkNotNull(immersionBar, "this");
        // ImmersionBar applies the status bar color, dark icons and system window fitting only
        // when init runs at the end of the chain.
        immersionBar.statusBarColor(R.color.jq).fitsSystemWindows(true).statusBarDarkFont(true).init();
        // Order matters: initViews presets the switch from the stored flag before initListeners
        // attaches its listener. Without that order, the preset would trigger the listener and
        // write the flag back.
        initViews();
        initListeners();
        initDrink();
    }

    private final void initViews() {
        SwitchCompat switchCompat = (SwitchCompat) findCachedView(R.id.sw_notification);
        if (switchCompat != null) {
            switchCompat.setChecked(AppSettings.getBooleanValue());
        }
        // The logout entry is shown or hidden from the login state read once at creation; it is
        // not refreshed if that state changes while the screen is open.
        if (LoginSession.INSTANCE.isLoggedIn()) {
            TextView textView = (TextView) findCachedView(R.id.tv_logout);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        TextView textView2 = (TextView) findCachedView(R.id.tv_logout);
        if (textView2 != null) {
            textView2.setVisibility(View.GONE);
        }
    }

    private final void initListeners() {
        ((ImageView) findCachedView(R.id.iv_back)).setOnClickListener(this);
        ((TextView) findCachedView(R.id.tv_logout)).setOnClickListener(this);
        SwitchCompat switchCompat = (SwitchCompat) findCachedView(R.id.sw_notification);
        if (switchCompat != null) {
            switchCompat.setOnCheckedChangeListener(new SettingsActivity$NotificationSwitchListener(this));
        }
    }

    private final void initDrink() {
        SwitchCompat switchCompat = (SwitchCompat) findCachedView(R.id.sw_drink);
        Intrinsics.checkNotNull(switchCompat, "sw_drink");
        // The drink switch is preset before its listener is attached, so the initial state is not
        // saved back.
        switchCompat.setChecked(DrinkWaterManager.instance.isDrinkPushEnabled());
        ((SwitchCompat) findCachedView(R.id.sw_drink)).setOnCheckedChangeListener(new SettingsActivity$DrinkSwitchListener(this));
    }

    @Override 
    public void onDestroy() {
        super.onDestroy();
        // Disposes anything added to the set.
        this.compositeDisposable.clear();
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        this.loadingDialog = null;
        CommonCusDialog commonCusDialog = this.commonDialog;
        if (commonCusDialog != null) {
            // Dropping the confirm listener releases the activity reference it holds.
            commonCusDialog.setConfirmListener(null);
        }
        SignInPresenter signInPresenter = this.logoutHelper;
        if (signInPresenter != null) {
            signInPresenter.detachView(false);
        }
    }

    public static final void handleClick(SettingsActivity settingsActivity, View view, JoinPoint joinPoint) {
        // A null view gives a null id, so neither branch runs.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf != null && valueOf.intValue() == R.id.iv_back) {
            EventTracker5.INSTANCE.trackSettingCloseTouch("Back");
            settingsActivity.finish();
        } else if (valueOf != null && valueOf.intValue() == R.id.tv_logout) {
            // The tap only opens the confirm dialog; logging out waits for its confirm button.
            settingsActivity.showCommonDialog();
            LoginTracker.INSTANCE.trackMeLogoutTouch();
        }
    }

    @Override 
    public void onClick(View view) {
        JoinPoint makeJoinPoint = JoinPointFactory.makeJoinPoint(onClickJoinPoint, this, this, view);
        // The wrapped task carries this activity, the view and the join point; handleClick holds
        // the reaction.
        AspectManager.getInstance().hookViewClick(new PanelTask(new Object[]{this, view, makeJoinPoint}).linkClosureAndJoinPoint(69648));
    }

    private final void logout() {
        AppVersion appInfo4 = AppVersion.INSTANCE;
        Context context = this;
        // With no network the user gets a toast and no presenter is created, so onDestroy has
        // nothing to detach.
        if (!appInfo4.isNetworkAvailable(context)) {
            TipPresenter tipPresenter = TipPresenter.instance;
            String string = getString(R.string.or);
            Intrinsics.checkNotNull(string, "getString(R.string.network_error)");
            tipPresenter.showToast(context, string);
            return;
        }
        this.logoutHelper = new SignInPresenter(null, 1, null);
        SignInPresenter signInPresenter = this.logoutHelper;
        if (signInPresenter != null) {
            // Attached before the callback is set and sign-out starts; onDestroy detaches it.
            signInPresenter.attachView((BaseView) this, context);
        }
        SignInPresenter signInPresenter2 = this.logoutHelper;
        if (signInPresenter2 != null) {
            // Closes the screen when sign-out succeeded, otherwise shows an error toast
            final class LogoutCallback extends Lambda implements Function1 {
                LogoutCallback() {
                    super(1);
                }

                @Override 
                public Object invoke(Object o) {
                    invoke((Boolean) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(Boolean z) {
                    // Only an explicit true finishes the screen; false and null both show the
                    // failure toast.
                    if (Intrinsics.areEqual(z, Boolean.valueOf(true))) {
                        SettingsActivity.this.finish();
                        return;
                    }
                    TipPresenter tipPresenter2 = TipPresenter.instance;
                    Context context2 = SettingsActivity.this;
                    String string2 = context2.getString(R.string.w2);
                    Intrinsics.checkNotNull(string2, "getString(R.string.trd_logout_facebook_failed)");
                    tipPresenter2.showToast(context2, string2);
                }
            }
            signInPresenter2.setLoginCallback(new LogoutCallback());
        }
        SignInPresenter signInPresenter3 = this.logoutHelper;
        if (signInPresenter3 != null) {
            signInPresenter3.signOut(this, "");
        }
    }

    @Override 
    public void onBackPressed() {
        super.onBackPressed();
        // super runs first, so the screen is already finishing when the system-back event is
        // tracked.
        EventTracker5.INSTANCE.trackSettingCloseTouch("Sys");
    }

    @Override 
    public void showLoading(String loadingMsg) {
        Intrinsics.checkNotNullParameter(loadingMsg, "loadingMsg");
        // The dialog is created even while finishing, but shown only when the activity is not
        // finishing and the dialog is not already visible. Repeated calls therefore neither stack
        // nor change an open message.
        if (this.loadingDialog == null) {
            this.loadingDialog = new LoadingDialog(this);
        }
        if (!isFinishing()) {
            LoadingDialog loadingDialog = this.loadingDialog;
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                LoadingDialog loadingDialog2 = this.loadingDialog;
                if (loadingDialog2 != null) {
                    loadingDialog2.showMessage(loadingMsg);
                }
            }
        }
    }

    @Override 
    public void hideLoading() {
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private final void showCommonDialog() {
        if (this.commonDialog == null) {
            this.commonDialog = new CommonCusDialog(this);
        }
        CommonCusDialog commonCusDialog = this.commonDialog;
        if (commonCusDialog != null) {
            // Title and action are reset on every show, since the dialog instance is reused.
            commonCusDialog.setTitleAndAction(getString(R.string.w1), "trd_facebook");
        }
        CommonCusDialog commonCusDialog2 = this.commonDialog;
        if (commonCusDialog2 != null) {
            commonCusDialog2.setConfirmListener(new SettingsActivity$CommonDialogListener(this));
        }
        if (!isFinishing()) {
            CommonCusDialog commonCusDialog3 = this.commonDialog;
            // The isShowing check keeps a double tap from showing the same dialog twice.
            if (commonCusDialog3 == null || !commonCusDialog3.isShowing()) {
                CommonCusDialog commonCusDialog4 = this.commonDialog;
                if (commonCusDialog4 != null) {
                    commonCusDialog4.show();
                }
            }
        }
    }

    @Override 
    public View findCachedView(int i) {
        // Same lazy cache as the battery guide: ids not found are stored as null and looked up
        // again next time.
        if (this.viewCache28 == null) {
            this.viewCache28 = new HashMap();
        }
        View view = (View) this.viewCache28.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache28.put(Integer.valueOf(i), view);
        }
        return view;
    }

    // Builds the static join point used by the click aspect
    private static void initJoinPoints() {
        JoinPointFactory joinPointFactory = new JoinPointFactory("SettingsActivity.kt", SettingsActivity.class);
        onClickJoinPoint = joinPointFactory.makeStaticPart("method-execution", joinPointFactory.makeSignature("1", "onClick", "health.steptracker.pedometer.free.mine.view.SettingsActivity", "android.view.View", "v", "", "void"), 86);
    }

    static {
        initJoinPoints();
    }
}
