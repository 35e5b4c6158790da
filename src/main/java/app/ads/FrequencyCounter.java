/*
 * Keeps timestamp lists per event in two maps, one keyed by integer id and one by name, behind a
 * lazily created singleton. record appends the current time to both. The countRecent methods drop
 * timestamps older than a window (30 minutes for ids, 15 seconds for names) and return how many
 * remain. Only the id map outlives the process: the constructor reloads it from FileObjectStore,
 * and each id count that finds its key saves it again. The name map starts empty every run.
 */
package app.ads;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 频率统计工具
 */
public class FrequencyCounter {
    public static final String TAG = StringDecryptor.decryptString("");
    private static volatile FrequencyCounter instance;
    private static final String CACHE_KEY = StringDecryptor.decryptString("");
    private ConcurrentHashMap<Integer, CopyOnWriteArrayList<Long>> countsById;
    private ConcurrentHashMap<String, CopyOnWriteArrayList<Long>> countsByName;
    /**
     * 30 * 60 * 1000 = 1,800,000 ms is the id window; the short window is 15,000 ms for names.
     */
    private int longWindowMillis = 30 * 60 * 1000;
    private int shortWindowMillis = 15 * 1000;

    public FrequencyCounter() {
        DebugLog.logDebug(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
        Object object = FileObjectStore.load(StringDecryptor.decryptString(""));
        if (object != null) {
            // The loaded object is cast without element checks. If it is not a ConcurrentHashMap,
            // the ClassCastException is caught and counting starts from an empty map.
            try {
                countsById = (ConcurrentHashMap<Integer, CopyOnWriteArrayList<Long>>) object;
                DebugLog.logDebug(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + countsById.toString());
            } catch (Exception e) {
                countsById = new ConcurrentHashMap<>();
            }
        } else {
            countsById = new ConcurrentHashMap<>();
        }

        countsByName = new ConcurrentHashMap<>();
    }

    /**
     * Double-checked locking on the volatile field yields one instance, so the file load in the
     * constructor happens once per process.
     */
    public static FrequencyCounter getInstance() {
        if (instance == null) {
            synchronized (FrequencyCounter.class) {
                if (instance == null) {
                    instance = new FrequencyCounter();
                }
            }
        }
        return instance;
    }

    public void record(int id, String eventName) {
        // One timestamp is shared so that both maps record the identical moment.
        Long timestamp = System.currentTimeMillis();
        recordById(timestamp, id);
        recordByName(timestamp, eventName);
    }

    private void recordById(Long timestamp, int id) {
        CopyOnWriteArrayList<Long> value;
        if (countsById.containsKey(id)) {
            value = countsById.get(id);
            if (value != null) {
                value.add(timestamp);
            }
        } else {
            value = new CopyOnWriteArrayList<>();
            value.add(timestamp);
            countsById.put(id, value);
        }

        DebugLog.logDebug(TAG, new StringBuilder()
                .append(StringDecryptor.decryptString(""))
                .append(id).append(StringDecryptor.decryptString(""))
                .append(value != null ? value.toString() : null)
                .toString());
    }

    private void recordByName(Long timestamp, String eventName) {
        // Null or empty names are not tracked, and countRecentByName then reports 1 for them.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        CopyOnWriteArrayList<Long> value;
        if (countsByName.containsKey(eventName)) {
            value = countsByName.get(eventName);
            if (value != null) {
                value.add(timestamp);
            }
        } else {
            value = new CopyOnWriteArrayList<>();
            value.add(timestamp);
            countsByName.put(eventName, value);
        }

        DebugLog.logDebug(TAG, new StringBuilder()
                .append(StringDecryptor.decryptString(""))
                .append(eventName).append(StringDecryptor.decryptString(""))
                .append(value != null ? value.toString() : null)
                .toString());
    }

    /**
     * 近期清空后第一次触发时结果为1
     * */
    public int countRecentById(int id) {
        // An id never recorded reports 1. Otherwise it reports the count left after pruning:
        // timestamps from 40 and 5 minutes ago leave a count of 1.
        if (countsById.containsKey(id)) {
            CopyOnWriteArrayList<Long> value = countsById.get((Integer)id);
            int result = pruneAndCount(value, longWindowMillis);

            DebugLog.logDebug(TAG, StringDecryptor.decryptString("") + result);
            persistCounts();

            return result;
        }

        return 1;
    }
    /**
     * 近期清空后第一次触发时结果为1
     * */
    public int countRecentByName(String eventName) {
        if (eventName == null) {
            return 1;
        }

        if (countsByName.containsKey(eventName)) {
            CopyOnWriteArrayList<Long> value = countsByName.get(eventName);
            int result = pruneAndCount(value, shortWindowMillis);

            DebugLog.logDebug(TAG, StringDecryptor.decryptString("") + result);

            return result;
        }

        return 1;
    }

    private void persistCounts() {
        // Each save runs on its own new thread, so the caller is not blocked by file IO.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                FileObjectStore.save(StringDecryptor.decryptString(""), countsById);
            }
        });
        thread.start();
    }

    /**
     * Collects expired times first and removes them after the loop instead of during iteration.
     * Math.abs also treats timestamps far in the future as expired. If every entry expires the
     * result is 0, while a null or empty list yields 1.
     */
    private int pruneAndCount(CopyOnWriteArrayList<Long> counts, int limit) {
        if (counts != null && counts.size() > 0) {
            ArrayList<Long> pruneList = new ArrayList<>();

            try {
                for (Long time : counts) {
                    if (Math.abs(System.currentTimeMillis() - time) > limit) {
                        pruneList.add(time);
                    }
                }
            } catch (Exception e) {
            }

            DebugLog.logDebug(TAG, StringDecryptor.decryptString("") + pruneList.size() + StringDecryptor.decryptString("") + pruneList.toString());

            counts.removeAll(pruneList);

            return counts.size();
        }
        return 1;
    }
}
