/*
 * OkHttp interceptor that adds a time_zone header to each request. For requests the policy
 * selects, it measures the call and hands a PerfRecorder record to the callback. intercept takes
 * both the monotonic clock and wall-clock time at the start. recordPerformance then derives the
 * duration, HTTP status, business code, message and sizes. Any failure while recording is printed
 * and dropped, so it never changes the response or the IOException that is thrown.
 */
package app.ads;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Netperf interceptor
 * 
 */
public class NetperfInterceptor implements Interceptor {
    private static final String LOG_TAG = "netperf-" +
            NetperfInterceptor.class.getSimpleName();

    private PerfDataCallback reporter;
    private Context appContext;
    private RequestMonitorPolicy policy;

    NetperfInterceptor(Context context, @Nullable RequestMonitorPolicy requestMonitorPolicy,
                       @NonNull PerfDataCallback perfDataCallback) {
        // Only the application context is kept, so the interceptor does not hold on to an
        // activity.
        this.appContext = context.getApplicationContext();
        reporter = perfDataCallback;
        policy = requestMonitorPolicy;
        // A null policy falls back to DefaultRequestMonitorPolicy, so policy is never null after
        // construction.
        if (policy == null) {
            policy = new DefaultRequestMonitorPolicy();
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        long startEl = SystemClock.elapsedRealtime();
        long start = System.currentTimeMillis();
        // The decision uses the original request URL, before the time zone header is added.
        boolean enableMonitor = policy.shouldMonitor(request.url());

        Request timedRequest = new TimeZoneHeaderAdder().addTimeZoneHeader(request);

        try {
            Response response = chain.proceed(timedRequest);
            if (enableMonitor) {
                recordSafely(request, response, startEl, start);
            }
            return response;
        } catch (IOException e) {
            if (enableMonitor) {
                // A failed call is still recorded. The null response gives HTTP status -1, and the
                // original exception is rethrown.
                recordSafely(request, null, startEl, start);
            }
            throw e;
        }
    }

    private void recordSafely(Request request, @Nullable Response response, long start,
                              long timestamp) {
        try {
            recordPerformance(request, response, start, timestamp);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void recordPerformance(Request request, @Nullable Response response, long start,
                                   long timestamp) throws IOException {
        HttpUrl url = request.url();
        if (url == null) {
            return;
        }
        ResponseHolder mediator = new ResponseHolder();
        mediator.setRequest(request);
        mediator.setResponse(response);
        // start is the elapsedRealtime value from intercept, so the duration is not affected by
        // wall-clock changes; timestamp carries the wall-clock start.
        long costTime = SystemClock.elapsedRealtime() - start;
        String bodyString = mediator.getBody();

        PerfRecorder recorder = new PerfRecorder("default");
        recorder.setUrl(url.toString());
        recorder.setStartTime(timestamp);
        recorder.setDuration(costTime);

        int httpStatus = (response == null) ? -1 : response.code();
        ApiResult apiResult = policy.parseResult(url, bodyString);
        // The business code counts only for HTTP 200. For example, a 500 whose body has error_code
        // 0 records -1.
        int bizCode = httpStatus == 200 ? apiResult.getErrorCode() : -1;
        recorder.setHttpStatus(httpStatus);
        recorder.setServerCode(bizCode);
        recorder.setErrorMessage(apiResult.getMsg());

        // Length of the body string in characters, or -1 when no body was read.
        recorder.setBytes(bodyString == null ? -1 : bodyString.length());
        recorder.setContentLength(mediator.getContentLength());
        recorder.setNetworkType(NetworkType.getBy(appContext));
        recorder.record(reporter);
    }
}
