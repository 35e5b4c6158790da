/*
 * Retrofit interface for three authentication calls: login with a request body, logout, and a
 * user-info query. Each emits its parsed response as an RxJava Observable of one shared response
 * type.
 */
package health.steptracker.pedometer.free.login.model.http;

import app.ads.LoginRequest;
import app.ads.TrdLoginResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface TrdLoginApiService {

    @POST("i/auth/login/v3")
    Observable<TrdLoginResponse> loginToServer(@Body LoginRequest request);

    @POST("i/auth/logout/v3")
    Observable<TrdLoginResponse> logoutToServer();

    @GET("i/auth/userinfo/v3")
    Observable<TrdLoginResponse> queryUserInfo();
}
