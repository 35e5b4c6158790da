/*
 * Retrofit POST endpoints for the walking gold reward: a base claim sent as a Gold body, and a
 * doubled claim, both answered with GoldResponseData.
 */
package health.steptracker.pedometer.free.main.model.http;

import app.ads.ApiResponse;
import app.ads.DoubleRewardRequest;

import health.steptracker.pedometer.free.gold.bean.Gold;
import health.steptracker.pedometer.free.gold.bean.GoldResponseData;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface EnergyClaimApiService {

    /**
     * 金币领取接口
     * */
    @POST("a/fit/walking/gift/claim")
    Observable<ApiResponse<GoldResponseData>> claimReward(@Body Gold request);

    /**
     * Takes a DoubleRewardRequest instead of claimReward's Gold body but yields the same response
     * type.
     */
    @POST("a/fit/walking/gift/double")
    Observable<ApiResponse<GoldResponseData>> claimDoubleReward(@Body DoubleRewardRequest request);
}
