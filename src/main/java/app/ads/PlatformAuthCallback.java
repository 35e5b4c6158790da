/*
 * Receives the result of a platform sign-in started by SignInPresenter and carries it through to a
 * logged-in session. On platform success it asks LoginServerRequest for a server login. A returned
 * server user is saved in LoginSession, tracked through LoginTracker and passed to the presenter's
 * user listener, while a server failure is rerouted into onError. onSuccess, onError and onCancel
 * each return early if the presenter's view is detached. When they go on, they hide the progress
 * indicator before notifying listeners.
 */
package app.ads;

import health.steptracker.pedometer.free.login.model.bean.PlatformUserInfo;
import health.steptracker.pedometer.free.login.model.bean.TrdUserInfo;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformAuthCallback implements SignInCallback<PlatformUserInfo> {
    /**
     * presenter supplies the view check, progress dismissal, tracker handle and user listener.
     * source is the caller's label, forwarded to each LoginTracker call.
     */
    final SignInPresenter presenter;
    final String source;

    PlatformAuthCallback(SignInPresenter presenter, String str) {
        this.presenter = presenter;
        this.source = str;
    }

    @Override
    public void onStatus(SocialPlatform socialPlatform, boolean z) {
        Intrinsics.checkNotNullParameter(socialPlatform, "platform");
        // Status changes are not handled here; the interface's default behaviour runs instead.
        SignInCallback.SignInCallbackDefaults.onStatus(this, socialPlatform, z);
    }

    @Override
    public void onSuccess(SocialPlatform platform, PlatformUserInfo user) {
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(user, "user");
        if (!SignInPresenter.isViewAttached(presenter)) {
            return;
        }
        Logger8.log("young_sign", "onAuth Success");
        LoginServerRequest request = new LoginServerRequest();
        // A null user means the server refused the login or the request failed. In that case
        // errCode (the server's code, or -1) is wrapped in a "loginServer" SignInError and handed
        // to onError, which checks the view again.
        request.requestLogin(platform, user, (userInfo, errCode) -> {
            SignInPresenter.dismissProgressOf(presenter);
            if (userInfo == null) {
                onError(platform, new SignInError("loginServer", errCode));
            } else {
                StringBuilder append = new StringBuilder().append("login presenter old version: user nick name: ");
                // The old nick name and head image are read and logged before saveUserInfo
                // overwrites them, then read again afterwards. Moving the save earlier would log
                // the new values twice.
                TrdUserInfo oldInfo = LoginSession.INSTANCE.getUserInfo();
                String oldNickName;
                if (oldInfo == null || (oldNickName = oldInfo.getNickName()) == null) {
                    oldNickName = "";
                }
                Logger.log(append.append(oldNickName).toString());
                StringBuilder append2 = new StringBuilder().append("login presenter old version: user head img: ");
                TrdUserInfo oldInfoImg = LoginSession.INSTANCE.getUserInfo();
                String oldHeadImg;
                if (oldInfoImg == null || (oldHeadImg = oldInfoImg.getHeadImg()) == null) {
                    oldHeadImg = "";
                }
                Logger.log(append2.append(oldHeadImg).toString());
                LoginSession.INSTANCE.saveUserInfo(userInfo);
                StringBuilder append3 = new StringBuilder().append("login presenter new version: user nick name: ");
                TrdUserInfo newInfo = LoginSession.INSTANCE.getUserInfo();
                String newNickName;
                if (newInfo == null || (newNickName = newInfo.getNickName()) == null) {
                    newNickName = "";
                }
                Logger.log(append3.append(newNickName).toString());
                StringBuilder append4 = new StringBuilder().append("login presenter new version: user head img: ");
                TrdUserInfo newInfoImg = LoginSession.INSTANCE.getUserInfo();
                String newHeadImg;
                if (newInfoImg == null || (newHeadImg = newInfoImg.getHeadImg()) == null) {
                    newHeadImg = "";
                }
                Logger.log(append4.append(newHeadImg).toString());
                // Session state changes in this order: user info saved, logged-in flag set, then
                // onLogin called with the user's token ("" when it has none). Tracking and
                // listener notification follow.
                LoginSession.INSTANCE.setLoggedIn(true);
                LoginSession loginSession = LoginSession.INSTANCE;
                String token = userInfo.getToken();
                String nonNullToken = token == null ? "" : token;
                String str = nonNullToken;
                loginSession.onLogin(str);
                Logger8.log("young_sign", "onSignInSuccess " + userInfo);
                LoginTracker.INSTANCE.trackLoginStatus(presenter.getDp(), platform.getPlatformName(), true);
                LoginTracker.INSTANCE.trackLoginSuccess(presenter.getDp(), platform.getPlatformName(), source);
                // The listener may be null, for example after detachView cleared it. The login
                // then still completes, but no listener hears of it.
                SignInCallback<TrdUserInfo> userListener = presenter.getUserListener();
                if (userListener != null) {
                    userListener.onSuccess(platform, userInfo);
                }
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onError(SocialPlatform socialPlatform, SignInError error) {
        Intrinsics.checkNotNullParameter(socialPlatform, "platform");
        // onError is reached both directly from the platform and from the server-failure path
        // above; either way nothing happens once the view is detached.
        if (!SignInPresenter.isViewAttached(presenter)) {
            return;
        }
        SignInPresenter.dismissProgressOf(presenter);
        LoginTracker.INSTANCE.trackLoginFailure(presenter.getDp(), socialPlatform.getPlatformName(), error, source);
        SignInCallback<TrdUserInfo> userListener = presenter.getUserListener();
        if (userListener != null) {
            userListener.onError(socialPlatform, error);
        }
        Logger8.log("young_sign", "onAuthFailed");
    }

    @Override
    public void onCancel(SocialPlatform socialPlatform) {
        Intrinsics.checkNotNullParameter(socialPlatform, "platform");
        if (!SignInPresenter.isViewAttached(presenter)) {
            return;
        }
        SignInPresenter.dismissProgressOf(presenter);
        LoginTracker.INSTANCE.trackLoginCancel(presenter.getDp(), socialPlatform.getPlatformName(), source);
        SignInCallback<TrdUserInfo> userListener = presenter.getUserListener();
        if (userListener != null) {
            userListener.onCancel(socialPlatform);
        }
        Logger8.log("young_sign", "onAuth cancel");
    }
}
