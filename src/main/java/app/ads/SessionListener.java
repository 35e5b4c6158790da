package app.ads;

import java.util.Map;

/** What the session tracker asks the app for (SessionConfig.init): event delivery, the device id, the clock. */
public interface SessionListener {
    void report(String type, String name, Map<String, String> params);

    String getDeviceId();

    long getTime();
}
