/*
 * Declares the Retrofit POST endpoints for the cash gift feature. Each sends a CashGiftRequest as
 * the request body. Each returns an RxJava Observable of ApiResponse wrapping either the task
 * summary or the reward result. The paths are relative to the client's base URL.
 */
package health.steptracker.pedometer.free.cashgift.model.net;

import app.ads.ApiResponse;
import app.ads.CashGiftRequest;

import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftInfo;
import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftRewardInfo;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface CashGiftApiService {

    /**
     * 查询Cash Gift信息
     */
    @POST("a/fit/walking/dollar/info")
    public Observable<ApiResponse<CashGiftInfo>> queryCashGiftInfo(@Body CashGiftRequest request);

    /**
     * 领取CashGift奖励
     */
    @POST("a/fit/walking/dollar/task_reward")
    public Observable<ApiResponse<CashGiftRewardInfo>> cashGiftReward(@Body CashGiftRequest request);
}
