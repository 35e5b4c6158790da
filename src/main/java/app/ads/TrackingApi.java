/*
 * Interface to the tracking service, covering setup and reset, device and session ids, activity
 * callbacks, plain, detailed and timed events, and fragment tracking. Analytics3 calls
 * addActivityCallback and getDeviceId on it.
 */
package app.ads;

import android.app.Application;

import androidx.fragment.app.Fragment;

import java.util.Map;

public interface TrackingApi {
    void addActivityCallback(ActivityCallback callback);
    void endTimedEvent(String eventKey);
    String getDeviceId();
    String getSessionId();
    void init(Application app);
    boolean isEnabled();
    void reset();
    void setFragmentTracking(Fragment fragment, String id, boolean enabled);
    void startTimedEvent(String eventKey, EventType kind);
    void trackEvent(String action, EventType kind);
    void trackEventDetailed(String action, boolean enabled, EventType kind, Map<String, ? extends Object> extras);
    void trackFragment(Fragment fragment, String track, Map<String, ? extends Object> extras);
}
