/*
 * Sends HTTP requests through the shared HttpClient with an auth-token cookie attached, and turns
 * each response into a BiResultCallback outcome. buildRequest prepares the request. enqueue sends
 * it and sorts the result into a transport failure, a non-2xx status, an unparseable or
 * server-rejected body, or success. The body is read on the HTTP callback thread, while every
 * callback invocation is posted through UiExecutor. A null callback is allowed; the result is then
 * only logged.
 */
package app.ads;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class BiHttpService {

    /**
     * The holder class keeps construction lazy: INSTANCE is created when getInstance first touches
     * SingletonHolder, and class initialization guarantees a single instance.
     */
    static class SingletonHolder {
        private static BiHttpService INSTANCE = new BiHttpService();
    }

    public static BiHttpService getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private HttpClient httpClient = HttpClient.Companion.getInstance();

    public Request.Builder buildRequest(String url, Map<String, Object> params) {
        Request.Builder builder = httpClient.newBuilder(url, params);
        // The token is read from config when the request is built, so a request built before a
        // token change keeps the old cookie.
        builder.addHeader("Cookie", String.format("auth_token=%s", AppConfig.getInstance().getFilter().getAuthToken()) );
        return builder;
    }

    public void enqueueCallback(Request request, Callback callback) {
        httpClient.enqueue(request, callback);
    }

    public void enqueue(Request request, BiResultCallback callback) {
        enqueueCallback(request, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Logger.debug(String.format(Locale.US, "bi http result: onFailure: %s, msg:%s",
                        call.request().url().toString(),
                        e.getMessage()));

                // Logging still happens without a callback; only the dispatch to UiExecutor is
                // skipped.
                if (callback == null) return;

                UiExecutor.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new RequestException(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final boolean httpStateOk = response.isSuccessful();
                // The body is consumed here, before posting, and captured as a string because the
                // stream can be read only once. A successful response with no body yields an empty
                // string, which later fails as an unparsed result with code -1.
                final String body = httpStateOk && response.body() != null ? response.body().string() : "";
                // Error bodies are never read, so they are closed here to release the response.
                if (!httpStateOk && response.body() != null) {
                    response.body().close();
                }

                UiExecutor.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        if (httpStateOk){
                            ApiResponse resp = null;
                            boolean isResultOk = false;
                            try {
                                if (!TextUtils.isEmpty(body)) {
                                    resp = JsonConverter.fromJson(body, ApiResponse.class);
                                    isResultOk = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (isResultOk && resp.isSuccess()){
                                if (callback != null) {
                                    callback.onSuccess(body);
                                }
                            } else {
                                // resp is null both for an empty body and for a JSON parse
                                // failure, so either case reports error code -1 and an empty
                                // message.
                                int errorCode = resp == null ? -1 : resp.getErrorCode();
                                String errorMsg = resp == null ? "" : resp.getMessage();

                                Logger.debug(String.format(Locale.US, "bi http result: server response failed: %s, result:%s",
                                        call.request().url().toString(),
                                        body));
                                if (callback != null) {
                                    callback.onError(new RequestException(errorCode, errorMsg));
                                }
                            }
                        } else {
                            Logger.debug(String.format(Locale.US, "bi http result: request failed: %s, http_code:%d",
                                    call.request().url().toString(),
                                    response.code()));
                            if (callback != null) {
                                // The true flag stores the HTTP status in httpStateErrorCode and
                                // leaves errorCode at -1, e.g. a 503 gives errorCode -1 and
                                // httpStateErrorCode 503.
                                callback.onError(new RequestException(true, response.code()));
                            }
                        }
                    }
                });
            }
        });
    }

}
