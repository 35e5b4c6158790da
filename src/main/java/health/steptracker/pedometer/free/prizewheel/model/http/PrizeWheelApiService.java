/*
 * Declares a Retrofit POST endpoint that sends a prize-wheel draw request as the body and returns
 * an RxJava Observable of the wrapped response.
 */
package health.steptracker.pedometer.free.prizewheel.model.http;

import app.ads.ApiResponse;
import app.ads.PrizeWheelRequest;


import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface PrizeWheelApiService {

    @POST("a/wheel/v1/draw")
    Observable<ApiResponse<Object>> startWheelPrize(@Body PrizeWheelRequest request);

}
