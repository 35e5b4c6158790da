package health.steptracker.pedometer.free.login.model.http;

import app.ads.LoginRequest;
import app.common.support.util.Observable2;
import app.ads.TrdLoginResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Retrofit endpoints for login, logout and user info. All three calls share the TrdLoginResponse
 * body type.
 */
public interface TrdLoginApiService {

    @POST("i/auth/login/v3")
    Observable2<TrdLoginResponse> loginToServer(@Body LoginRequest request);

    @POST("i/auth/logout/v3")
    Observable2<TrdLoginResponse> logoutToServer();

    @GET("i/auth/userinfo/v3")
    Observable2<TrdLoginResponse> queryUserInfo();
}
