/*
 * Gives the daily sign-in feature three network calls: sign in, query sign status and query server
 * time. The Retrofit-backed DailySignApiService is created once at class load and shared by every
 * call through INSTANCE. Each method calls one endpoint and composes the Observable with a new
 * ResultMapper, so callers receive the mapped bean type instead of the raw response.
 */
package app.ads;

import android.net.Uri;

import health.steptracker.pedometer.free.main.model.bean.ServerTimeBean;
import health.steptracker.pedometer.free.main.model.bean.SignCheckBean;
import health.steptracker.pedometer.free.main.model.http.DailySignApiService;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class DailySignRepository {

    public static final DailySignRepository INSTANCE = new DailySignRepository();
    /**
     * Built once in the static block; every request uses this one service and its base URL.
     */
    private static final DailySignApiService apiService;

    static {
        ApiClient apiClient = ApiClient.instance;
        String baseUrl = new Uri.Builder().scheme("https").authority(HostConfig.INSTANCE.getApiHost()).path("/").build().toString();
        Intrinsics.checkNotNullExpressionValue(baseUrl, "Uri.Builder().scheme(\"ht\u2026h(\"/\").build().toString()");
        // createRetrofit turns the base URL into a Retrofit instance, and create builds the
        // DailySignApiService implementation from it.
        Object service = apiClient.createRetrofit(baseUrl).create(DailySignApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "HttpApiServiceFactory\n  \u2026gnApiService::class.java)");
        apiService = (DailySignApiService) service;
    }

    private DailySignRepository() {
    }

    /**
     * A null request throws NullPointerException at once, before the API service is touched.
     */
    public final Observable<DailySignResponse> signIn(DailySignRequest dailySignParas) {
        Intrinsics.checkNotNullParameter(dailySignParas, "dailySignParas");
        Observable<DailySignResponse> compose = apiService.startSignCheckin(dailySignParas).compose(new ResultMapper<>());
        Intrinsics.checkNotNullExpressionValue(compose, "api.startSignCheckin(dai\u2026ose(HttpApiTransformer())");
        return compose;
    }

    public final Observable<SignCheckBean> querySignStatus() {
        // The query request is built from a fixed argument list, so no caller input affects which
        // sign status is queried.
        Observable<SignCheckBean> compose = apiService.queryDailySign(new DailySignQueryRequest(null, null, 3, null)).compose(new ResultMapper<>());
        Intrinsics.checkNotNullExpressionValue(compose, "api.queryDailySign(Daily\u2026ose(HttpApiTransformer())");
        return compose;
    }

    public final Observable<ServerTimeBean> queryServerTime() {
        // Callers receive the server time as a ServerTimeBean, which ServerTimeChecker can compare
        // against the local clock.
        Observable<ServerTimeBean> compose = apiService.queryServerTime().compose(new ResultMapper<>());
        Intrinsics.checkNotNullExpressionValue(compose, "api.queryServerTime()\n  \u2026ose(HttpApiTransformer())");
        return compose;
    }
}
