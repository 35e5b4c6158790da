/*
 * Drives social sign-in and sign-out for an attached BaseView. signIn replaces the current
 * platform client, lets createLoginClient register a PlatformAuthCallback on it, then starts the
 * login; onActivityResult must be forwarded so that client receives activity results. signOut
 * signs out of the stored user's platform, then calls the server logout. On success it clears the
 * local session and related caches before reporting through loginCallback. The loading indicator
 * is shown at the start of both flows, and both listeners are dropped on detachView.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import health.steptracker.pedometer.free.login.model.bean.TrdUserInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class SignInPresenter extends BasePresenter<BaseView> {
    public static final Companion companion = new Companion(null);

    private final EventTracker9 dp;
    /**
     * Only the client from the latest signIn is kept. It stays set after login finishes and
     * receives every forwarded activity result.
     */
    private SignInPlatform loginClient;
    private Function1<? super Boolean, Unit> loginCallback;
    private SignInCallback<TrdUserInfo> userListener;

    public SignInPresenter(EventTracker9 dp) {
        super();
        Intrinsics.checkNotNullParameter(dp, "dp");
        this.dp = dp;
    }

    // Accessors used by PlatformAuthCallback.
    public static final void dismissProgressOf(SignInPresenter presenter) {
        presenter.dismissProgress();
    }

    public static final boolean isViewAttached(SignInPresenter presenter) {
        return presenter.isViewAttached();
    }

    @Override
    public void detachView(boolean z) {
        super.detachView(z);
        // Results arriving after this point still run their remaining steps but notify no
        // listener.
        loginCallback = null;
        userListener = null;
    }

    public final void signIn(Activity activity, SocialPlatform platform, String source) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(platform, "platform");
        Logger8.log("young_sign", "signIn " + platform.getPlatformName());
        showMessage("");
        dp.logEvent("login_start_v2", "platform", platform.getPlatformName());
        // The previous client is cleared before being replaced, so at most one platform client is
        // held at a time.
        SignInPlatform signInPlatform = loginClient;
        if (signInPlatform != null) {
            signInPlatform.clear();
        }
        // createLoginClient has already called signIn(activity, callback) on the new client, so
        // logIn runs only after the callback is registered. An unsupported platform name gives
        // null, and no login starts.
        loginClient = createLoginClient(activity, platform.getPlatformName(), source);
        if (loginClient != null) {
            loginClient.logIn();
        }
    }

    public final void signOut(Activity activity, String source) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Logger8.log("young_sign", "signOut}");
        showMessage("");
        TrdUserInfo trdUserInfo = LoginSession.INSTANCE.getUserInfo();
        String platformName = trdUserInfo != null ? trdUserInfo.getPlatformName() : null;
        CharSequence sequence = platformName;
        // Platform-side sign-out runs only when a stored user has a non-blank platform name; the
        // server logout below runs either way.
        if (!(sequence == null || StringUtils.isBlank(sequence))) {
            SignInPlatform signInPlatform = createLoginClient(activity, platformName, source);
            if (signInPlatform != null) {
                signInPlatform.signOut();
            }
        }
        addDisposable(LoginApi.INSTANCE
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            SignInPresenter.this.dismissProgress();
                            String e = result.getAuthToken();
                            // Logout counts as successful only when the server returns a non-empty
                            // auth token and error code 0. Anything else leaves local state
                            // untouched and reports false.
                            if (((TextUtils.isEmpty(e) ^ true) == false || result.getErrorCode() != 0)) {
                                Function1<Boolean, Unit> callback = SignInPresenter.this.getLoginCallback();
                                if (callback != null) {
                                    callback.invoke(false);
                                }
                            } else {
                                // saveLastUser is called while the user info is still present,
                                // before saveUserInfo(null) clears it.
                                LoginSession.INSTANCE.saveLastUser();
                                LoginSession.INSTANCE.saveUserInfo(null);
                                LoginSession.INSTANCE.setLoggedIn(false);
                                // Besides the session, the daily sign value, the task energy cache
                                // and the gift pop flag are reset, and the Facebook SDK session is
                                // logged out. onLogout then receives the auth token from the
                                // logout response.
                                KeyValueStore4.INSTANCE
                                        .getStore("DAILY_SIGN_KV")
                                        .remove("DAILY_SIGN_BEAN");
                                TaskEnergyManager.INSTANCE.clearCache();
                                OperationManager.INSTANCE.setNewGiftPopShown(false);
                                com.facebook.login.LoginManager.getInstance().logOut();
                                LoginSession.INSTANCE.onLogout(e);
                                // A null platform name is tracked as "".
                                LoginTracker.INSTANCE.trackLoginStatus(SignInPresenter.this.getDp(), platformName == null ? "" : platformName, false);
                                Function1<Boolean, Unit> callback2 = SignInPresenter.this.getLoginCallback();
                                if (callback2 != null) {
                                    callback2.invoke(true);
                                }
                            }
                        },
                        throwable -> {
                            SignInPresenter.this.dismissProgress();
                            throwable.printStackTrace();
                            Function1<Boolean, Unit> callback = SignInPresenter.this.getLoginCallback();
                            if (callback != null) {
                                callback.invoke(false);
                            }
                        }
                ));
    }

    /**
     * Maps a platform name to a Google or Facebook client by comparing it with the names from
     * SocialPlatform; any other name returns null. A returned client already has a fresh
     * PlatformAuthCallback bound to this presenter and source.
     */
    private final SignInPlatform createLoginClient(Activity activity, String platformName, String source) {
        SignInPlatform signInPlatform = null;
        if (Intrinsics.areEqual(platformName, SocialPlatform.GOOGLE.getPlatformName())) {
            signInPlatform = new GoogleLoginPlatform();
        } else if (Intrinsics.areEqual(platformName, SocialPlatform.FACEBOOK.getPlatformName())) {
            signInPlatform = new FacebookSignIn();
        }
        if (signInPlatform != null) {
            signInPlatform.signIn(activity, new PlatformAuthCallback(this, source));
        }
        return signInPlatform;
    }

    private final void showMessage(String str) {
        BaseView view = getView();
        if (view != null) {
            view.showLoading(str);
        }
    }

    private final void dismissProgress() {
        BaseView view = getView();
        if (view != null) {
            view.hideLoading();
        }
    }

    public final Function1<Boolean, Unit> getLoginCallback() {
        return (Function1<Boolean, Unit>) loginCallback;
    }

    public final void setLoginCallback(Function1<? super Boolean, Unit> callback) {
        this.loginCallback = callback;
    }

    public final EventTracker9 getDp() {
        return dp;
    }

    /**
     * Must be called from the host activity for the client to receive results. Nothing happens if
     * no signIn has created a client.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        SignInPlatform signInPlatform = loginClient;
        if (signInPlatform != null) {
            signInPlatform.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public SignInPresenter() {
        this(null, 1, null);
    }

    public interface SignInView extends BaseView {}
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Default-argument constructor: bit 1 of mask substitutes AppLogger.instance for dp. The
     * no-argument constructor above gets its tracker this way, with mask 1.
     */
    public SignInPresenter(EventTracker9 dp, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? AppLogger.instance : dp);
    }

    public final SignInCallback<TrdUserInfo> getUserListener() {
        return userListener;
    }

    public final void setUserListener(SignInCallback<TrdUserInfo> userListener) {
        this.userListener = userListener;
    }
}
