package health.steptracker.pedometer.free.service.stepdata.http;

import app.ads.ApiResponse;
import app.ads.ModifyRequest;
import app.ads.RecordHolder;
import app.ads.StatureQueryRequest;
import app.ads.StatureRecord;
import app.ads.StepData;
import app.ads.StepQueryRequest;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * 用于步数数据同步的接口
 */
public interface StepSyncApiService {

    /**
     * 查询服务器上的步数记录数据
     *
     * @param request queryRequest
     * @return 步数记录列表
     */
    @POST("a/steps/record/get")
    Observable<ApiResponse<List<StepData>>> queryStepRecords(@Body StepQueryRequest request);

    /**
     * 批量上传StepRecord
     *
     * @param stepRecordsHolder 上传体
     * @return 上传结果
     */
    @POST("a/steps/record/batch_new")
    Observable<ApiResponse<Object>> uploadStepRecordsByBatch(@Body RecordHolder<List<StepData>> stepRecordsHolder);

    /**
     * 修改某一天的StepRecord的内容
     *
     * @param stepRecordRequest 修改内容
     * @return 上传结果
     */
    @POST("a/steps/record/modify")
    Observable<ApiResponse<StepData>> uploadStepRecordsByModify(@Body ModifyRequest<StepData> stepRecordRequest);

    /**
     * 上传身高数据
     *
     * @param statureRecordsHolder 上传体
     * @return 上传结果
     */
    @POST("a/user/stature/batch_new")
    Observable<ApiResponse<Object>> uploadStaturesByBatch(@Body RecordHolder<List<StatureRecord>> statureRecordsHolder);

    /**
     * 修改某一天的StatureRecord的内容
     *
     * @param statureRecordRequest 修改内容
     * @return 上传结果
     */
    @POST("a/user/stature/modify")
    Observable<ApiResponse<Object>> uploadStatureByModify(@Body ModifyRequest<StatureRecord> statureRecordRequest);


    /**
     * 查询服务器上最新的身高记录
     *
     * @param statureQueryRequest queryRequest
     * @return 最新的身高记录
     */
    @POST("a/user/stature/get")
    Observable<ApiResponse<StatureRecord>> queryLastStature(@Body StatureRecord statureQueryRequest);

    /**
     * 按时间段查询身高记录
     *
     * @param statureQueryRequest 查询参数
     * @return 列表
     */
    @POST("a/user/stature/history")
    Observable<ApiResponse<List<StatureRecord>>> queryStatureByHistory(@Body StatureQueryRequest statureQueryRequest);

}
