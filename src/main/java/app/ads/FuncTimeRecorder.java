/*
 * Times named steps of app launch and reports each duration as an "app_launch_time_statistic"
 * event. Each record is keyed by tag plus method name. startTiming creates the record, stopTiming
 * or finishTiming sets its end time, and flushReports sends every record with one shared launch
 * tag and then empties the map. Map changes run under one lock, and a stop or finish for a key
 * with no started record is ignored. The shared instance comes from Companion.getInstance and is
 * built lazily on first use.
 */
package app.ads;

import android.os.Build;
import android.text.TextUtils;


import java.util.HashMap;
import java.util.TreeMap;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class FuncTimeRecorder {
    
    public FuncTimeRecorder() {
        
        this.entries = new TreeMap<>();
        this.lock = new Object();
    }
    
    
    /**
     * A TreeMap, so flushReports sends the records in ascending key order.
     */
    private final java.util.TreeMap<java.lang.String, FuncTimeRecord> entries;
    
    private final java.lang.Object lock;
    public static final app.ads.FuncTimeRecorder.Companion Companion = new Companion();
    private static final Lazy lazyInstance = LazyKt.lazy(FuncTimeRecorderInitializer.INSTANCE);
    
    public final void finishTiming(java.lang.String tag, java.lang.String methodName, boolean gdprAccept) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(methodName)) {
            // An empty tag or method name skips the call, here as in startTiming and stopTiming.
            String key = tag + methodName;
            long currentTimeMillis = System.currentTimeMillis();
            synchronized (lock) {
                if (entries.containsKey(key)) {
                    FuncTimeRecord record = entries.get(key);
                    if (record != null) {
                        record.setEndTime(currentTimeMillis);
                    }
                    if (record != null) {
                        record.setGdprAccepted(gdprAccept);
                    }
                }
            }
        }
    }
    
    // Reports every recorded duration once and then forgets all records.
    public final void flushReports() {
        if (entries.size() == 0) {
            return;
        }
        synchronized (lock) {
            // One tag groups all events of a flush; if reading Build.ID throws, the tag is the
            // time alone.
            String launchTag = String.valueOf(System.currentTimeMillis());
            try {
                launchTag = launchTag + Build.ID;
            } catch (Exception e) {
                e.printStackTrace();
            }
            for (String methodKey : entries.keySet()) {
                FuncTimeRecord record = entries.get(methodKey);
                if (record != null) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("func_tag", record.getTag());
                    params.put("func_method", record.getMethodName());
                    // Example: start 1000 and end 1250 give 250. Either time equal to -1, or an
                    // end before its start, gives -1.
                    if (record.getStartTime() != -1L && record.getEndTime() != -1L && record.getEndTime() >= record.getStartTime()) {
                        params.put("func_time", record.getEndTime() - record.getStartTime());
                    } else {
                        params.put("func_time", -1L);
                    }
                    params.put("func_gdpr", record.isGdprAccepted());
                    params.put("launch_unique_tag", launchTag);
                    LogHelper.d("app_launch_time_statistic_key " + record.getTag(),
                            record.getMethodName() + "\uff1a" + (record.getEndTime() - record.getStartTime()) + "\uff1a" + launchTag);
                    EventReporter.INSTANCE.logEvent("app_launch_time_statistic", params);
                }
            }
            // Clearing reports each record once; later stop or finish calls for those keys are
            // ignored until the key is started again.
            entries.clear();
        }
    }
    
    public final void startTiming(java.lang.String tag, java.lang.String methodName) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(methodName)) {
            String key = tag + methodName;
            synchronized (lock) {
                // Restarting a key replaces its old record, dropping the end time and the GDPR
                // flag.
                if (entries.containsKey(key)) {
                    entries.remove(key);
                }
                FuncTimeRecord record = new FuncTimeRecord(tag, methodName, 0L, 0L, false, 28, null);
                record.setStartTime(System.currentTimeMillis());
                entries.put(key, record);
            }
        }
    }
    
    public final void stopTiming(java.lang.String tag, java.lang.String methodName) {
        if (!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(methodName)) {
            String key = tag + methodName;
            long currentTimeMillis = System.currentTimeMillis();
            synchronized (lock) {
                if (entries.containsKey(key)) {
                    FuncTimeRecord record = entries.get(key);
                    if (record != null) {
                        record.setEndTime(currentTimeMillis);
                    }
                }
            }
        }
    }
    
    public static final class Companion {
        
        public final app.ads.FuncTimeRecorder getLazyInstance() {
            return (FuncTimeRecorder) lazyInstance.getValue();
        }

        public final app.ads.FuncTimeRecorder getInstance() {
            return getLazyInstance();
        }
        
        private Companion() {
            super();
        }
    }
}
