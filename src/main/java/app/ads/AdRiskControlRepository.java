/*
 * Holds one shared API service for the ad risk-control endpoints, built once when the class is
 * first used, and exposes two calls that each return an Observable from that service.
 * fetchRiskControlConfig passes its response through a ResultMapper step, while lockAdRiskControl
 * returns the service stream as is.
 */
package app.ads;

import android.net.Uri;

import health.steptracker.pedometer.free.ad.riskcontrol.http.AdRiskControlApiService;
import health.steptracker.pedometer.free.gold.bean.DateRequest;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import kotlin.jvm.internal.Intrinsics;

public final class AdRiskControlRepository {
    public static final AdRiskControlRepository INSTANCE = new AdRiskControlRepository();
    /**
     * Assigned only in the static initializer below; every call on INSTANCE goes through this one
     * service.
     */
    private static final AdRiskControlApiService apiService;

    private AdRiskControlRepository() {
    }

    static {
        // Runs once, on first use of the class. The base URL is https with
        // HostConfig.INSTANCE.getApiHost() as authority and "/" as path, so that value must be a
        // valid host.
        ApiClient apiClient = ApiClient.instance;
        String baseUrl = (new Uri.Builder()).scheme("https").authority(HostConfig.INSTANCE.getApiHost())
                .path("/").build().toString();
        Intrinsics.checkNotNullExpressionValue(baseUrl, "Uri.Builder().scheme(\"ht\u2026h(\"/\").build().toString()");
        apiService = apiClient.createRetrofit(baseUrl)
                .create(AdRiskControlApiService.class);
    }

    public final Observable<AdRiskControlConfig> fetchRiskControlConfig() {
        // The composed stream is returned under the AdRiskControlConfig type, so the element type
        // subscribers see depends on what ResultMapper emits.
        Observable observable = apiService.getAdRiskControlConfig().compose((ObservableTransformer) (new ResultMapper())
        );
        Intrinsics.checkNotNullExpressionValue(observable, "api.getAdRiskControlConf\u2026ose(HttpApiTransformer())");
        return observable;
    }

    public final Observable<ErrorResponse> lockAdRiskControl() {
        // Returns the service Observable directly, with no ResultMapper step as in
        // fetchRiskControlConfig.
        return apiService.adRiskControlLock(new DateRequest(0, null, 3, null));
    }

}
