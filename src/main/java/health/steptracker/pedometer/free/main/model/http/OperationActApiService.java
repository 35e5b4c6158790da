/*
 * Retrofit POST endpoints for the fragment-card puzzle and lottery activities. Card info is keyed
 * by a DateRequest. The puzzle draw reuses the daily check-in query body and returns a bare
 * ErrorResponse. The two lottery checks take no body and share the OperaTicketReward result type.
 */
package health.steptracker.pedometer.free.main.model.http;

import app.ads.ApiResponse;
import app.ads.ErrorResponse;
import app.ads.FragmentPuzzleRes;
import app.ads.OperaTicketReward;
import app.ads.DailySignQueryRequest;

import health.steptracker.pedometer.free.gold.bean.DateRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * queryRookieFragmentsGiftSecond is the only call not wrapped in ApiResponse, so callers read its
 * outcome straight from ErrorResponse.
 */
public interface OperationActApiService {

    /*
     * 获取碎片卡信息
     * */
    @POST("a/fit/walking/card/info")
    Observable<ApiResponse<FragmentPuzzleRes>> queryFragmentActSecond(@Body DateRequest request);

    /*
     * 碎片拼图领取接口
     * */
    @POST("a/fit/walking/card/puzzle_draw")
    Observable<ErrorResponse> queryRookieFragmentsGiftSecond(@Body DailySignQueryRequest request);

    /*
     * 查询抽奖是否新开放
     * */
    @POST("a/fit/walking/lottery/check_new_open")
    Observable<ApiResponse<OperaTicketReward>> queryTicketRewardCheckNewOpen();

    /*
     * 查询可用的抽奖机会
     * */
    @POST("a/fit/walking/lottery/check_available_chance")
    Observable<ApiResponse<OperaTicketReward>> queryTicketRewardAvailableChance();
}
