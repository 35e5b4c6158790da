/*
 * Retrofit declarations for the coin endpoints. Each method POSTs to a path relative to the
 * Retrofit base URL, sends its @Body bean as the request body and returns an RxJava Observable of
 * an ApiResponse wrapper.
 */
package health.steptracker.pedometer.free.gold.api;

import app.ads.ApiResponse;

import health.steptracker.pedometer.free.gold.bean.ConsumeRequest;
import health.steptracker.pedometer.free.gold.bean.ConsumeResponse;
import health.steptracker.pedometer.free.gold.bean.DateRequest;
import health.steptracker.pedometer.free.gold.bean.Gold;
import health.steptracker.pedometer.free.gold.bean.GoldConfigData;
import health.steptracker.pedometer.free.gold.bean.GoldInfoData;
import health.steptracker.pedometer.free.gold.bean.GoldResponseData;
import health.steptracker.pedometer.free.gold.bean.RewardedReport;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface GoldApiService {
   @POST("a/coins/reward")
   Observable<ApiResponse<GoldResponseData>> reward(@Body Gold data);

   @POST("a/coins/consume")
   Observable<ApiResponse<ConsumeResponse>> consume(@Body ConsumeRequest data);

   /**
    * Takes no body, so this POST carries no request bean. The other four methods each send exactly
    * one bean.
    */
   @POST("a/coins/info/get")
   Observable<ApiResponse<GoldInfoData>> queryInfo();

   @POST("a/coins/config/get")
   Observable<ApiResponse<GoldConfigData>> queryConfig(@Body DateRequest data);

   @POST("a/coins/daily_report/get")
   Observable<ApiResponse<RewardedReport>> queryRewardedReportByDay(@Body DateRequest data);
}
