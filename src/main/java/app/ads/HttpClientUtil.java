/*
 * Sends JSON POST requests through OkHttp, turning the body into JSON with Gson and reporting
 * results to an ApiCallback wrapped in ResponseCallback. There are two clients: a plain one, and
 * one whose builder TlsConfigurator set up, which stays null when configureTls returns false. The
 * static overloads that take a mask stand in for default arguments and pick the configured client
 * unless told otherwise. postJson builds the request with buildRequest, adds a token header when a
 * token is given, and enqueues it without blocking.
 */
package app.ads;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import kotlin.Unit;
import com.google.gson.Gson;

public final class HttpClientUtil {

    /**
     * Plain client, returned when withExtras is false.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().build();
    /**
     * Null unless configureTls succeeded; getClient(true) then returns null, and postJson reports
     * that through the callback.
     */
    private static OkHttpClient clientWithExtras;
    private static final MediaType mediaType;
    public static final HttpClientUtil INSTANCE;

    static {
        INSTANCE = new HttpClientUtil();
        // Content type for every JSON body, parsed once.
        mediaType = MediaType.parse(StringDecryptor.decryptString(""));

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TlsConfigurator cfg = TlsConfigurator.instance;

        // The builder becomes a client only when configureTls returns true.
        if (cfg.configureTls(builder)) {
            clientWithExtras = builder.build();
        }
    }

    // Bit 0 of mask means withExtras was not given and defaults to true
    public static OkHttpClient getClient(HttpClientUtil util, boolean withExtras, int mask, Object marker) {
        // Example: with mask 1, withExtras becomes true whatever was passed; with mask 0, the
        // passed value is used.
        if ((mask & 1) != 0) {
            withExtras = true;
        }

        return util.getClient(withExtras);
    }

    public final OkHttpClient getClient(boolean withExtras) {
        return withExtras ? clientWithExtras : client;
    }

    // Bit 4 of mask means withExtras was not given and defaults to true
    public static void postJson(HttpClientUtil util, String url, Object body, String token, ApiCallback callback, boolean withExtras, int mask, Object marker) {
        // Only bit 0x10 counts: mask 0x11 forces true, and mask 0x01 does not.
        if ((mask & 0x10) != 0) {
            withExtras = true;
        }

        util.postJson(url, body, token, callback, withExtras);
    }

    /**
     * An empty url with a non-null callback is reported through postError, and no request is made.
     */
    public final void postJson(String url, Object body, String token, ApiCallback<?> callback, boolean withExtras) {
        Intrinsics.checkNotNullParameter(url, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(body, StringDecryptor.decryptString(""));
        if (TextUtils.isEmpty(url) && callback != null) {
            callback.postError(new IllegalArgumentException(StringDecryptor.decryptString("")));
        } else {
            // A new Gson instance converts body to JSON on every call; the result is sent as the
            // POST body with mediaType.
            String json = (new Gson()).toJson(body);
            // No query parameters are passed, so buildQuery is not used on this path.
            Request request = this.buildRequest(url, (Map)null, RequestBody.create(mediaType, json), token);
            OkHttpClient httpClient = getClient(withExtras);
            Call call;
            Callback responseCallback;
            // httpClient is null only when withExtras is true and the TLS setup failed.
            if (httpClient != null) {
                call = httpClient.newCall(request);

                responseCallback = INSTANCE.wrapCallback(callback);
                call.enqueue(responseCallback);
                if (httpClient != null) {
                    return;
                }
            }
            // Only reached when no client is available
            if (callback != null) {
                callback.postError(new IllegalStateException(StringDecryptor.decryptString("")));
                Unit unit = Unit.INSTANCE;
            }
        }
    }

    /**
     * Adds a query string only when params is given. It adds a header whose value is a fixed
     * prefix followed by the token when the token is non-empty, and makes the request a POST only
     * when body is non-null; otherwise OkHttp's builder leaves it as GET.
     */
    private final Request buildRequest(String url, Map<String, ?> params, RequestBody body, String token) {
        Request.Builder builder = new Request.Builder();

        if (params != null) {
            builder.url(url + buildQuery(params));
        } else {
            builder.url(url);
        }

        if (!TextUtils.isEmpty(token)) {
            builder.addHeader(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + token);
        }

        if (body != null) {
            builder.post(body);
        }

        Request request = builder.build();
        Intrinsics.checkNotNullExpressionValue(request, StringDecryptor.decryptString(""));
        return request;
    }

    /**
     * Adapts the possibly null ApiCallback to OkHttp's Callback.
     */
    private final Callback wrapCallback(ApiCallback<?> callback) {
        return (Callback)(new ResponseCallback(callback));
    }

    /**
     * Each entry with a non-null value adds a separator, the key, another separator and the value;
     * the leading separator is then swapped so the string can follow the url directly.
     */
    private final String buildQuery(Map<String, ?> params) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = params.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            this.appendParam(builder, (String) entry.getKey(), entry.getValue());
        }

        // Replaces the separator in front of the first parameter
        if (params.size() > 0) {
            builder.replace(0, 1, StringDecryptor.decryptString(""));
        }

        String query = builder.toString();
        Intrinsics.checkNotNullExpressionValue(query, StringDecryptor.decryptString(""));
        return query;
    }

    private final void appendParam(StringBuilder builder, String key, Object value) {
        // Entries with null values are left out completely.
        if (builder != null && value != null) {
            builder.append(StringDecryptor.decryptString(""));
            builder = builder.append(key);
            builder.append(StringDecryptor.decryptString(""));
            builder.append(value);
        }
    }

    /**
     * Private; callers use INSTANCE.
     */
    private HttpClientUtil() {
    }
}
