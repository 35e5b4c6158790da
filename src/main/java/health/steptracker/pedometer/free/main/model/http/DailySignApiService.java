/*
 * Declares three Retrofit POST endpoints, each returning an RxJava Observable of an ApiResponse
 * wrapper. One reads daily check-in status and one submits a check-in, both with a request body;
 * the third fetches server time and takes no body.
 */
package health.steptracker.pedometer.free.main.model.http;

import app.ads.ApiResponse;
import app.ads.DailySignRequest;
import app.ads.DailySignResponse;
import app.ads.DailySignQueryRequest;

import health.steptracker.pedometer.free.main.model.bean.ServerTimeBean;
import health.steptracker.pedometer.free.main.model.bean.SignCheckBean;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * Every path is relative, so it resolves against the base URL of whichever Retrofit instance
 * builds this interface.
 */
public interface DailySignApiService {

    /**
     * 查询用户daily签到状态
     * */
    @POST("a/checkin/status/get")
    Observable<ApiResponse<SignCheckBean>> queryDailySign(@Body DailySignQueryRequest bean);

    /**
     * 每日签到
     * */
    @POST("a/checkin/submit")
    Observable<ApiResponse<DailySignResponse>> startSignCheckin(@Body DailySignRequest bean);

    /**
     * 获取网络当前时间
     */
    @POST("a/fit/system/current_time")
    Observable<ApiResponse<ServerTimeBean>> queryServerTime();
}
