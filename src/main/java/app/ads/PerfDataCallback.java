/*
 * Receives each finished request record as an event name plus a parameter map.
 */
package app.ads;

import java.util.Map;

/**
 * Performance data callback
 * 
 */
public interface PerfDataCallback {
    void onPerfData(String event, Map<String, Object> params);
}
