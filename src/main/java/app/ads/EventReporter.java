/*
 * Builds timed event records and reports them. createEvent stamps a fresh id, the caller's fields,
 * and both wall-clock and elapsed start times. completeEvent later fills in duration, payload
 * count, payload hash list, result and message. submitEvent then flattens the record into a map
 * for the analytics manager. recordEvent feeds FrequencyCounter, and the counter's recent counts
 * keyed by the event's code and label are attached to every submitted map.
 */
package app.ads;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * 事件报工具
 */
public class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();

    /** An app event with its parameters, sent to the app's event log. */
    public final void logEvent(String name, java.util.Map<String, ? extends Object> params) {
        AppAnalytics.INSTANCE.logEvent(name, params);
    }


    /**
     * 创建事件
     */
    public static EventRecord createEvent(String name, int type, int code, String label, String tag, int value) {
        EventRecord event = new EventRecord();
        event.id = generateId();
        event.name = name;
        event.type = type;
        event.code = code;
        event.label = label;
        event.startTime = System.currentTimeMillis();
        event.startElapsed = SystemClock.elapsedRealtime();
        event.tag = tag;
        event.value = value;
        return event;
    }

    /**
     * 事件完成
     */
    public static void completeEvent(EventRecord event, Object payload, int result, String message) {
        // A null record is ignored, so nothing is submitted for it.
        if (event == null) {
            return;
        }
        long endElapsed = SystemClock.elapsedRealtime();
        // Duration is measured on the monotonic elapsed clock captured in createEvent, so
        // wall-clock changes do not distort it. For example, a start of 5000 and an end of 7300
        // give 2300 ms.
        event.duration =  endElapsed - event.startElapsed;
        event.count = countOf(payload);
        event.hashes = hashCodesOf(payload);
        event.result = result;
        event.message = message;
        submitEvent(event);
    }


    /**
     * 记录事件
     */
    public static void recordEvent(int eventId, String eventName) {
        FrequencyCounter.getInstance().record(eventId, eventName);
    }

    public static String generateId() {
        String uuid = UUID.randomUUID().toString()
                .replace(StringDecryptor.decryptString(""), "").toUpperCase();
        return uuid;
    }

    /**
     * A List counts its elements. An Integer payload is taken as the count itself, so 7 gives 7.
     * Any other non-null object counts as 1, and null counts as 0.
     */
    private static int countOf(Object payload) {
        if (payload instanceof java.util.List) {
            List<?> list = (List<?>) payload;
            return list != null ? list.size() : 0;
        } else if (payload instanceof Integer) {
            return (Integer) payload;
        }
        return payload != null ? 1 : 0;
    }

    /**
     * Gathers one hashCode per list element, or one for a single non-null payload. It then takes
     * the ArrayList text form, removes two decoded substrings and strips all spaces. For example,
     * [12, 34] becomes [12,34] before those removals.
     */
    private static String hashCodesOf(Object payload) {
        ArrayList<Integer> codes = new ArrayList<>();
        if (payload instanceof List) {
            List<?> list = (List<?>) payload;
            if (list != null) {
                for (Object element : list) {
                    codes.add(element.hashCode());
                }
            }
        } else if (payload != null) {
            codes.add(payload.hashCode());
        }

        return codes.toString()
                .replace(StringDecryptor.decryptString(""), "")
                .replace(StringDecryptor.decryptString(""), "")
                .replace(" ", "");
    }

    private static void submitEvent(EventRecord event) {
        // 上报逻辑
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put(StringDecryptor.decryptString(""), event.name);
        eventData.put(StringDecryptor.decryptString(""), DeviceState.classifyName(AnalyticsManager.deviceId));
        eventData.put(StringDecryptor.decryptString(""), event.id);
        eventData.put(StringDecryptor.decryptString(""), event.hashes);
        eventData.put(StringDecryptor.decryptString(""), event.type);
        eventData.put(StringDecryptor.decryptString(""), event.tag);
        eventData.put(StringDecryptor.decryptString(""), event.code);
        eventData.put(StringDecryptor.decryptString(""), event.label);
        eventData.put(StringDecryptor.decryptString(""), event.value);
        eventData.put(StringDecryptor.decryptString(""), event.startTime);
        eventData.put(StringDecryptor.decryptString(""), event.count);
        eventData.put(StringDecryptor.decryptString(""), event.duration);
        eventData.put(StringDecryptor.decryptString(""), event.result);
        eventData.put(StringDecryptor.decryptString(""), event.message);
        eventData.put(StringDecryptor.decryptString(""), event.extra);
        // Attaches recent-occurrence counts from FrequencyCounter: by code over its long window
        // and by label over its short window. Either count is 1 when nothing matching was
        // recorded.
        eventData.put(StringDecryptor.decryptString(""), FrequencyCounter.getInstance().countRecentById(event.code));
        eventData.put(StringDecryptor.decryptString(""), FrequencyCounter.getInstance().countRecentByName(event.label));

        AnalyticsManager.getInstance().trackEvent(StringDecryptor.decryptString(""), eventData);
    }
}
