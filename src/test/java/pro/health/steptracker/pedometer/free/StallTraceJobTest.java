package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.ads.EventSink2;
import app.ads.FileUtil;
import app.ads.LooperMonitor;
import app.ads.StallTracker;
import app.ads.TraceSink;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stall trace's settings file (LooperMonitor.restoreConfig): read through FileUtil, rewritten when it has no line;
 * and the looper monitor's begin and end records of one dispatched message.
 */
@RunWith(RobolectricTestRunner.class)
public class StallTraceJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anEmptySettingsFileReadsAsNoLine() throws Exception {
        File empty = folder.newFile("stall-config");
        assertNull(FileUtil.instance.readFirstLine(empty.getAbsolutePath()));
    }

    @Test
    public void aMessageEndsUnderTheNumberItBeganWith() throws Exception {
        HandlerThread thread = new HandlerThread("stall-trace");
        thread.start();
        final Looper looper = thread.getLooper();
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Looper getMainLooper() {
                return looper;
            }
        };
        final List<Long> begins = new CopyOnWriteArrayList<>();
        final List<Long> ends = new CopyOnWriteArrayList<>();
        final CountDownLatch ended = new CountDownLatch(1);
        TraceSink listener = new TraceSink() {
            public StallTracker.FrameKind classifyFrame(StackTraceElement frame) { return null; }
            public void setDepth(int depth) {}
            public void setDepthLabel(int depth, String label) {}
            public void recordTime(long seq) { begins.add(seq); }
            public void recordStack(long seq, StallTracker.Scope scope, StackTraceElement[] trace, double ms) {}
            public void recordEnd(long seq) { ends.add(seq); ended.countDown(); }
        };
        EventSink2 sink = new EventSink2() {
            public List<String> getEvents() { return new ArrayList<>(); }
            public void logEvent(String name, Map<?, ?> params) {}
        };
        LooperMonitor monitor = new LooperMonitor(context, StallTracker.StallConfig.getInstance(), sink, listener, false);
        try {
            monitor.start();
            new Handler(looper).post(new Runnable() {
                public void run() {}
            });
            assertTrue(ended.await(5, TimeUnit.SECONDS));
            assertEquals(begins, ends);
        } finally {
            monitor.pauseTracking();
            thread.quit();
        }
    }
}
