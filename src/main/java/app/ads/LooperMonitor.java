/*
 * Times every message that the main thread's looper dispatches by installing a Printer as its
 * message logger, because the looper prints one line before and one after each dispatch. Each
 * begin/end pair is numbered by messageSeq and passed to the StallMonitor2 and, when present, the
 * TraceSink. When a message is slow, or the sliding window becomes too busy, a label is set on the
 * TraceSink. The intervals list and busyNanos hold the dispatch time seen inside the window. When
 * restore is true, the config is first loaded from a JSON file, or the current values are written
 * to it.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Printer;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LooperMonitor {
    /**
     * Every occurrence of this text is removed from the looper's message before it goes into a
     * label.
     */
    private static final String separator = StringCipher.decryptString("");

    public static final Companion Companion = new Companion(null);
    private final StallTracker.StallConfig config;
    private final EventSink2 sink;
    private final TraceSink listener;
    /**
     * Dispatch intervals as (start, end) nanosecond pairs, kept in start order because each new
     * one goes at the tail; busyNanos is the sum of their lengths.
     */
    private final LinkedList<Pair<Long, Long>> intervals;
    private long busyNanos;
    private long startTime;
    private long endTime;
    /**
     * Starts at 1 and goes up only after an end is recorded, so each begin and its end share one
     * id.
     */
    private long messageSeq;
    private final StallMonitor2 tracker;
    private boolean started;
    /**
     * Flips on every logged line: the first line of a pair is a begin and the second is an end.
     * This only works if lines arrive in strict pairs.
     */
    private boolean inDispatch;
    private final Context context;
    private final Printer printer;

    public LooperMonitor(Context context, StallTracker.StallConfig config, EventSink2 sink, TraceSink listener, boolean restore) {
        Intrinsics.checkNotNullParameter(context, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(config, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(sink, StringCipher.decryptString(""));
        this.context = context;
        this.config = config;
        this.sink = sink;
        this.listener = listener;
        messageSeq = 1;
        tracker = new StallMonitor2(this.config, this.listener, this.sink);
        intervals = new LinkedList<>();
        // The looper logs once before and once after each dispatched message.
        printer = new Printer() {
            @Override
            public final void println(String message) {
                // Until start() sets started, each line clears inDispatch, so the first line after
                // start counts as a begin.
                if (started) {
                    inDispatch = !inDispatch;
                    if (inDispatch) {
                        recordBegin();
                    } else {
                        Intrinsics.checkNotNullExpressionValue(message, StringCipher.decryptString(""));
                        recordEnd(message);
                    }
                } else {
                    inDispatch = false;
                }
            }
        };
        if (restore) {
            restoreConfig();
        }
    }

    public final void start() {
        // Set on every call, even when already started, so calling again re-attaches this printer
        // if another one replaced it.
        context.getMainLooper().setMessageLogging(printer);
        // The guard makes sure the tracker is started only once by start(); resumeTracking
        // restarts it directly.
        if (started) {
            return;
        }
        started = true;
        tracker.start3();
    }

    public final void resumeTracking() {
        tracker.start3();
    }

    /**
     * Only the tracker stops; the printer keeps timing messages and reporting slow ones.
     */
    public final void pauseTracking() {
        tracker.stop();
    }

    private final void recordBegin() {
        startTime = System.nanoTime();
        tracker.beginFrame(messageSeq, startTime);
        TraceSink listener = this.listener;
        if (listener != null) {
            listener.recordTime(messageSeq);
        }
    }

    private final void recordEnd(String message) {
        endTime = System.nanoTime();
        tracker.endFrame(messageSeq, endTime);
        // Runs before listener.recordEnd and before the sequence number goes up, so the label
        // carries this message's id.
        reportSlowMessage(message);
        TraceSink listener = this.listener;
        if (listener != null) {
            listener.recordEnd(messageSeq);
        }
        ++messageSeq;
    }

    private final void reportSlowMessage(String message) {
        double costTime = ProcessInfo.nanosToMillis(endTime - startTime);
        double utilization = computeUtilization(startTime, endTime);
        double value = 100;
        // The fraction is truncated to a whole percent, so 0.456 becomes 45.
        int percent = (int) (value * utilization);
        // Either test is enough. With thresholdMs 100 and thresholdPercent 80, a 30 ms message
        // fires when the window is 85% busy.
        if (costTime >= (double) config.thresholdMs() || percent > config.thresholdPercent()) {
            if (listener != null) {
                // The label text is built only when the debug flags are initialized, but setDepth
                // runs whenever a listener exists.
                if (DebugFlags.FACTORY.getInstance().isInitialized()) {
                    TraceSink listener = this.listener;
                    Locale locale = Locale.US;
                    Intrinsics.checkNotNullExpressionValue(locale, StringCipher.decryptString(""));
                    String pattern = StringCipher.decryptString("");
                    Object[] arrayOfObjects = new Object[3];
                    arrayOfObjects[0] = messageSeq;
                    Locale locale1 = Locale.US;
                    Intrinsics.checkNotNullExpressionValue(locale1, StringCipher.decryptString(""));
                    String pattern2 = StringCipher.decryptString("");
                    Object[] arrayOfObjects1 = {costTime, percent};
                    // The cost and percent text fills the second slot of the outer pattern,
                    // between the sequence number and the message.
                    String costText = String.format(locale1, pattern2, Arrays.copyOf(arrayOfObjects1, arrayOfObjects1.length));
                    Intrinsics.checkNotNullExpressionValue(costText, StringCipher.decryptString(""));
                    arrayOfObjects[1] = costText;
                    arrayOfObjects[2] = StringUtils.replace(message, separator, "", false, 4, null);
                    String text = String.format(locale, pattern, Arrays.copyOf(arrayOfObjects, arrayOfObjects.length));
                    Intrinsics.checkNotNullExpressionValue(text, StringCipher.decryptString(""));
                    listener.setDepthLabel(4, text);
                }
                listener.setDepth(percent);
            }
        }
    }

    // Share of the sliding window that was spent dispatching messages.
    private final double computeUtilization(long start, long end) {
        // Converts the window from milliseconds to nanoseconds, so everything here is compared in
        // nanoTime units.
        long windowNanos = ProcessInfo.millisToNanos((long) (config.windowMs()));
        long windowStart = end-windowNanos;
        // The message alone lasted longer than the window, so the whole window counts as busy. The
        // history is replaced by one interval of window length, and the result is 1.0, which is
        // 100%.
        if (start < windowStart) {
            intervals.clear();
            intervals.add(Pair.create(windowStart, end));
            busyNanos = windowNanos;
            return 1.0;
        }
        // Removes intervals that start before the window. Because the list is in start order, the
        // loop stops at the first one inside it. With windowStart 4000 and an interval (3800,
        // 4200), 400 is taken off and the clipped (4000, 4200) is put back, adding 200.
        Iterator iterator = intervals.iterator();
        Intrinsics.checkNotNullExpressionValue(iterator, StringCipher.decryptString(""));
        Pair<Long, Long> result = null;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            Intrinsics.checkNotNullExpressionValue(next, StringCipher.decryptString(""));
            Pair pair = (Pair) next;
            Long intervalStart = (Long) pair.first;
            Long intervalEnd = (Long) pair.second;
            if (intervalStart >= windowStart) {
                break;
            }
            iterator.remove();
            busyNanos = busyNanos - (intervalEnd - intervalStart);
            if (intervalEnd > windowStart) {
                // If several removed intervals cross windowStart, only the last one is clipped and
                // restored.
                result = new Pair<>(windowStart, intervalEnd);
            }
        }
        if (result != null) {
            intervals.addFirst(result);
            busyNanos = busyNanos + (result.second - result.first);
        }
        // Keeps the running total from going negative.
        if (busyNanos < 0) {
            busyNanos = 0;
        }
        intervals.add(Pair.create(start, end));
        busyNanos = busyNanos + (end - start);
        // For example, 250 ms busy in a 1000 ms window gives 0.25.
        double value = (double) busyNanos;
        double value1 = (double) windowNanos;
        return value / value1;
    }

    private final void restoreConfig() {
        String path = config.getDirectory() + File.separator + StringCipher.decryptString("");
        String content = FileUtil.instance.readFirstLine(path);
        // A missing or empty first line means there is no saved config, so the current values are
        // written out.
        if (TextUtils.isEmpty(content)) {
            FileUtil.instance.writeFile(path, serializeConfig(config));
        } else {
            try {
                JSONObject object = new JSONObject(content);
                // optInt gives 0 for a key that is absent or not numeric, so such fields are set
                // to 0.
                config.setMaxFrames(object.optInt(StringCipher.decryptString("")));
                config.setThresholdMs(object.optInt(StringCipher.decryptString("")));
                config.setWatchCount(object.optInt(StringCipher.decryptString("")));
                config.setThresholdPercent(object.optInt(StringCipher.decryptString("")));
                config.setWindowMs(object.optInt(StringCipher.decryptString("")));
            } catch (JSONException ex) {
                // An unparsable file is deleted, the in-memory config stays unchanged, and the
                // next restore writes a fresh file.
                FileUtil.instance.deleteFile(new File(path));
            }
        }
    }

    private final String serializeConfig(StallTracker.StallConfig config) {
        JSONObject object = new JSONObject();
        try {
            object.put(StringCipher.decryptString(""), config.maxFrames());
            object.put(StringCipher.decryptString(""), config.thresholdMs());
            object.put(StringCipher.decryptString(""), config.watchCount());
            object.put(StringCipher.decryptString(""), config.thresholdPercent());
            object.put(StringCipher.decryptString(""), config.windowMs());
        } catch (JSONException ex) {
            // If a put fails, an empty string is returned; restoreConfig then writes an empty file
            // and rewrites it on the next restore.
            return "";
        }
        String result = object.toString();
        Intrinsics.checkNotNullExpressionValue(result, StringCipher.decryptString(""));
        return result;
    }

    /**
     * Has no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
