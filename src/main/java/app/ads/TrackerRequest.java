package app.ads;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Fires a video ad's tracking URLs in the background (one GET each), with its tag, format and error code.
 */
public class TrackerRequest {
    private final List<String> urls;
    private String tag;
    private String format;
    private TrackingError error;

    public TrackerRequest(List<String> urls) {
        this.urls = new ArrayList<>(urls);
    }

    public TrackerRequest setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public TrackerRequest setFormat(String format) {
        this.format = format;
        return this;
    }

    public TrackerRequest setError(TrackingError error) {
        this.error = error;
        return this;
    }

    public void send() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String url : urls) {
                    String target = error == null ? url : url.replace("[ERRORCODE]", String.valueOf(error.getCode()));
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                        connection.setConnectTimeout(10000);
                        connection.setReadTimeout(10000);
                        int status = connection.getResponseCode();
                        Logger5.debug(TrackerRequest.class, tag + " " + format + " " + status);
                        connection.disconnect();
                    } catch (Exception e) {
                        Logger5.printStackTrace(e);
                    }
                }
            }
        }).start();
    }
}
