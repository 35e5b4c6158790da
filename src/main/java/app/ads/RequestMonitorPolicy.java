package app.ads;

import okhttp3.HttpUrl;

/**
 * Request monitor policy
 *
 */
public interface RequestMonitorPolicy {
    /**
     * Need monitor
     * @param url request url
     * @return true, means need monitor
     */
    boolean shouldMonitor(HttpUrl url);

    /**
     * Parse request result
     * @param url request url
     * @param bodyString response body
     * @return api result
     */
    ApiResult parseResult(HttpUrl url, String bodyString);
}
