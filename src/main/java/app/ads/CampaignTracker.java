/*
 * Sends campaign attribution events to the event logger from AppHolder, one method per event name.
 * Methods with parameters build a new map on each call and replace null strings with "" and null
 * times with -1, so each of their fixed keys is always present. No state is kept between calls, so
 * the order of start, result, timeout and end events is up to the callers.
 */
package app.ads;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignTracker {
    public static final CampaignTracker INSTANCE = new CampaignTracker();

    private CampaignTracker() {
    }

    public final void logFetchDeeplink() {
        AppHolder.INSTANCE.getEventLogger().logEvent("campaign_fetch_deeplink");
    }

    public final void logFetchAppsflyer() {
        AppHolder.INSTANCE.getEventLogger().logEvent("campaign_fetch_appsflyer");
    }

    /**
     * source must be non-null, while linkInfo and campInfo fall back to "". For example, (null,
     * "water", "x") logs link_info "", camp_info "water" and source "x".
     */
    public final void logFetchResult(String linkInfo, String campInfo, String source) {
        Intrinsics.checkNotNullParameter(source, "source");

        Map<String, Object> objectObjectHashMap = new HashMap<>();
        if (linkInfo == null) linkInfo = "";
        objectObjectHashMap.put("link_info", linkInfo);
        if (campInfo == null) campInfo = "";
        objectObjectHashMap.put("camp_info", campInfo);
        objectObjectHashMap.put("source", source);
        AppHolder.INSTANCE.getEventLogger().logEvent("campaign_fetch_result", objectObjectHashMap);
    }

    public final void logFetchTimeout() {
        AppHolder.INSTANCE.getEventLogger().logEvent("campaign_fetch_timeout");
    }

    /**
     * uri is logged through String.valueOf, so a null uri is recorded as the text "null".
     * net_state records whether the network is available when this event is logged, not when the
     * fetch started.
     */
    public final void logFetchTime(long fetchTime, Uri uri) {
        Map<String, Object> objectObjectHashMap = new HashMap();
        objectObjectHashMap.put("fetch_time", fetchTime);
        objectObjectHashMap.put("link_info", String.valueOf(uri));
        objectObjectHashMap.put("net_state", AppVersion.INSTANCE.isNetworkAvailable(AppHolder.INSTANCE.getContext()));
        AppHolder.INSTANCE.getEventLogger().logEvent("campaign_fetch_time_fb", objectObjectHashMap);
    }

    /**
     * extras are copied after the fixed keys, so an extras entry named, for example,
     * steps_campaign or steps_fetch_time overrides the value set above. A null extras map is
     * skipped.
     */
    public final void logStepsFetchResultAppsflyer(long fetchTime, boolean fetchResult, String campaign, String campaignId, Map<String, Object> extras) {
        Map<String, Object> objectObjectHashMap = new HashMap();
        objectObjectHashMap.put("steps_fetch_result", fetchResult);
        objectObjectHashMap.put("steps_fetch_time", fetchTime);
        if (campaign == null) {
            campaign = "";
        }
        objectObjectHashMap.put("steps_campaign", campaign);
        if (campaignId == null) {
            campaignId = "";
        }
        objectObjectHashMap.put("steps_campaign_id", campaignId);
        if (extras != null) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                objectObjectHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        AppHolder.INSTANCE.getEventLogger().logEvent("campaign_fetch_result_appsflyer", objectObjectHashMap);
    }

    public final void logFetchStart() {
        AppHolder.INSTANCE.getEventLogger().logEvent("campaign_fetch_start");
    }

    /**
     * Missing times are logged as Integer -1 while present ones stay Long, so the value type
     * differs between the two cases. For example, fetchTime null and mediaSourceFetchTime 120 give
     * campaign_fetch_time -1 and media_source_fetch_time 120.
     */
    public final void logFetchEnd(Long fetchTime, Long mediaSourceFetchTime, String campaignFetchResult, String mediaSourceFetchResult, String fetchType) {
        Map<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("campaign_fetch_time", fetchTime == null ? (Object) Integer.valueOf(-1) : fetchTime);
        objectObjectHashMap.put("media_source_fetch_time", mediaSourceFetchTime == null ? (Object) Integer.valueOf(-1) : mediaSourceFetchTime);
        if (campaignFetchResult == null) {
            campaignFetchResult = "";
        }
        objectObjectHashMap.put("campaign", campaignFetchResult);
        if (mediaSourceFetchResult == null) {
            mediaSourceFetchResult = "";
        }
        objectObjectHashMap.put("media_source", mediaSourceFetchResult);
        if (fetchType == null) {
            fetchType = "";
        }
        objectObjectHashMap.put("fetch_type", fetchType);
        AppHolder.INSTANCE.getEventLogger().logEvent("campaign_fetch_end", objectObjectHashMap);
    }
}
