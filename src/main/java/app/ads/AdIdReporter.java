/*
 * Holds the device advertising ID and uploads it to the server, then lets a later refresh retry
 * only after a failed upload and an hour's wait. startFetch starts a thread running Fetcher, which
 * loads the ID and, once activation is reported, calls back through the static accessors below to
 * compare it with the cached value, PUT it and record the time and result. All state is static and
 * shared between the caller's thread and the fetch thread: advertisingInfo, the fetching guard,
 * lastReportTime and reportEnabled. getAdvertisingId returns an empty string until a fetch has
 * stored info.
 */
package app.ads;

import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdIdReporter {
    /**
     * Format pattern that postReport fills with the API host to build the upload URL.
     */
    private static String urlFormat = StringDecryptor.decryptString("");
    /**
     * Preference key under which the last successfully uploaded ID, or one passed to saveCache, is
     * stored.
     */
    private static String cacheKey = StringDecryptor.decryptString("");
    private static AdvertisingIdClient.Info advertisingInfo;
    /**
     * Set by Fetcher to true when the last upload returned a non-zero code; refreshIfExpired only
     * refetches while it is true.
     */
    private static boolean reportEnabled;
    /**
     * Zero means no upload has been recorded yet, and refreshIfExpired does nothing in that state.
     */
    private static long lastReportTime;
    /**
     * Volatile because startFetch reads and sets it on the caller's thread while Fetcher clears it
     * on another thread.
     */
    private static volatile boolean fetching;
    public static final AdIdReporter instance;


    static {
        AdIdReporter adIdReporter = new AdIdReporter();
        instance = adIdReporter;
        urlFormat = StringDecryptor.decryptString("");
        cacheKey = StringDecryptor.decryptString("");
    }

    private AdIdReporter() {
    }

    // Static accessors used by Fetcher and its listener.
    public static final int checkStatus(AdIdReporter reporter, String adId) {
        return reporter.checkChanged(adId);
    }

    /**
     * The reporter argument is ignored in these accessors, since every field they touch is static.
     */
    public static final AdvertisingIdClient.Info getAdvertisingInfo(AdIdReporter reporter) {
        return advertisingInfo;
    }

    public static final void accessReportEvent(AdIdReporter reporter, int statusCode, String adId, int changeType) {
        reporter.reportEvent(statusCode, adId, changeType);
    }

    public static final void setLastReportTime(AdIdReporter reporter, long time) {
        lastReportTime = time;
    }

    public static final void setAdvertisingInfo(AdIdReporter reporter, AdvertisingIdClient.Info info) {
        advertisingInfo = info;
    }

    public static final void accessLogCode(AdIdReporter reporter, String selector, int code) {
        reporter.logCode(selector, code);
    }

    public static final void setFetching(AdIdReporter reporter, boolean value) {
        fetching = value;
    }

    public static final int upload(AdIdReporter reporter, String adId) {
        return reporter.postReport(adId);
    }

    public static final long getLastReportTime(AdIdReporter reporter) {
        return lastReportTime;
    }

    public static final void setReportEnabled(AdIdReporter reporter, boolean value) {
        reportEnabled = value;
    }

    /**
     * 获取广告id
     */
    public final String getAdvertisingId() {
        // Reads the field once into a local so a concurrent setAdvertisingInfo from the fetch
        // thread cannot change it between the null check and the use.
        AdvertisingIdClient.Info info = advertisingInfo;
        if (info != null) {
            String id;
            // With limit-ad-tracking on, an empty string is returned instead of the real ID.
            if (info.isLimitAdTrackingEnabled()) {
                id = "";
            } else {
                id = info.getId();
            }
            // getId can yield null; that case also falls through to the empty string.
            if (id != null) {
                return id;
            }
        }
        return "";
    }

    /**
     * 一小时上报一次
     */
    public final void refreshIfExpired() {
        // Example: last upload at t=0 ms and now t=3,600,001 ms gives 3,600,001 > 3,600,000, so a
        // fetch starts; exactly one hour later does not.
        if (reportEnabled && lastReportTime != 0L && System.currentTimeMillis() - lastReportTime > 3600000L) {
            AppHolder.INSTANCE.logEvent(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            startFetch();
        }
    }

    /**
     * synchronized makes the check-and-set of fetching atomic between concurrent callers, so at
     * most one Fetcher thread is started until the flag is cleared.
     */
    public final synchronized void startFetch() {
        if (fetching) {
            AppHolder.INSTANCE.logEvent(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            return;
        }
        fetching = true;
        new Thread(Fetcher.INSTANCE).start();
    }

    /**
     * Returns -1 for an empty ID, 2 when nothing is cached, -2 when the ID equals the cached one
     * and 1 when it differs; Fetcher uploads only on 1 or 2.
     */
    private int checkChanged(String adId) {
        if (TextUtils.isEmpty(adId)) {
            AppHolder.INSTANCE.logEvent(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            return -1;
        }
        String cachedId = PreferenceCache.companion.getInstance().getString(cacheKey, null);
        if (TextUtils.isEmpty(cachedId)) {
            return 2;
        }
        int result;
        if (Intrinsics.areEqual(adId, cachedId)) {
            AppHolder.INSTANCE.logEvent(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            result = -2;
        } else {
            result = 1;
        }
        return result;
    }

    /**
     * Returns the server's code field (-2 if absent), -1 for no body, -3 on an I/O failure, -4 on
     * unparsable JSON and -5 when no client is available.
     */
    private int postReport(String adId) {
        Object[] urlArray = {HostConfig.INSTANCE.getApiHost()};
        // Locale.US keeps the formatting of the URL independent of the device locale.
        String finalUrl = String.format(Locale.US, urlFormat, Arrays.copyOf(urlArray, urlArray.length));
        Map<String, Object> parameters = new HashMap<>();
        parameters.put(StringDecryptor.decryptString(""), adId);
        String bodyText = JsonHelper.INSTANCE.getGson().toJson(parameters);
        MediaType mediaType = MediaType.parse(StringDecryptor.decryptString(""));
        RequestBody requestBody = RequestBody.create(mediaType, bodyText);
        // The upload is a PUT of a JSON object holding the ID, with one header made of a fixed
        // prefix followed by the app token.
        Request request = new Request.Builder()
                .url(finalUrl)
                .addHeader(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + AppHolder.INSTANCE.getAppToken())
                .put(requestBody)
                .build();
        // Mask 1: the client's first parameter keeps its default value.
        OkHttpClient client = HttpClientUtil.getClient(HttpClientUtil.INSTANCE, false, 1, null);
        if (client == null) {
            AppHolder.INSTANCE.logError(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            return -5;
        }

        Call call = client.newCall(request);

        try {
            // execute blocks the calling thread until the response arrives.
            ResponseBody responseBody = call.execute().body();
            if (responseBody != null) {
                String responseText = responseBody.string();
                int responseCode = new JSONObject(responseText).optInt(StringDecryptor.decryptString(""), -2);
                // Only code 0 caches the ID, so a later check of the same ID returns -2 and skips
                // the upload.
                if (responseCode == 0) {
                    AppHolder.INSTANCE.logEvent(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
                    PreferenceCache.companion.getInstance().putString(cacheKey, adId);
                }
                return responseCode;
            }
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -3;
        } catch (JSONException e) {
            e.printStackTrace();
            return -4;
        }
    }


    /**
     * Stores the ID without uploading it; afterwards checkChanged for that same ID returns -2.
     */
    public final void saveCache(String adId) {
        PreferenceCache.companion.getInstance().putString(cacheKey, adId);
    }

    /**
     * Sends the selector and code under two keys as the ad-ID-unavailable event.
     */
    private void logCode(String selector, int code) {
        Map<String, Object> details = new HashMap<>();
        details.put(StringDecryptor.decryptString(""), selector);
        details.put(StringDecryptor.decryptString(""), code);
        dispatchEvent(StringConstants.INSTANCE.getAdIdUnavailableEvent(), details);
    }

    /**
     * reportEnabled is read here before Fetcher updates it, so the event carries the value from
     * the previous upload.
     */
    private void reportEvent(int statusCode, String adId, int changeType) {
        Map<String, Object> map = new HashMap<>();
        map.put(StringDecryptor.decryptString(""), adId);
        map.put(StringDecryptor.decryptString(""), statusCode);
        map.put(StringDecryptor.decryptString(""), reportEnabled);
        map.put(StringDecryptor.decryptString(""), changeType);
        dispatchEvent(StringConstants.INSTANCE.getAdIdReportEvent(), map);
    }

    private void dispatchEvent(String eventName, Map<String, Object> details) {
        // The tracker is cleared before every traced map.
        AppHolder.INSTANCE.getTracker().clear();
        AppHolder.INSTANCE.getTracker().traceMap(eventName, details);
    }
}
