/*
 * Thin Retrofit wrapper over GoldApiService. Each call builds its request body, runs the response
 * through a new ResultMapper and returns the Observable without subscribing. GoldManager adds
 * retries, caching and listener updates on top of these streams.
 */
package app.ads;

import io.reactivex.functions.Function;

import android.net.Uri;

import health.steptracker.pedometer.free.gold.api.GoldApiService;
import health.steptracker.pedometer.free.gold.bean.ConsumeRequest;
import health.steptracker.pedometer.free.gold.bean.ConsumeResponse;
import health.steptracker.pedometer.free.gold.bean.DateRequest;
import health.steptracker.pedometer.free.gold.bean.Gold;
import health.steptracker.pedometer.free.gold.bean.GoldConfig;
import health.steptracker.pedometer.free.gold.bean.GoldInfoData;
import health.steptracker.pedometer.free.gold.bean.GoldResponseData;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import kotlin.jvm.internal.Intrinsics;

public final  class GoldApi {
    public static final GoldApi instance = new GoldApi();
    private static final GoldApiService service;

    static {
        ApiClient client = ApiClient.instance;
        String baseUrl = new Uri.Builder().scheme("https").authority(HostConfig.INSTANCE.getApiHost()).path("/").build().toString();
        Intrinsics.checkNotNullExpressionValue((Object) baseUrl, "Uri.Builder().scheme(\"ht\u2026h(\"/\").build().toString()");
        service = client.createRetrofit(baseUrl).create(GoldApiService.class);
    }

    private GoldApi(){}

    public final Observable<GoldConfig> queryConfig () {
        // ConfigExtractor comes after ResultMapper, so a response without a config ends the stream
        // in an error.
        Observable response = service.queryConfig(new DateRequest(0, null, 3, null)).compose((ObservableTransformer)(new ResultMapper<>()));
        Function extractor = (Function)ConfigExtractor.instance;
        return response.map(extractor);
    }

    public final Observable<GoldResponseData> reward (String type, int period, String tag) {
        // type and tag must both be non-null. GoldManager.reward$default turns an omitted tag into
        // an empty string before it gets here.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(tag, "tag");
        return service.reward(new Gold(type, period, "", tag, 0, null, false, 112, null)).compose((ObservableTransformer)(new ResultMapper<>()));
    }

    public final Observable<ConsumeResponse> consume (String type, int period, String tag) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(tag, "tag");
        return service.consume(new ConsumeRequest(type, period, tag, 0, null, 24, null)).compose((ObservableTransformer)(new ResultMapper<>()));
    }

    public final Observable<GoldInfoData> queryInfo () {
        return service.queryInfo().compose((ObservableTransformer)(new ResultMapper<>()));
    }
}
