package app.ads;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;

import okhttp3.Request;

class TimeZoneHeaderAdder {

    public Request addTimeZoneHeader(Request originRequest) {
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
        Calendar c = Calendar.getInstance();
        int offset = c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
        int absOffset = Math.abs(offset);
        return "GMT" + String.format(Locale.US, "%s%02d:%02d", offset < 0 ? "-" : "+", absOffset / 3600000, absOffset / 60000 % 60);
    }

}
