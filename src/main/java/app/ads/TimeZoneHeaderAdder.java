/*
 * Adds a time_zone header, carrying the offset from DateUtil, to requests that lack one or have it
 * empty.
 */
package app.ads;

import android.text.TextUtils;

import okhttp3.Request;

class TimeZoneHeaderAdder {

    public Request addTimeZoneHeader(Request originRequest) {
        // A non-empty existing value is kept and the original request is returned.
        if (TextUtils.isEmpty(originRequest.header("time_zone"))) {
            Request.Builder builder = originRequest.newBuilder();
            return builder.header("time_zone", formatTimeZoneOffset()).build();
        }
        return originRequest;
    }

    /**
     * Returns something like "GMT-08:00".
     */
    private String formatTimeZoneOffset() {
        return DateUtil.INSTANCE.getGmtOffset();
    }

}
