/*
 * Wraps one HTTP service for the third-party login endpoints, built once in the static initializer
 * from an HTTPS root URL on the configured API host. login wraps the account type and token in a
 * LoginRequest body, while logout and queryUserInfo pass straight through. Each method returns the
 * service's Observable unchanged.
 */
package app.ads;

import android.net.Uri;

import health.steptracker.pedometer.free.login.model.http.TrdLoginApiService;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class LoginApi {

    private static final TrdLoginApiService service;
    
    public static final LoginApi INSTANCE = new LoginApi();

    private LoginApi() {
    }

    static {
        ApiClient tmpPt = ApiClient.instance;
        // The host comes from HostConfig.INSTANCE.getApiHost() once, when the class is first loaded.
        // A later change of that value does not reach the service built here.
        String url = new Uri.Builder()
                .scheme("https")
                .authority(HostConfig.INSTANCE.getApiHost())
                .path("/")
                .build()
                .toString();
        Intrinsics.checkExpressionValueIsNotNull(url, "Uri.Builder().scheme(\"ht…h(\"/\").build().toString()");
        Object tmpPt1 = tmpPt.createRetrofit(url).create(TrdLoginApiService.class);
        Intrinsics.checkExpressionValueIsNotNull(tmpPt1, "HttpApiServiceFactory\n  …inApiService::class.java)");
        service = (TrdLoginApiService) tmpPt1;
    }

    
    /**
     * Both arguments must be non-null; the LoginRequest carries them under the account_type and
     * account_token keys.
     */
    public final Observable<TrdLoginResponse> login(String accountType, String accountToken) {
        Intrinsics.checkParameterIsNotNull(accountType, "accountType");
        Intrinsics.checkParameterIsNotNull(accountToken, "accountToken");
        return service.loginToServer(new LoginRequest(accountType, accountToken));
    }

    
    public final Observable<TrdLoginResponse> logout() {
        return service.logoutToServer();
    }

    
    public final Observable<TrdLoginResponse> queryUserInfo() {
        return service.queryUserInfo();
    }
}
