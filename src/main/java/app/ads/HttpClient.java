/*
 * Wraps a single, lazily created OkHttpClient for ad requests, with 10-second connect and read
 * timeouts. Unless the app config turns SSL off, it also trusts a store built from a configured
 * certificate file. Callers reach the shared instance through Companion.getInstance, which builds
 * it on first use via HttpClientFactory. buildRequest assembles each request from a URL, a query
 * made by buildQuery, an auth header from the config's token, extra headers and an optional JSON
 * body. enqueueRequest and get run requests asynchronously into a ResultCallback, while executeGet
 * and executePost block and return the raw Response. MediationManager.appContext and appConfig are
 * read once at construction, so they must be set before the first getInstance.
 */
package app.ads;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;

public final class HttpClient {
    public static final Companion Companion;
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still create exactly
     * one HttpClient, and that instance is kept for the life of the process.
     */
    private static final Lazy clientHolder;
    private static final MediaType mediaType;
    /**
     * Stays null when SSL setup failed, when build() threw, or when either MediationManager value
     * was missing; each request method checks it before use.
     */
    private OkHttpClient client;

    static {
        Companion = new Companion((DefaultConstructorMarker)null);
        mediaType = MediaType.parse((String)StringDecryptor.decryptString(""));
        clientHolder = LazyKt.lazy((Function0)HttpClientFactory.INSTANCE);
    }

    private HttpClient() {
        // Only the connect and read timeouts are set here; the other timeouts keep OkHttp's
        // defaults.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS);
        Context appContext = MediationManager.appContext;
        AdConfigCallback adConfigCallback = MediationManager.appConfig;
        boolean sslReady;
        // If appContext or appConfig is null, sslReady is false and the builder is dropped without
        // being built.
        if (appContext != null && adConfigCallback != null) {
            // With SSL disabled in the config, no certificate file is read and the builder keeps
            // OkHttp's default trust handling.
            if (adConfigCallback.isSslDisabled()) {
                sslReady = true;
            } else {
                Intrinsics.checkNotNullExpressionValue((Object)builder, StringDecryptor.decryptString(""));
                sslReady = this.configureSsl(appContext, builder, adConfigCallback.getSourceType(), adConfigCallback.getCertFileName(), adConfigCallback.getCertPassword());
            }
        } else {
            sslReady = false;
        }
        // Without a successful setup the client stays null and every request fails.
        if (!sslReady) return;
        try {
            // An exception from build() is printed and swallowed, which leaves client null just as
            // a failed SSL setup does.
            this.client = builder.build();
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public HttpClient(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public static final Lazy getClientHolder() {
        return clientHolder;
    }

    /**
     * Static bridge that lets the anonymous Callback in buildCallback reach the private
     * closeQuietly.
     */
    public static final void closeBodyOf(HttpClient httpClient, ResponseBody responseBody) {
        httpClient.closeQuietly(responseBody);
    }

    /**
     * Fills a KeyStore from the certificate file, wraps it in a TrustManagerFactory and
     * SSLContext, and installs the resulting socket factory on builder. It returns false, with the
     * builder untouched, when the source type is unknown, the file can't be opened, both ways of
     * filling the store fail, or the SSL objects can't be created. It returns true after
     * installing the factory, and also when the SSLContext yields no socket factory.
     */
    private final boolean configureSsl(Context context, OkHttpClient.Builder builder, String sourceType, String certFileName, String certPassword) {
        BufferedInputStream stream;
        KeyStore keyStore;
        try {
            // The source type selects where the certificate file is read from:
            // assets, app files, the downloads folder or an absolute path.
            if (Intrinsics.areEqual((Object)StringDecryptor.decryptString(""), (Object)sourceType)) {
                stream = new BufferedInputStream(context.getResources().getAssets().open(certFileName));
            } else if (Intrinsics.areEqual((Object)StringDecryptor.decryptString(""), (Object)sourceType)) {
                stream = new BufferedInputStream(new FileInputStream(new File(context.getFilesDir(), certFileName)));
            } else if (Intrinsics.areEqual((Object)StringDecryptor.decryptString(""), (Object)sourceType)) {
                stream = new BufferedInputStream(new FileInputStream(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), certFileName)));
            } else {
                // A source type matching none of the four known values returns false without
                // opening any file.
                if (!Intrinsics.areEqual((Object)StringDecryptor.decryptString(""), (Object)sourceType)) {
                    return false;
                }
                stream = new BufferedInputStream(new FileInputStream(new File(certFileName)));
            }
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            Intrinsics.checkNotNullExpressionValue(keyStore, StringDecryptor.decryptString(""));
        }
        catch (KeyStoreException | RuntimeException | IOException exception) {
            return false;
        }
        String errorMessage = "";
        Exception error = null;
        boolean loaded;
        try {
            char[] password;
            // A null certPassword is passed to KeyStore.load as a null char array rather than as
            // an empty one.
            if (certPassword == null) {
                password = null;
            } else {
                password = certPassword.toCharArray();
                Intrinsics.checkNotNullExpressionValue(password, StringDecryptor.decryptString(""));
            }
            // First attempt: read the stream as a keystore of the platform's default type.
            keyStore.load(stream, password);
            loaded = true;
        }
        catch (IOException | NoSuchAlgorithmException | RuntimeException | CertificateException exception) {
            // The failure text is kept for the combined log message below, and the first exception
            // is kept in error.
            errorMessage = "" + StringDecryptor.decryptString("") + exception.toString();
            error = exception;
            loaded = false;
        }
        // Certificates read from the stream are added as entries; an empty store is used if loading failed.
        try {
            // When the keystore load failed, the store is initialized empty so that certificate
            // entries can be added to it. The same stream is then parsed as X.509-style
            // certificates.
            if (error != null) {
                keyStore.load(null, null);
            }
            Iterator<? extends Certificate> iterator = CertificateFactory.getInstance(StringDecryptor.decryptString(""))
                    .generateCertificates(stream).iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Certificate certificate = iterator.next();
                // Aliases are the running index as text, "0", "1" and so on, so every certificate
                // parsed from the stream gets a distinct entry.
                keyStore.setCertificateEntry(Integer.toString(index), certificate);
                index++;
            }
            // loaded is only ever set to true, never back to false. Setup therefore continues if
            // either the keystore load or the certificate parse succeeded, and stops only when
            // both failed.
            loaded = true;
        }
        catch (KeyStoreException | RuntimeException | IOException | NoSuchAlgorithmException | CertificateException exception) {
            // When the first attempt already left a message, a separator is added before the
            // second failure's text, so both messages reach the log in order.
            if (!TextUtils.isEmpty(errorMessage)) {
                errorMessage = errorMessage + StringDecryptor.decryptString("");
            }
            if (error == null) {
                error = exception;
            }
            errorMessage = errorMessage + StringDecryptor.decryptString("") + exception.toString();
        }
        // Both attempts failed: the joined message and the first exception caught are logged only
        // when debug logging is on, and the builder is left unchanged.
        if (!loaded) {
            if (MediationManager.debugLogging) {
                DebugLog.INSTANCE.error(StringDecryptor.decryptString("") + errorMessage + StringDecryptor.decryptString("") + error);
            }
            return false;
        }
        TrustManagerFactory trustManagerFactory;
        SSLContext sslContext;
        try {
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            Intrinsics.checkNotNullExpressionValue(trustManagerFactory, StringDecryptor.decryptString(""));
            trustManagerFactory.init(keyStore);
            sslContext = SSLContext.getInstance(StringDecryptor.decryptString(""));
            Intrinsics.checkNotNullExpressionValue(sslContext, StringDecryptor.decryptString(""));
            // A null key-manager array leaves key management to the provider's default; only the
            // trust side comes from the loaded store.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
        }
        catch (KeyStoreException | KeyManagementException | RuntimeException | NoSuchAlgorithmException exception) {
            String detail = StringDecryptor.decryptString("") + exception + StringDecryptor.decryptString("");
            if (MediationManager.debugLogging) {
                DebugLog.INSTANCE.error(StringDecryptor.decryptString("") + detail + StringDecryptor.decryptString("") + errorMessage);
            }
            return false;
        }
        SSLSocketFactory socketFactory = sslContext.getSocketFactory();
        if (socketFactory != null) {
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // When trust managers exist, the first one is cast to X509TrustManager and passed to
            // OkHttp together with the factory. The one-argument form is used only when the
            // factory reports none.
            if (trustManagers.length > 0) {
                TrustManager trustManager = trustManagers[0];
                if (trustManager == null) {
                    throw new MissingValueException(StringDecryptor.decryptString(""));
                }
                builder.sslSocketFactory(socketFactory, (X509TrustManager)trustManager);
            } else {
                builder.sslSocketFactory(socketFactory);
            }
        }
        return true;
    }

    /**
     * Reports problems through callback.fail instead of throwing: an empty URL, a client that was
     * never built, or any exception from buildRequest. OkHttp calls the adapted callback on its
     * own dispatcher threads, not on the caller's thread.
     */
    public final void enqueueRequest(String url, Map<String, String> headers, Map<String, Object> params, ResultCallback<?> callback) {
        Intrinsics.checkNotNullParameter(url, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
        if (TextUtils.isEmpty(url) && callback != null) {
            callback.fail(new IllegalArgumentException(StringDecryptor.decryptString("")));
            return;
        }
        OkHttpClient client = this.client;
        if (client == null) {
            if (callback != null) {
                callback.fail(new IllegalStateException(StringDecryptor.decryptString("")));
            }
            return;
        }
        Request request;
        try {
            AdConfigCallback adConfigCallback = MediationManager.appConfig;
            // The auth token is read from appConfig on every call, so a changed token applies from
            // the next request on.
            request = this.buildRequest(url, headers, params, null, adConfigCallback != null ? adConfigCallback.getAuthToken() : null);
        }
        catch (Exception exception) {
            if (callback != null) {
                callback.fail(exception);
            }
            return;
        }
        if (request != null) {
            client.newCall(request).enqueue(this.buildCallback(callback));
        }
    }

    /**
     * Asynchronous GET with no extra headers; map becomes the query string through buildQuery, and
     * results go to responseCallback.
     */
    public final void get(String url, Map<String, Object> map, ResultCallback<?> responseCallback) {
        Intrinsics.checkNotNullParameter(url, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(map, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(responseCallback, StringDecryptor.decryptString(""));
        this.enqueueRequest(url, null, map, responseCallback);
    }

    /** A request for url with params in its query, for the caller to add to and enqueue. */
    public final Request.Builder newBuilder(String url, Map<String, Object> params) {
        return new Request.Builder().url(url + this.buildQuery(params));
    }

    /**
     * Unlike enqueueRequest, this throws when client is null and adds no auth header. The caller
     * supplies the finished Request, for example from newBuilder, and receives OkHttp's raw
     * callbacks.
     */
    public final void enqueue(Request request, Callback callback) {
        OkHttpClient client = this.client;
        if (client == null) {
            throw new IllegalStateException(StringDecryptor.decryptString(""));
        }
        client.newCall(request).enqueue(callback);
    }

    /**
     * Blocking call, so it can't run on the Android main thread, where network I/O throws
     * NetworkOnMainThreadException. The caller owns the returned Response and must close it.
     */
    public final Response executeGet(String url, Map<String, Object> params) throws Exception {
        Intrinsics.checkNotNullParameter(url, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
        AdConfigCallback adConfigCallback = MediationManager.appConfig;
        Request request = this.buildRequest(url, null, params, null, adConfigCallback != null ? adConfigCallback.getAuthToken() : null);
        OkHttpClient client = this.client;
        if (client == null) {
            throw new IllegalStateException(StringDecryptor.decryptString(""));
        }
        Response response = client.newCall(request).execute();
        Intrinsics.checkNotNullExpressionValue(response, StringDecryptor.decryptString(""));
        return response;
    }

    public final Response executePost(String url, Map<String, String> headers, Object payload) throws Exception {
        Intrinsics.checkNotNullParameter(url, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(payload, StringDecryptor.decryptString(""));
        AdConfigCallback adConfigCallback = MediationManager.appConfig;
        String authToken = adConfigCallback != null ? adConfigCallback.getAuthToken() : null;
        // The payload is serialized by a new Gson instance and sent as a POST body of the
        // class-level media type. params is null, so the URL is used as given, with no query
        // appended.
        Request request = this.buildRequest(url, headers, null, RequestBody.create(mediaType, new com.google.gson.Gson().toJson(payload)), authToken);
        OkHttpClient client = this.client;
        if (client == null) {
            throw new IllegalStateException(StringDecryptor.decryptString(""));
        }
        Response response = client.newCall(request).execute();
        Intrinsics.checkNotNullExpressionValue(response, StringDecryptor.decryptString(""));
        return response;
    }

    /**
     * Appends the query only when params is non-null, and adds the auth header before the caller's
     * headers. It switches to POST only when a body is given, and otherwise stays with OkHttp's
     * default GET. addHeader keeps duplicates, so a caller header with the same name as the auth
     * header is sent alongside it.
     */
    private final Request buildRequest(String url, Map<String, String> headers, Map<String, Object> params, RequestBody requestBody, String authToken) throws Exception {
        Request.Builder builder = new Request.Builder();
        if (params != null) {
            builder.url(url + this.buildQuery(params));
        } else {
            builder.url(url);
        }
        // TextUtils.isEmpty is true for null, so a missing config or token simply means no auth
        // header.
        if (!TextUtils.isEmpty(authToken)) {
            builder.addHeader(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + authToken);
        }
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        if (requestBody != null) {
            builder.post(requestBody);
        }
        Request request = builder.build();
        Intrinsics.checkNotNullExpressionValue((Object)request, StringDecryptor.decryptString(""));
        return request;
    }

    /**
     * Adapts OkHttp's Callback to ResultCallback. Transport failures go to fail. A 200 with a body
     * is delivered as raw text or as a Gson object of getResultType(). Any other outcome is
     * delivered to succeed with a null result.
     */
    private final Callback buildCallback(final ResultCallback<?> callback) {
        return new Callback() {

            @Override
            public void onFailure(Call call, IOException iOException) {
                Intrinsics.checkNotNullParameter(call, StringDecryptor.decryptString(""));
                Intrinsics.checkNotNullParameter(iOException, StringDecryptor.decryptString(""));
                if (callback != null) {
                    callback.fail(iOException);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Intrinsics.checkNotNullParameter(call, StringDecryptor.decryptString(""));
                Intrinsics.checkNotNullParameter(response, StringDecryptor.decryptString(""));
                ResponseBody body = response.body();
                if (callback != null) {
                    int code = response.code();
                    if (code == 200 && body != null) {
                        try {
                            String content = body.string();
                            // A String result type skips Gson, so the body text is passed through
                            // unparsed.
                            if (Intrinsics.areEqual(callback.getResultType(), String.class)) {
                                callback.succeed(code, content);
                            } else {
                                // A parse failure lands in the catch below and reaches the caller
                                // through fail, not succeed.
                                Object result = new com.google.gson.Gson().fromJson(content, (Type)callback.getResultType());
                                callback.succeed(code, result);
                            }
                        }
                        catch (Exception exception) {
                            callback.fail(exception);
                        }
                    } else {
                        // Non-200 codes and a 200 without a body arrive as success with a null
                        // result, e.g. a 404 gives succeed(404, null), so callers must check the
                        // code.
                        callback.succeed(code, null);
                    }
                }
                // The body is closed on every path through onResponse, including after
                // body.string() has consumed it and after a parse failure.
                HttpClient.closeBodyOf(HttpClient.this, body);
            }
        };
    }

    /**
     * Builds the string appended to a URL: either one key/value pair per value, or a single
     * parameter holding the whole map as JSON. The mode key is removed from params, so the
     * caller's map is changed. A second call with the same map therefore runs in plain mode.
     */
    private final String buildQuery(Map<String, Object> params) {
        StringBuilder builder = new StringBuilder();
        boolean jsonMode;
        // A boolean entry under this key switches to a single encoded JSON parameter.
        if (params.containsKey(StringDecryptor.decryptString(""))) {
            Object flag = params.remove(StringDecryptor.decryptString(""));
            if (flag == null) {
                throw new MissingValueException(StringDecryptor.decryptString(""));
            }
            // The flag must be a Boolean; any other type fails this cast with ClassCastException.
            jsonMode = (Boolean)flag;
        } else {
            jsonMode = false;
        }
        if (!jsonMode) {
            int count = 0;
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // A List value repeats its key once per item, e.g. ids mapped to [1, 2] yields two
                // pairs for ids.
                if (value instanceof List) {
                    for (Object item : (List)value) {
                        this.appendParam(builder, key, item);
                        count++;
                    }
                    continue;
                }
                this.appendParam(builder, key, value);
                count++;
            }
            if (count > 0) {
                // Replaces the leading separator written by the first appendParam call with a
                // different starting string.
                builder.replace(0, 1, StringDecryptor.decryptString(""));
            }
        } else {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                try {
                    if (value instanceof List) {
                        JSONArray jsonArray = new JSONArray();
                        for (Object item : (List)value) {
                            // List items go into a JSONArray one by one, and other values are put
                            // as they are. A JSONException for one key is printed and only that
                            // key is skipped.
                            jsonArray.put(item);
                        }
                        jsonObject.put(key, jsonArray);
                        continue;
                    }
                    jsonObject.put(key, value);
                }
                catch (JSONException jSONException) {
                    jSONException.printStackTrace();
                }
            }
            if (jsonObject.length() > 0) {
                String json = jsonObject.toString();
                Intrinsics.checkNotNullExpressionValue((Object)json, StringDecryptor.decryptString(""));
                // The JSON text passes through Codec.decode and then Uri.encode and follows a
                // fixed prefix. An empty object appends nothing, so the query is then empty.
                String encoded = Codec.decode(json);
                builder.append(StringDecryptor.decryptString(""));
                builder.append(Uri.encode(encoded));
            }
        }
        String query = builder.toString();
        Intrinsics.checkNotNullExpressionValue((Object)query, StringDecryptor.decryptString(""));
        return query;
    }

    /**
     * Writes a separator, the key, a second separator and the value's toString, with no URL
     * encoding. A null value writes nothing.
     */
    private final void appendParam(StringBuilder stringBuilder, String key, Object value) {
        if (stringBuilder == null) return;
        if (value == null) return;
        stringBuilder.append(StringDecryptor.decryptString(""));
        stringBuilder.append(key);
        stringBuilder.append(StringDecryptor.decryptString(""));
        stringBuilder.append(value);
    }

    /**
     * A null body is ignored, and only an IllegalStateException from close is caught and printed.
     */
    private final void closeQuietly(ResponseBody responseBody) {
        if (responseBody == null) return;
        try {
            responseBody.close();
            return;
        }
        catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
            return;
        }
    }

    public static final class Companion {
        static final KProperty[] properties = {(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), StringDecryptor.decryptString(""),
                StringDecryptor.decryptString("")))};

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Every call returns the same cached instance. If its client failed to build, requests
         * keep failing until the process restarts.
         */
        public final HttpClient getInstance() {
            Lazy holder = HttpClient.getClientHolder();
            KProperty property = properties[0];
            return (HttpClient)holder.getValue();
        }
    }
}
