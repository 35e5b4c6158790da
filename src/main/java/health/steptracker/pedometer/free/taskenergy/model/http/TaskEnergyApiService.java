/*
 * Declares the task-energy HTTP calls for Retrofit: four POST endpoints, each returning an RxJava
 * Observable. Three of them wrap their payload in ApiResponse, while the coin-usage query returns
 * TaskEnergyConsumeList directly. The task-list query and the claim both send a TaskEnergyRequest
 * as the JSON body.
 */
package health.steptracker.pedometer.free.taskenergy.model.http;

import app.ads.ApiResponse;
import app.ads.TaskEnergyRequest;
import app.ads.TaskEnergyResponse;

import health.steptracker.pedometer.free.gold.bean.GoldInfoData;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyConsumeList;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyList;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * Each path has no leading slash, so Retrofit resolves it relative to the base URL the client is
 * built with.
 */
public interface TaskEnergyApiService {
    /**
     * 查询金币详情
     */
    @POST("a/coins/info/get")
    Observable<ApiResponse<GoldInfoData>> queryEnergyInfo();

    /**
     * 查询任务中心信息
     */

    @POST("a/fit/task_center/info")
    Observable<ApiResponse<TaskEnergyList>> queryTaskEnergyList(
            @Body TaskEnergyRequest request
    );

    /**
     * 领取任务中心金币
     */
    @POST("a/fit/task_center/claim")
    Observable<ApiResponse<TaskEnergyResponse>> getTaskEnergyReward(
            @Body TaskEnergyRequest request
    );

    /**
     * 查询任务金币消耗状态
     */
    @POST("a/fit/task_center/real_reward")
    Observable<TaskEnergyConsumeList> queryTaskCoinUsageInfo();
}
