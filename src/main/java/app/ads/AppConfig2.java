/*
 * Declares the configuration and reporting contract an ad module reads from. It covers identity
 * and environment values such as package, locale, language, app and OS versions, region, channel
 * and session ids. It also covers install and launch flags, integer-keyed ad order and click maps,
 * and methods to attach a Context, save named counters, and send events normally or immediately.
 * How sending is queued or delivered is left to implementations.
 */
package app.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public interface AppConfig2 {

    String getAdKey();

    String getAdPosition();

    String getRegion();

    String getBeforeSessionId();

    boolean isFirstInstall();

    String getPackageName();

    boolean isFirstLaunch();

    String getLocale();

    String getLanguage();

    String getAppVersion();

    String getOsVersion();

    String getSessionId();

    String getChannel();

    int getTrackRank();

    // Whether events may be sent
    boolean isCommunicationAllowed();

    boolean isTestMode();

    AppInfo getAppInfo();

    HashMap<Integer, String> getAdOrderMap();

    HashMap<Integer, String> getAdClickMap();

    void attachConfig(Context context);

    void saveCounter(String key, int value);

    void sendEvent(String eventName, Map<String, ? extends Object> eventData);

    void sendEventImmediately(String eventName, Map<String, ? extends Object> eventData);
}
