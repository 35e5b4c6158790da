package app.ads;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Header Interceptor
 * <p>
 * Adds a header built from the current state to every request.
 */
final class HeaderInterceptor implements Interceptor {

    /**
     * Singleton instance
     */
    public static final HeaderInterceptor INSTANCE = new HeaderInterceptor();

    /**
     * Intercept HTTP requests and add the header
     *
     * @param chain   Intercept chain
     * @return Server Response
     * @throws IOException Network or processing exception
     */
    @Override
    public final Response intercept(Chain chain) throws IOException {
        PlanState api = ApiClient.getApi(ApiClient.instance);

        Log.d(StringDecoder.decode(""), api.getLabel());

        return chain.proceed(
                chain.request().newBuilder()
                        .addHeader(
                                StringDecoder.decode(""),
                                StringDecoder.decode("") + ApiClient.getApi(ApiClient.instance).getLabel()
                        )
                        .build()
        );
    }
}
