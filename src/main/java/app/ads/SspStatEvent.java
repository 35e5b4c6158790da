/*
 * Holds one ad statistic, identified by a type number from 1 to 4, and turns it into request
 * parameters. getParams adds the core fields, then adds device, app and locale fields for types 1,
 * 2 and 3, then fields specific to the type. sendSSP runs SendStatTask on a shared fixed thread
 * executor. That task fills in the advertising id, builds the parameters once and sends a GET
 * request up to three times, and after a 200 reply it passes the event to the analytics listener
 * through EventDispatcher. addInBuffer sends the current parameters to that listener at once and
 * adds the event to EventBuffer.
 */
package app.ads;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Response;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 点击, 展示 统计事件
 */
public final class SspStatEvent implements Serializable {

    /**
     * Values of sspStatisticType. getParams and notifyListener branch on these numbers: 3 alone
     * adds title, description, edType and the simulated-click flag, and 4 alone adds clickType.
     */
    public static final int SSP_STAT_TYPE_REQUEST = 1;
    public static final int SSP_STAT_TYPE_FILLED = 2;
    public static final int SSP_STAT_TYPE_CLICK = 4;
    public static final int SSP_STAT_TYPE_ED = 3;
    /**
     * Both constructors set edType to 1, which is the value of ET_ZDY.
     */
    public static final int ET_DSF = 0;
    public static final int ET_ZDY = 1;
    public static final int CT_ZD = 0;
    public static final int CT_MN = 1;
    public static final int CT_TZ = 2;
    public static final int CT_COUNT = 3;
    /**
     * Receiver handed to EventDispatcher.dispatch by addInBuffer and by SendStatTask after a
     * successful send.
     */
    public static final EventDispatcher Companion = new EventDispatcher(null);
    /**
     * Sent only for types 1 and 2, and only when greater than 0.
     */
    private int adn;

    /**
     * Sent only for type 2, and only when greater than 0.
     */
    private long responseTime;

    private String placementId;

    private String expTag;

    private String headBiddingTag;

    private int clickType;

    private int sspStatisticType;

    private String searchId;

    private int sourceId;

    private int sspId;

    private String title;

    private String description;

    private int edType;

    /**
     * Sent as 1 or 0, for type 3 only.
     */
    private boolean simulatedClick;

    /**
     * Filled in by SendStatTask just before the parameters are built; omitted when null or empty.
     */
    private String gaid;

    /**
     * Chooses which of two fixed values is sent under one parameter key.
     */
    private boolean useV2Url;

    public final int getSspStatisticType() {
        return this.sspStatisticType;
    }

    public final void setSspStatisticType(int sspStatisticType) {
        this.sspStatisticType = sspStatisticType;
    }

    public final String getSearchId() {
        return this.searchId;
    }

    /**
     * Unlike the other String setters, this one throws on null, matching the constructors' check
     * on searchId.
     */
    public final void setSearchId(String searchId) {
        Intrinsics.checkNotNullParameter(searchId, StringDecryptor.decryptString(""));
        this.searchId = searchId;
    }

    public final int getSourceId() {
        return this.sourceId;
    }

    public final void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public final int getSspId() {
        return this.sspId;
    }

    public final void setSspId(int sspId) {
        this.sspId = sspId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final int getAdn() {
        return this.adn;
    }

    public final void setAdn(int adn) {
        this.adn = adn;
    }

    public final long getResponseTime() {
        return this.responseTime;
    }

    public final void setResponseTime(long responseTime) {
        this.responseTime = responseTime;
    }

    public final String getPlacementId() {
        return this.placementId;
    }

    public final void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public final String getExpTag() {
        return this.expTag;
    }

    public final void setExpTag(String expTag) {
        this.expTag = expTag;
    }

    public final String getHeadBiddingTag() {
        return this.headBiddingTag;
    }

    public final void setHeadBiddingTag(String headBiddingTag) {
        this.headBiddingTag = headBiddingTag;
    }

    public final int getClickType() {
        return this.clickType;
    }

    public final void setClickType(int clickType) {
        this.clickType = clickType;
    }

    /**
     * Requires non-null searchId and tag. placementId stays null, so getParams leaves it out, and
     * edType starts at 1.
     */
    public SspStatEvent(int sspStatisticType, int sourceId, int sspId, String searchId, String tag, String head) {
        Intrinsics.checkNotNullParameter(searchId, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(tag, StringDecryptor.decryptString(""));
        this.edType = 1;
        this.sspStatisticType = sspStatisticType;
        this.sourceId = sourceId;
        this.sspId = sspId;
        this.searchId = searchId;
        this.expTag = tag;
        this.headBiddingTag = head;
    }

    /**
     * Only searchId is null-checked here; a null tag simply means getParams omits the expTag
     * parameter.
     */
    public SspStatEvent(int sspStatisticType, int sourceId, int sspId, String searchId, String placementId, String tag, String head) {
        Intrinsics.checkNotNullParameter(searchId, StringDecryptor.decryptString(""));
        this.edType = 1;
        this.sspStatisticType = sspStatisticType;
        this.sourceId = sourceId;
        this.sspId = sspId;
        this.searchId = searchId;
        this.placementId = placementId;
        this.expTag = tag;
        this.headBiddingTag = head;
    }

    public final int getEdType() {
        return this.edType;
    }

    public final void setEdType(int edType) {
        this.edType = edType;
    }

    public final boolean getSimulatedClick() {
        return this.simulatedClick;
    }

    public final void setSimulatedClick(boolean simulatedClick) {
        this.simulatedClick = simulatedClick;
    }

    public final String getGaid() {
        return this.gaid;
    }

    public final void setGaid(String gaid) {
        this.gaid = gaid;
    }

    public final boolean getUseV2Url() {
        return this.useV2Url;
    }

    public final void setUseV2Url(boolean useV2Url) {
        this.useV2Url = useV2Url;
    }

    /**
     * Builds a new map on every call, reading MediationManager's config and context and the clock
     * at that moment. Because toString also calls this, each call can carry a different timestamp.
     */
    public final Map<String, Object> getParams() {
        HashMap<String, Object> params = new HashMap<>();

        // May be null; then app and SDK version, bundle id and app name are all omitted.
        AdConfigCallback appSettings = MediationManager.appConfig;

        Context context = MediationManager.appContext;

        this.appendParam((HashMap) params, StringDecryptor.decryptString(""), this.sspStatisticType);
        this.appendParam((HashMap) params, StringDecryptor.decryptString(""), this.searchId);
        this.appendParam((HashMap) params, StringDecryptor.decryptString(""), this.sourceId);
        this.appendParam((HashMap) params, StringDecryptor.decryptString(""), this.sspId);
        long currentTime = ClockSource.getCurrentTime();
        this.appendParam((HashMap) params, StringDecryptor.decryptString(""), currentTime);
        this.appendParam((HashMap) params, StringDecryptor.decryptString(""), this.useV2Url ? StringDecryptor.decryptString("") : StringDecryptor.decryptString(""));
        // Empty or null placement ids are skipped; expTag below is only null-checked, so an empty
        // tag is still sent.
        if (!TextUtils.isEmpty(this.placementId)) {
            this.appendParam((HashMap) params, StringDecryptor.decryptString(""), this.placementId);
        }

        String expTag = this.expTag;
        if (expTag != null) {
            // Uri.encode percent-encodes the tag so it can sit in a query string.
            this.appendParam((HashMap) params, StringDecryptor.decryptString(""), Uri.encode(this.expTag));
        }

        if (!TextUtils.isEmpty(this.headBiddingTag)) {
            this.appendParam((HashMap) params, StringDecryptor.decryptString(""), Uri.encode(this.headBiddingTag));
        }

        if (!TextUtils.isEmpty(this.gaid)) {
            this.appendParam((HashMap) params, StringDecryptor.decryptString(""), this.gaid);
        }

        // Device, app and locale fields go only with types 1, 2 and 3; clicks (type 4) skip this
        // block.
        if (this.sspStatisticType == 3 || this.sspStatisticType == 1 || this.sspStatisticType == 2) {
            if (appSettings != null) {
                this.appendParam((HashMap) params, StringDecryptor.decryptString(""), appSettings.getAppVersion());
                this.appendParam((HashMap) params, StringDecryptor.decryptString(""), appSettings.getSdkVersion());
            }

            if (context != null) {
                this.appendParam((HashMap) params, StringDecryptor.decryptString(""), ContextUtils.INSTANCE.getNetworkTypeName(context));
                this.appendParam((HashMap) params, StringDecryptor.decryptString(""), ContextUtils.INSTANCE.getSimOperator(context));
            }

            // Integer division truncates toward zero: an offset of +5:30 is 19800000 ms, giving 5,
            // and -3:30 gives -3.
            String timeZoneKey = StringDecryptor.decryptString("");
            TimeZone zone = TimeZone.getDefault();
            Intrinsics.checkNotNullExpressionValue(zone, StringDecryptor.decryptString(""));
            // raw offset in whole hours
            this.appendParam((HashMap) params, timeZoneKey, zone.getRawOffset() / 3600000);
            this.appendParam((HashMap) params, StringDecryptor.decryptString(""), ContextUtils.INSTANCE.getLanguageCountry(context));
            this.appendParam((HashMap) params, StringDecryptor.decryptString(""), Build.VERSION.RELEASE);
            // Model and manufacturer are Base64-encoded by Base64Encoder and skipped when empty.
            String model = Build.MODEL;
            if (!TextUtils.isEmpty(model)) {
                Base64Encoder modelEncoder = Base64Encoder.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(model, StringDecryptor.decryptString(""));
                this.appendParam((HashMap) params, StringDecryptor.decryptString(""), modelEncoder.encode(model));
            }

            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer)) {
                Base64Encoder manufacturerEncoder = Base64Encoder.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(manufacturer, StringDecryptor.decryptString(""));
                this.appendParam((HashMap) params, StringDecryptor.decryptString(""), manufacturerEncoder.encode(manufacturer));
            }

            String appName = null;

            String bundleId = null;


            // Bundle id and app name come from the same settings object, are percent-encoded and
            // are left out when null or empty.
            if(appSettings != null){
                bundleId = appSettings.getBundleId();
            }
            if(appSettings != null){
                appName = appSettings.getAppName();
            }
            if (!TextUtils.isEmpty(bundleId)) {
               this.appendParam((HashMap) params, StringDecryptor.decryptString(""), Uri.encode(bundleId));
            }

            if (!TextUtils.isEmpty(appName)) {
                this.appendParam((HashMap) params, StringDecryptor.decryptString(""), Uri.encode(appName));
            }


            if (context != null) {
                this.appendParam((HashMap) params, StringDecryptor.decryptString(""), context.getPackageName());
            }
        }

        Integer adnValue;
        // For requests, adn is added only when positive; the boxed Integer satisfies appendParam's
        // Object parameter.
        if (this.sspStatisticType == 1 && this.adn > 0) {
            adnValue = this.adn;
            this.appendParam((HashMap) params, StringDecryptor.decryptString(""), adnValue);
        }

        if (this.sspStatisticType == 2) {
            if (this.adn > 0) {
                adnValue = this.adn;
                this.appendParam((HashMap) params, StringDecryptor.decryptString(""), adnValue);
            }

            if (this.responseTime > 0L) {
                Long responseTimeValue = this.responseTime;
                this.appendParam((HashMap) params, StringDecryptor.decryptString(""), responseTimeValue);
            }
        }

        // Title and description are Base64-encoded and sent only when non-empty; edType and the
        // flag are always sent for this type.
        if (this.sspStatisticType == 3) {
            if (!TextUtils.isEmpty(this.title)) {
                this.appendParam((HashMap) params, StringDecryptor.decryptString(""), Base64Encoder.INSTANCE.encode(this.title));
            }

            if (!TextUtils.isEmpty(this.description)) {
                this.appendParam((HashMap) params, StringDecryptor.decryptString(""), Base64Encoder.INSTANCE.encode(this.description));
            }

            this.appendParam((HashMap) params, StringDecryptor.decryptString(""), this.edType);
            this.appendParam((HashMap) params, StringDecryptor.decryptString(""), this.simulatedClick ? 1 : 0);
        }

        if (this.sspStatisticType == 4) {
            this.appendParam((HashMap) params, StringDecryptor.decryptString(""), this.clickType);
        }

        return (Map) params;
    }

    /**
     * Null values are dropped rather than stored, so a missing field never appears as a key.
     */
    private final void appendParam(HashMap<String, Object> params, String key, Object value) {
        if (value != null) {
            params.put(key, value);
        }

    }

    /**
     * Returns at once; the network work runs on the executor from ContextUtils.
     */
    public final void sendSSP() {
        SendStatTask task = new SendStatTask();
        task.executeOnExecutor((Executor) ContextUtils.INSTANCE.getFixedThreadExecutor(), new SspStatEvent[]{this});
    }

    /**
     * The listener gets a parameter map built now, before SendStatTask would set gaid, and the
     * event itself is added to EventBuffer.
     */
    public final void addInBuffer() {
        EventDispatcher.dispatch(Companion, this, getParams());
        EventBuffer.INSTANCE.add(this);
    }

    @Override
    public String toString() {
        return getParams().toString();
    }

    /**
     * AsyncTask is deprecated, hence the suppression; the task reads only the first event it is
     * given.
     */
    @SuppressWarnings("deprecation")
    final class SendStatTask extends AsyncTask<SspStatEvent, Void, Void> {

        public SendStatTask() {
        }

        @Override
        public Void doInBackground(SspStatEvent... events) {
            return sendStat(events);
        }

        @Override
        public void onPostExecute(Void result) {
            onPostResult(result);
        }

        /**
         * Does nothing unless MediationManager is initialized and has a context. An advertising id
         * lookup failure is printed and the event is sent without gaid.
         */
        protected Void sendStat(SspStatEvent... events) {
            Intrinsics.checkNotNullParameter(events, StringDecryptor.decryptString(""));
            Context context = MediationManager.appContext;
            if (MediationManager.initialized && context != null) {
                SspStatEvent event = events[0];
                try {
                    // The advertising id lookup blocks, which is why it runs here on the
                    // background thread.
                    AdvertisingIdClient.Info gaidInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (gaidInfo != null) {
                        String adId = gaidInfo.getId();
                        event.setGaid(adId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Built once after gaid is set, so every retry sends the same parameters and the
                // same timestamp.
                Map params = event.getParams();
                if(MediationManager.debugLogging){
                    AdLogger logger = AdLogger.INSTANCE;
                    TaskInfo taskInfo = new TaskInfo(event.getSourceId());
                    logger.warning(taskInfo, StringDecryptor.decryptString("") + params);
                }

                String url = ApiEndpoint.GG_STAT.getUrl();
                if (url != null) {
                    // Attempts 0, 1 and 2 make three tries at most. A thrown exception or a null
                    // response leaves statusCode at 0, which counts as a failure.
                    for (int attempt = 0; attempt <= 2; ++attempt) {
                        int statusCode = 0;

                        try {
                            Response response = HttpClient.Companion.getInstance().executeGet(url, params);
                            if (response != null) {
                                statusCode = response.code();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Only exactly 200 counts as success; any other code triggers the 3 s
                        // pause and another attempt.
                        if (statusCode == 200) {
                            EventDispatcher.dispatch(SspStatEvent.Companion, event, params);
                            return null;
                        }


                        // 停3秒钟，然后继续
                        try {
                            Thread.sleep((long) 3000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }

            return null;
        }

        /**
         * Empty hook run on the main thread after the task finishes.
         */
        protected void onPostResult(Void result) {
        }

    }

    /**
     * Maps an event's type to an event name and passes it, with the parameters, to
     * MediationManager's analytics listener.
     */
    public static final class EventDispatcher {
        private EventDispatcher() {
        }

        /**
         * Constructor used by the Companion field, which passes null for the marker.
         */
        public EventDispatcher(DefaultConstructorMarker marker) {
            this();
        }

        public static final void dispatch(EventDispatcher dispatcher, SspStatEvent event, Map params) {
            dispatcher.notifyListener(event, params);
        }

        private final void notifyListener(SspStatEvent event, Map<String, ? extends Object> params) {
            String eventName;
            // Types outside 1 to 4 get no name, so the listener is not called for them.
            switch (event.getSspStatisticType()) {

                case 1:
                    eventName = StringDecryptor.decryptString("");
                    break;
                case 2:
                    eventName = StringDecryptor.decryptString("");
                    break;
                case 3:
                    eventName = StringDecryptor.decryptString("");
                    break;
                case 4:
                    eventName = StringDecryptor.decryptString("");
                    break;
                default:
                    eventName = null;
            }

            if (eventName != null) {
                // Read at dispatch time; when no listener is set the event is dropped silently.
                EventTracker analyticsListener = MediationManager.analyticsListener;
                if (analyticsListener != null) {
                    analyticsListener.trackEvent(eventName, params);
                }
            }

        }
    }
}
