/*
 * A singleton that sends step and stature records to the server and reads them back through one
 * Retrofit service built when the class loads. Each method passes its argument, or a wrapper
 * around it, to the matching StepSyncApiService call and, except modifyStature, pipes the reply
 * through ResultMapper before handing the Observable to the caller. Lists for upload are wrapped
 * in RecordHolder.
 */
package app.ads;

import android.net.Uri;

import health.steptracker.pedometer.free.service.stepdata.http.StepSyncApiService;

import java.util.List;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class StepSyncRepository {
    public final Observable<Object> uploadStepRecords(List<StepData> stepRecordList) {
        // A null list throws before any request is built; an empty list is wrapped and sent as is.
        Intrinsics.checkNotNullParameter(stepRecordList, "stepRecordList");
        // The whole list goes in one RecordHolder, so all records travel in a single batch call.
        Observable result = api.uploadStepRecordsByBatch(new RecordHolder(stepRecordList)).compose(new ResultMapper());
        Intrinsics.checkNotNullExpressionValue(result, "api.uploadStepRecordsByB\u2026ose(HttpApiTransformer())");
        return result;
    }

    public final Observable<List<StepData>> queryStepRecords(StepQueryRequest stepQueryRequest) {
        Intrinsics.checkNotNullParameter(stepQueryRequest, "stepQueryRequest");
        // The StepQueryRequest is sent as given, and the mapped result is typed as a list of
        // StepData.
        Observable result = api.queryStepRecords(stepQueryRequest).compose(new ResultMapper());
        Intrinsics.checkNotNullExpressionValue(result, "api.queryStepRecords(ste\u2026ose(HttpApiTransformer())");
        return result;
    }

    public final Observable<StepData> modifyStepRecord(StepData stepRecordBean) {
        Intrinsics.checkNotNullParameter(stepRecordBean, "stepRecordBean");
        // Single-record edits are wrapped in a ModifyRequest before sending.
        Observable result = api.uploadStepRecordsByModify(new ModifyRequest(stepRecordBean)).compose(new ResultMapper());
        Intrinsics.checkNotNullExpressionValue(result, "api.uploadStepRecordsByM\u2026ose(HttpApiTransformer())");
        return result;
    }

    public final Observable<Object> uploadStatures(List<StatureRecord> bmiList) {
        Intrinsics.checkNotNullParameter(bmiList, "bmiList");
        // Stature lists use the same RecordHolder wrapper as step uploads.
        Observable result = api.uploadStaturesByBatch(new RecordHolder(bmiList)).compose(new ResultMapper());
        Intrinsics.checkNotNullExpressionValue(result, "api.uploadStaturesByBatc\u2026ose(HttpApiTransformer())");
        return result;
    }

    public final Observable<StatureRecord> queryLastStature(StatureRecord bmiBean) {
        Intrinsics.checkNotNullParameter(bmiBean, "bmiBean");
        // The passed record itself is the query; the result is typed as a single StatureRecord.
        Observable result = api.queryLastStature(bmiBean).compose(new ResultMapper());
        Intrinsics.checkNotNullExpressionValue(result, "api.queryLastStature(bmi\u2026ose(HttpApiTransformer())");
        return result;
    }

    public final Observable<ApiResponse<Object>> modifyStature(StatureRecord bmiBean) {
        Intrinsics.checkNotNullParameter(bmiBean, "bmiBean");
        // No ResultMapper is applied here, so the caller receives the ApiResponse wrapper and must
        // read its contents itself.
        return api.uploadStatureByModify(new ModifyRequest(bmiBean));
    }

    public final Observable<List<StatureRecord>> queryStatureHistory(StatureQueryRequest bmiRequest) {
        Intrinsics.checkNotNullParameter(bmiRequest, "bmiRequest");
        Observable result = api.queryStatureByHistory(bmiRequest).compose(new ResultMapper());
        Intrinsics.checkNotNullExpressionValue(result, "api.queryStatureByHistor\u2026ose(HttpApiTransformer())");
        return result;
    }

    public static final StepSyncRepository INSTANCE = new StepSyncRepository();

    /**
     * Set once in the static block and shared by every method call.
     */
    private static final StepSyncApiService api;

    private StepSyncRepository() {
    }

    static {
        ApiClient apiClient = ApiClient.instance;
        // The base URL uses https, the value from HostConfig.INSTANCE.getApiHost() as the authority,
        // and path "/". It is read once at class load, so later region changes are not seen.
        String url = (new Uri.Builder()).scheme("https").authority(HostConfig.INSTANCE.getApiHost()).path("/").build().toString();
        Intrinsics.checkNotNullExpressionValue((Object) url, "Uri.Builder().scheme(\"ht\u2026h(\"/\").build().toString()");

        // createRetrofit builds a client for that URL, and create produces the StepSyncApiService
        // implementation from it.
        Object service = apiClient.createRetrofit(url).create(StepSyncApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "HttpApiServiceFactory\n  \u2026ncApiService::class.java)");
        api = (StepSyncApiService) service;
    }

}
