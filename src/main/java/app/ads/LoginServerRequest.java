/*
 * Exchanges a social platform's access token for a server login. requestLogin sends the platform
 * auth name and token through LoginApi on the io scheduler and receives the answer on the Android
 * main thread. It then calls the callback once: with a filled TrdUserInfo and the error code on
 * success, with null and the server's error code on rejection, or with null and -1 when the
 * request stream fails. The Companion has no members and takes no part in the request.
 */
package app.ads;

import android.text.TextUtils;

import health.steptracker.pedometer.free.login.model.bean.PlatformUserInfo;
import health.steptracker.pedometer.free.login.model.bean.TrdUserInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

public final class LoginServerRequest {
    public static final Companion companion = new Companion(null);

    /**
     * Both the success and the error handler run on the main thread through observeOn, so the
     * callback is invoked there.
     */
    public final void requestLogin(SocialPlatform platform, PlatformUserInfo userInfo, Function2<? super TrdUserInfo, ? super Integer, Unit> function2) {
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        Intrinsics.checkNotNullParameter(function2, "callback");
        Logger8.log("young_sign", "start LoginServer " + userInfo.getPlatformName() + ", " + userInfo.getNickName());
        String authName = platform.getAuthName();
        String accessToken = userInfo.getAccessToken();
        // A null access token throws a NullPointerException before any request is sent, so
        // userInfo must already carry a token.
        if (accessToken == null) {
            Intrinsics.throwNpe();
        }
        LoginApi.INSTANCE
                .login(authName, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            String authToken = response.getAuthToken();
                            // Success needs both a non-empty auth token and error code 0. A token
                            // with a nonzero code, or code 0 with an empty token, takes the
                            // failure branch below.
                            if (((TextUtils.isEmpty(authToken) ^ true) && response.getErrorCode() == 0)) {
                                // The fields are set right after construction from two sources.
                                // The auth token, user id and login type come from the server
                                // response. The platform name, nick name, head image, access token
                                // and email come from the platform profile, with a null platform
                                // name or access token replaced by "".
                                TrdUserInfo trdUserInfo = new TrdUserInfo("", "", "", "", null, null, 0, null, 240, null);
                                String platformName = userInfo.getPlatformName();
                                trdUserInfo.setPlatformName(platformName == null ? "" : platformName);
                                trdUserInfo.setAuthToken(response.getAuthToken());
                                trdUserInfo.setUserId(response.getUserId());
                                trdUserInfo.setLoginType(response.getLoginType());
                                trdUserInfo.setNickName(userInfo.getNickName());
                                trdUserInfo.setHeadImg(userInfo.getHeadImg());
                                String token = userInfo.getAccessToken();
                                trdUserInfo.setAccessToken(token == null ? "" : token);
                                trdUserInfo.setEmail(userInfo.getEmail());
                                Logger8.log("young_sign", "start LoginServer success");
                                function2.invoke(trdUserInfo, response.getErrorCode());
                                return;
                            }
                            Logger8.log("young_sign", "start LoginServer fail code " + response);
                            function2.invoke((TrdUserInfo) null, Integer.valueOf(response.getErrorCode()));
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            Logger8.log("young_sign", "start LoginServer fail");
                            // -1 is passed when the request stream errors instead of delivering a
                            // response.
                            function2.invoke(null, -1);
                        }
                );
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
