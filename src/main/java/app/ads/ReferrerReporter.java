/*
 * Turns referrer data into flat parameter maps and sends each map as one named event through
 * AppHolder's tracker. Both methods replace null strings with "" and null timestamps with 0 before
 * putting them. As a result, every key is present with a non-null value, except source, which is
 * put unchanged.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

public final class ReferrerReporter {
    public static final ReferrerReporter INSTANCE = new ReferrerReporter();

    private ReferrerReporter() {

    }

    /**
     * Sends "referrer_receive_info" with the time spent and timestamp as given, plus the raw
     * referrer, the parsed referrer and the campaign; a null value and an empty one both reach the
     * tracker as "".
     */
    public final void reportReferrerReceiveInfo(long timeSpent,
                                                long timeStamp,
                                                String rawReferrer,
                                                String referrer,
                                                String campaign) {
        // 16 is only the initial capacity; this map holds five keys and the one in
        // reportInstallReferrerInfo holds eight.
        Map<String, Object> params = new HashMap<>(16);
        params.put("steps_time_spent", timeSpent);
        params.put("steps_time_stamp", timeStamp);
        String value;
        if (rawReferrer == null) {
            value = "";
        } else {
            value = rawReferrer;
        }
        params.put("raw_referrer", value);
        if (referrer == null) {
            value = "";
        } else {
            value = referrer;
        }
        params.put("referrer", value);
        if (campaign == null) {
            value = "";
        } else {
            value = campaign;
        }
        params.put("campaign", value);
        AppHolder.INSTANCE.getTracker().trackMap("referrer_receive_info", params);
    }

    /**
     * Sends "referrer_install_referrer_info"; the elapsed times and timestamp are recorded
     * unchanged, and the two boxed timestamps may be null.
     */
    public final void reportInstallReferrerInfo(long timeSinceInstallAgo,
                                                long timeStamp,
                                                long timeSinceFetchAgo,
                                                Long referrerClickTimestampSeconds,
                                                Long installBeginTimestampSeconds,
                                                String installReferrer,
                                                String campaign,
                                                String source) {
        Map<String, Object> params = new HashMap<>(16);
        params.put("steps_time_since_install", timeSinceInstallAgo);
        params.put("steps_time_since_fetch", timeSinceFetchAgo);
        params.put("steps_time_stamp", timeStamp);
        String value;
        if (installReferrer == null) {
            value = "";
        } else {
            value = installReferrer;
        }
        params.put("install_referrer", value);
        if (campaign == null) {
            value = "";
        } else {
            value = campaign;
        }
        params.put("campaign", value);
        long longValue;
        // A null click timestamp is recorded as 0, so the event cannot tell an absent value from a
        // real 0; the install-begin timestamp below works the same way.
        if (referrerClickTimestampSeconds == null) {
            longValue = 0L;
        } else {
            longValue = referrerClickTimestampSeconds.longValue();
        }
        params.put("referrer_click_timestamp_seconds", longValue);
        if (installBeginTimestampSeconds == null) {
            longValue = 0L;
        } else {
            longValue = installBeginTimestampSeconds.longValue();
        }
        params.put("install_begin_timestamp_seconds", longValue);
        // Unlike the other strings, source is not defaulted, so a null source is stored as a null
        // map value.
        params.put("source", source);
        AppHolder.INSTANCE.getTracker().trackMap("referrer_install_referrer_info", params);
    }

}
