/*
 * Exposes the task-energy web API as RxJava Observables through a single shared instance. One
 * Retrofit-backed TaskEnergyApiService is created when the class loads. It points at an https root
 * URL built from HostConfig's API host. Three of the calls pass their stream through ResultMapper;
 * queryCoinUsage returns the service's Observable unchanged.
 */
package app.ads;

import android.net.Uri;

import health.steptracker.pedometer.free.gold.bean.GoldInfoData;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyConsumeList;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyList;
import health.steptracker.pedometer.free.taskenergy.model.http.TaskEnergyApiService;
import io.reactivex.Observable;

/**
 * 仓库类
 */
public final class TaskEnergyRepo {

    /**
     * 单例类对象
     */
    public static final TaskEnergyRepo instance = new TaskEnergyRepo();

    /**
     * Private, so instance is the only object; it holds no state, because the service is static.
     */
    private TaskEnergyRepo() {
    }

    /**
     * 接口对象
     */
    private static final TaskEnergyApiService apiService = ApiClient.instance.createRetrofit(
            new Uri.Builder().scheme("https").
                    authority(HostConfig.INSTANCE.getApiHost()).path("/")
                    .build()
                    .toString())
            .create(TaskEnergyApiService.class);

    /**
     * 领取任务奖励
     */
    public Observable<TaskEnergyResponse> claimTaskReward(TaskEnergyRequest requestBean) {
        //创建观察的对象
        return apiService
                .getTaskEnergyReward(requestBean)
                .compose(new ResultMapper<>());
    }

    /**
     * 获取任务列表
     */
    public Observable<TaskEnergyList> queryTaskEnergyList(TaskEnergyRequest requestBean) {
        return apiService
                .queryTaskEnergyList(requestBean)
                .compose(new ResultMapper<>());
    }

    /**
     * 获取用户的金币数量
     */
    public Observable<GoldInfoData> queryEnergyInfo() {
        return apiService
                .queryEnergyInfo()
                .compose(new ResultMapper<>());
    }

    /**
     * 获取任务金币消耗信息
     */
    public Observable<TaskEnergyConsumeList> queryCoinUsage() {
        // No ResultMapper is applied here, so callers get the service's TaskEnergyConsumeList
        // stream as it is.
        return apiService
                .queryTaskCoinUsageInfo();
    }
}
