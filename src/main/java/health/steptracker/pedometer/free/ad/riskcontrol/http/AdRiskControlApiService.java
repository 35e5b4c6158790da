package health.steptracker.pedometer.free.ad.riskcontrol.http;

import app.ads.AdRiskControlConfig;
import app.ads.ApiResponse;
import app.ads.ErrorResponse;

import health.steptracker.pedometer.free.gold.bean.DateRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * Ad risk-control endpoints: the limits, and the request that locks rewarded ads for the day.
 */
public interface AdRiskControlApiService {
    @POST("a/ad/risk_control/config")
    Observable<ApiResponse<AdRiskControlConfig>> getAdRiskControlConfig();

    @POST("a/ad/risk_control/lock")
    Observable<ErrorResponse> adRiskControlLock(@Body DateRequest request);
}
