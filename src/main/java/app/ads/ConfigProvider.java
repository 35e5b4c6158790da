package app.ads;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public interface ConfigProvider {
    String getToken();

    String getRegion();

    String getUserId();

    String getDeviceModel();

    String getAppKey();

    String getAppName();

    int getSessionCount();

    String getLocale();

    String getSessionId();

    HashMap<Integer, String> getRegionMap();

    HashMap<Integer, String> getEventNames();

    boolean isOptIn();

    boolean isRegistered();

    void attach(Context ctx);

    void putCounter(String k, int v);

    void recordMap(String eventId, Map<String, ? extends Object> data);

    void recordNow(String eventId, Map<String, ? extends Object> data);

    String getChannel();

    String getVersionName();

    String getSource();

    AdTitleProvider getAccount();

    boolean isReady();

    boolean isTestMode();

}
