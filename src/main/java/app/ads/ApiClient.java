package app.ads;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * API client
 * <p>
 * Builds Retrofit instances on an OkHttp client with the header interceptor,
 * a logging interceptor and, when a context is available, a tracking interceptor.
 */
public final class ApiClient {

    /**
     * Singleton instance
     */
    public static final ApiClient instance = new ApiClient();
    private static final Interceptor headerInterceptor = HeaderInterceptor.INSTANCE;

    public static PlanState getApi(ApiClient client) {
        return client.getService();
    }

    /**
     * Prevent external instantiation (enforce singleton)
     */
    private ApiClient() {
    }

    /**
     * Obtain the current state
     *
     * @return The current state
     * @throws RuntimeException if no state is available
     */
    private PlanState getService() throws RuntimeException {
        PlanState state = PlanStateHolder.getState();
        if (state == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return state;
    }

    /**
     * Build the HTTP client
     *
     * @param enable       Whether to log request and response bodies
     * @param interceptors Interceptors added first, in order
     * @return The HTTP client instance
     */
    private OkHttpClient buildHttpClient(boolean enable, Interceptor[] interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 1. Mount custom interceptors
        if (interceptors.length != 0) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }

        // 2. Configure the logging interceptor
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(
                enable
                        ? HttpLoggingInterceptor.Level.BODY
                        : HttpLoggingInterceptor.Level.NONE
        );
        builder.addInterceptor(loggingInterceptor);

        // 3. Conditionally add the tracking interceptor
        AnalyticsTracker config = ConfigHolder.INSTANCE.getConfig();
        Context context = config != null ? config.getContext() : null;
        if (context != null) {
            Interceptor trackingInterceptor = ApiClient.instance.createTrackingInterceptor(context);
            builder.addInterceptor(trackingInterceptor);
        }

        // 4. Apply the TLS configuration
        TlsConfigurator.INSTANCE.configureTls(builder);

        // 5. Build the OkHttpClient instance
        return builder.build();
    }

    /**
     * Construct a Retrofit instance
     *
     * @param baseUrl Base API URL
     * @return Retrofit instance
     */
    public final Retrofit createRetrofit(String baseUrl) {
        PlanState api = getService();
        boolean enableLogging = api.isEnabled();

        OkHttpClient httpClient = buildHttpClient(
                enableLogging,
                new Interceptor[]{headerInterceptor}
        );

        // Construct the Retrofit instance
        return new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Create the network tracking interceptor
     *
     * @param context Android context
     * @return Tracking interceptor instance
     */
    private Interceptor createTrackingInterceptor(Context context) {
        NetperfInterceptor interceptor = NetperfMonitor.createInterceptor(context, AnalyticsCallback.INSTANCE);
        return interceptor;
    }
}
