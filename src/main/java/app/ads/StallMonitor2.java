/*
 * Detects long frames by pairing frame start and end callbacks with a background thread that
 * samples per-key trace timers. The constructor builds three TraceTimer watchers on the main
 * looper for each key from the EventSink2, marks the monitor running and starts a MonitorThread.
 * beginFrame arms the monitor with a start stamp and input time. endFrame disarms it and, when an
 * active watcher's key equals the frame's start stamp and matches it, stores that stamp as pending
 * and wakes the thread through doneLock. The thread waits on lock while stopped; otherwise it
 * dispatches a pending frame or flushes the active watchers on a sleepMs cadence, sending stacks
 * to the TraceSink once elapsed times pass configured limits.
 */
package app.ads;

import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class StallMonitor2 {

    /**
     * Monitor the thread waits on while the monitor is stopped; start3 notifies it.
     */
    private final Object lock;
    /**
     * Monitor for the thread's timed waits; endFrame and processFrame notify it to end a wait
     * early.
     */
    private final Object doneLock;
    /**
     * Full watcher set, three per key, built once in the constructor and used to refill
     * activeWatchers when it is empty.
     */
    private final ArrayList<TraceTimer> allWatchers;
    /**
     * Watchers being advanced for the current frame; the list is also the monitor held for every
     * change to it, since the thread and the frame callbacks both touch it.
     */
    private final ArrayList<TraceTimer> activeWatchers;
    /**
     * Classifies stack frames for the samplers through the listener.
     */
    private final TraceTimer.Resolver frameFilter;

    private long frameStartNanos;
    /**
     * Start stamp of a finished frame waiting to be handled by the thread; 0 means none is
     * pending.
     */
    private long pendingStamp;
    /**
     * Set by the thread after each flush; isFrameStale compares against it.
     */
    private long lastTouchNanos;
    /**
     * End time of the pending frame, used as that frame's time in processFrame.
     */
    private long lastFrameNanos;
    private long inputNanos;

    /**
     * True from beginFrame until endFrame; the thread only flushes while this is set.
     */
    private boolean armed;
    private boolean running;
    /**
     * Limits reportStall to once per frame; beginFrame clears it.
     */
    private boolean reported;

    private final StallTracker.StallConfig config;
    private final TraceSink listener;

    public StallMonitor2(StallTracker.StallConfig config, TraceSink listener, EventSink2 keys) {
        Intrinsics.checkNotNullParameter(config, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(keys, StringDecryptor.decryptString(""));
        this.config = config;
        this.listener = listener;
        allWatchers = new ArrayList<TraceTimer>();
        activeWatchers = new ArrayList<TraceTimer>();
        frameFilter = new TraceTimer.Resolver() {
            @Override
            public StallTracker.FrameKind resolve(StackTraceElement frame) {
                Intrinsics.checkNotNullParameter(frame, StringDecryptor.decryptString(""));
                TraceSink sink = listener;
                StallTracker.FrameKind kind = null;
                // A null listener or a null classification both fall through to INAPP.
                if(sink != null) {
                  kind = sink.classifyFrame(frame);
                  if(kind != null) {
                    return kind;
                  }
                }
                return StallTracker.FrameKind.INAPP;
            }
        };
        lock = new Object();
        doneLock = new Object();
        List<String> keyList = keys.getEvents();
        // An empty key list leaves allWatchers empty, so processFrame never has watchers to
        // advance.
        if(!keyList.isEmpty()) {
            for(String key : keyList) {
                allWatchers.add(new TraceTimer(Looper.getMainLooper(), new MainSampler(frameFilter, key),key));
                allWatchers.add(new TraceTimer(Looper.getMainLooper(), new StackTraceFilter(frameFilter, key),key));
                allWatchers.add(new TraceTimer(Looper.getMainLooper(), new StackTraceFilter2(frameFilter, key),key));
            }
        }
        // Setting running before the thread starts lets its first pass skip the wait on lock; the
        // notify finds no waiter yet.
        start3();
        final String tag = LogTags.INSTANCE.getSdkVersion();
        new MonitorThread(tag).start();
    }

    /**
     * Object.notify and wait throw IllegalMonitorStateException unless the caller holds o's
     * monitor, so every caller wraps these in synchronized(o); a null o raises
     * MissingValueException instead.
     */
    private void notifyLock(Object o) {
        if(o == null) throw new MissingValueException(StringDecryptor.decryptString(""));
        o.notify();
    }

    private void awaitLock(Object o) throws InterruptedException {
        if(o == null) throw new MissingValueException(StringDecryptor.decryptString(""));
        o.wait();
    }

    private void awaitLockTimed(Object o, long timeoutMs) throws InterruptedException {
        if(o == null) throw new MissingValueException(StringDecryptor.decryptString(""));
        o.wait(timeoutMs);
    }

    /**
     * Idempotent; sets running and wakes a thread blocked in its stopped wait on lock.
     */
    public void start3() {
        if(running) return;
        running = true;
        synchronized(lock) {
            notifyLock(lock);
        }
    }

    /**
     * Only clears the flag; the thread sees it on its next outer pass, clears the watchers and
     * then blocks on lock until start3.
     */
    public void stop() {
        if(!running) return;
        running = false;
    }

    /**
     * Records the frame's start and input times and arms the thread; the input time is the base
     * for stall elapsed time and staleness.
     */
    public void beginFrame(long frameStartNs, long inputTimeNs) {
        if(DebugFlags.FACTORY.getInstance().isInitialized()) {
          String tag = LogTags.INSTANCE.getSdkName();
          String fmt = StringDecryptor.decryptString("");
          String message = java.lang.String.format(fmt, frameStartNs);
          Log.i(tag, message);
        }
        frameStartNanos = frameStartNs;
        armed = true;
        inputNanos = inputTimeNs;
        reported = false;
    }

    /**
     * Disarms first, so the thread leaves its flush path, then checks whether an active watcher
     * belongs to this frame.
     */
    public void endFrame(long frameStartNs, long frameEndNs) {
        if(DebugFlags.FACTORY.getInstance().isInitialized()) {
          String tag = LogTags.INSTANCE.getSdkName();
          String fmt = StringDecryptor.decryptString("");
          String message = java.lang.String.format(fmt, frameStartNs);
          Log.i(tag, message);
        }
        armed = false;
        long t0 = System.nanoTime();
        selectPending(frameStartNs);
        // A pending frame is handed to the thread: its end time is saved and doneLock is notified
        // so dispatchHead runs without waiting out sleepMs.
        if(pendingStamp > 0L) {
            lastFrameNanos = frameEndNs;
            synchronized(doneLock) {
              notifyLock(doneLock);
            }
            long dt = System.nanoTime() - t0;
            // 5000000 ns is 5 ms; the notify cost is logged in milliseconds only above that.
            if(dt > 5000000) {
              String tag = LogTags.INSTANCE.getTag();
              String fmt = StringDecryptor.decryptString("");
              String message = java.lang.String.format(fmt, dt/1000000.0D);
              Log.i(tag, message);
            }
        } else if(activeWatchers.size() > 0) {
            synchronized(activeWatchers) {
              clearWatchers();
            }
        }
    }

    /**
     * Reports each watcher whose range matches the stamp and resets every watcher, matching or
     * not; callers hold activeWatchers.
     */
    private void notifyWatchers(long stamp) {
        if(DebugFlags.FACTORY.getInstance().isInitialized() && activeWatchers.size() > 0) {
          String tag = LogTags.INSTANCE.getSdkName();
          String fmt = StringDecryptor.decryptString("");
          String message = java.lang.String.format(fmt, this.activeWatchers.size());
          Log.i(tag, message);
        }
        for(TraceTimer w : activeWatchers) {
          if(w.matches(stamp)) {
            Intrinsics.checkNotNull(w, StringDecryptor.decryptString(""));
            reportWatch(w);
          }
          w.reset();
        }
    }

    /**
     * Runs on the thread; returns true only when the head watcher's key equals the pending stamp,
     * in which case that frame is processed and reported and the pending stamp cleared.
     */
    private boolean dispatchHead() {
        synchronized(activeWatchers) {
          if(activeWatchers.size() == 0) {
            clearWatchers();
            return false;
          }
          TraceTimer head = activeWatchers.get(0);
          long headKey = head.getKey();
          // A head key of 0 or one that differs from pendingStamp leaves the pending frame for a
          // later pass.
          if(headKey == 0L || pendingStamp != headKey) return false;
          if(DebugFlags.FACTORY.getInstance().isInitialized()) {
            String tag = LogTags.INSTANCE.getSdkName();
            String fmt = StringDecryptor.decryptString("");
            String message = java.lang.String.format(fmt, headKey);
            Log.i(tag, message);
          }
          // processFrame sees the nonzero pendingStamp and takes its pending path before the
          // remaining watchers are reported.
          flushLocked();
          notifyWatchers(headKey);
          pendingStamp = 0L;
          return true;
        }
    }

    /**
     * Clears the pending stamp too, so a frame being discarded is never dispatched later.
     */
    private void clearWatchers() {
        if(DebugFlags.FACTORY.getInstance().isInitialized() && (pendingStamp > 0L || activeWatchers.size() > 0)) {
          String tag = LogTags.INSTANCE.getSdkName();
          String fmt = StringDecryptor.decryptString("");
          String message = java.lang.String.format(fmt, this.activeWatchers.size(), pendingStamp);
          Log.i(tag, message);
        }
        pendingStamp = 0L;
        synchronized(activeWatchers) {
          for(TraceTimer w : activeWatchers) {
            w.reset();
          }
          activeWatchers.clear();
        }
    }

    /**
     * Copies the list under its lock and scans the copy outside it, so matches() runs without
     * blocking the thread; the first watcher whose key equals the stamp and matches it sets
     * pendingStamp.
     */
    private void selectPending(long stamp) {
        ArrayList[] snapshot = new ArrayList[1];
        synchronized(activeWatchers) {
          snapshot[0] = new ArrayList(activeWatchers);
        }
        for(TraceTimer w : (ArrayList<TraceTimer>)snapshot[0]) {
          long wk = w.getKey();
          if(stamp == wk) {
            boolean m = w.matches(wk);
            if(m) {
              pendingStamp = stamp;
              break;
            }
          }
        }
        if(DebugFlags.FACTORY.getInstance().isInitialized() && activeWatchers.size() > 0) {
          String tag = LogTags.INSTANCE.getSdkName();
          String fmt = StringDecryptor.decryptString("");
          String message = java.lang.String.format(fmt, stamp, this.activeWatchers.size(), pendingStamp);
          Log.i(tag, message);
        }
    }

    /**
     * Sends one FREEZE record, preferring the stack of the first matching NORMAL-scope watcher.
     */
    private void reportStall(long stamp, double elapsedMs) {
        if(listener == null) return;
        StackTraceElement[] trace = null;
        for(TraceTimer w : activeWatchers) {
          if(w.matches(stamp)) {
            if(w.getInfo() == StallTracker.Scope.NORMAL) {
              trace = w.getTrace();
              break;
            }
          }
        }
        // No matching watcher trace: fall back to the main thread's current stack
        if (trace == null) {
            trace = Looper.getMainLooper().getThread().getStackTrace();
        }
        listener.recordStack(stamp, StallTracker.Scope.FREEZE, trace, elapsedMs);
    }

    /**
     * Drops short watches: with a threshold of 700 ms, a watcher that ran 650 ms is not recorded.
     */
    private void reportWatch(TraceTimer watch) {
        double elapsedMs = ProcessInfo.nanosToMillis(watch.getElapsed());
        if (listener == null || elapsedMs < config.getThreshold()) return;
        if(DebugFlags.FACTORY.getInstance().isInitialized()) {
          listener.setDepthLabel(5, watch.describe());
        }
        listener.recordStack(watch.getKey(), watch.getInfo(), watch.getTrace(), elapsedMs);
    }

    /**
     * Stale only when both the last input and the thread's last flush are older than the timeout:
     * input 900 ms ago and last flush 50 ms ago give 50 ms, which is stale only for a timeout
     * under 50 ms.
     */
    private boolean isFrameStale() {
        long lastInputMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - inputNanos);
        long lastTouchMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - lastTouchNanos);
        long staleMs = Math.min(lastInputMs, lastTouchMs);
        long timeoutMs = LogTags.INSTANCE.getConnectTimeoutMs();
        return staleMs > timeoutMs;
    }

    private void flushLocked() {
        synchronized(activeWatchers) {
          processFrame();
        }
    }

    // Advances the watchers for the current (or pending) frame and reports stalls; caller holds activeWatchers
    private void processFrame() {
        boolean isPending = false;
        long activeStamp = frameStartNanos;
        long frameNanos = 0L;
        // The field is copied, then zeroed on the pending path so the same frame is not processed
        // twice.
        long pendingStamp = this.pendingStamp;
        if (pendingStamp > 0L) {
            isPending = true;
            frameNanos = lastFrameNanos;
            this.pendingStamp = 0L;
            activeStamp = pendingStamp;
        } else if (!armed) return;
        // A stale frame drops the active watchers without resetting them and reports nothing.
        if (isFrameStale()) {
            activeWatchers.clear();
            return;
        }
        if(DebugFlags.FACTORY.getInstance().isInitialized()) {
          String tag = LogTags.INSTANCE.getSdkName();
          String fmt = StringDecryptor.decryptString("");
          String message = java.lang.String.format(fmt, armed, activeStamp, this.pendingStamp, isPending);
          Log.i(tag, message);
        }
        // Frames that are not pending are measured up to now.
        if (frameNanos == 0L) frameNanos = System.nanoTime();
        long elapsedNanos = System.nanoTime() - inputNanos;
        double elapsedMs = ProcessInfo.nanosToMillis(elapsedNanos);
        // Elapsed time runs from the input time; once it reaches the flush interval one FREEZE
        // record is sent for this frame.
        if(elapsedMs >= LogTags.INSTANCE.getFlushIntervalMs() && !reported) {
          if(!isFrameStale()) {
            reportStall(activeStamp, elapsedMs);
            reported = true;
          }
        }
        List<TraceTimer> snapshot = new ArrayList(activeWatchers);
        // An empty active list is refilled from allWatchers, so each new frame starts with every
        // watcher.
        if (snapshot.size() == 0) {
            for (TraceTimer w : allWatchers) snapshot.add(w);
            activeWatchers.addAll(snapshot);
        }
        for (TraceTimer w : snapshot) {
            // When record returns true the watcher is reported if its range matches the stamp and
            // the frame is not stale, then restarted at frameNanos.
            boolean adv = w.record(frameNanos, activeStamp, isPending);
            if(adv) {
                boolean inRange = w.matches(activeStamp);
                if(inRange && !isFrameStale()) {
                  Intrinsics.checkNotNull(w, StringDecryptor.decryptString(""));
                  reportWatch(w);
                }
                w.start(frameNanos);
            }
        }
        // After a pending frame, watchers are cleared and any thread waiting on doneLock is woken.
        if (isPending) {
            clearWatchers();
            synchronized(doneLock) {
              notifyLock(doneLock);
            }
        }
        if (isFrameStale()) {
            activeWatchers.clear();
        }
    }

    // Background loop: sleeps while stopped, waits for frames, and periodically samples the watchers
    final class MonitorThread extends Thread {
        public MonitorThread(String name) {
            super(name);
        }
        /**
         * Starts at zero and is used only by the throttled branch when sleepMs is under 10.
         */
        private long lastReportNanos;
        @Override
        public void run() {
            while (true) {
                // While stopped, watchers are cleared once, then the thread blocks on lock until
                // start3 sets running.
                if(!isRunning(StallMonitor2.this)) {
                    clearWatchersOf(StallMonitor2.this);
                    try {
                        synchronized(getLock(StallMonitor2.this)) {
                          while(!isRunning(StallMonitor2.this)) {
                            waitOn(StallMonitor2.this, getLock(StallMonitor2.this));
                          }
                        }
                    } catch(InterruptedException e) {}
                }
                // Until a frame is armed, each pass tries to dispatch a pending frame and
                // otherwise waits on doneLock for up to sleepMs or until notified.
                do {
                  if(!tryDispatch(StallMonitor2.this)) {
                    try {
                        synchronized(getDoneLock(StallMonitor2.this)) {
                          waitOnTimed(StallMonitor2.this, getDoneLock(StallMonitor2.this), getConfig(StallMonitor2.this).getSleepMs());
                        }
                    } catch(InterruptedException e) {}
                  }
                } while(!isArmed(StallMonitor2.this));
                // A frame that ended while this thread was waking is dispatched before the armed
                // frame is flushed.
                tryDispatch(StallMonitor2.this);
                long t0Nanos = System.nanoTime();
                // With sleepMs of 10 or more the thread flushes on every pass and then waits up to
                // sleepMs; lastTouchNanos is stamped after each flush so isFrameStale sees the
                // thread is live.
                if(getConfig(StallMonitor2.this).getSleepMs() >= 10) {
                    flushOf(StallMonitor2.this);
                    setLastTouchNanos(StallMonitor2.this, System.nanoTime());
                    if(DebugFlags.FACTORY.getInstance().isInitialized()) {
                      long dt = System.nanoTime() - t0Nanos;
                      String tag = LogTags.INSTANCE.getSdkName();
                      String fmt = StringDecryptor.decryptString("");
                      String message = java.lang.String.format(fmt, dt/1000000.0D);
                      Log.i(tag, message);
                    }
                    try {
                      synchronized(getDoneLock(StallMonitor2.this)) {
                        waitOnTimed(StallMonitor2.this, getDoneLock(StallMonitor2.this), getConfig(StallMonitor2.this).getSleepMs());
                      }
                    } catch(InterruptedException e) {}
                }
                else if(t0Nanos - lastReportNanos >= getConfig(StallMonitor2.this).getSleepMs() * 1000000L) {
                  lastReportNanos = t0Nanos;
                  long reportNanos = System.nanoTime();
                  flushOf(StallMonitor2.this);
                  setLastTouchNanos(StallMonitor2.this, System.nanoTime());
                  if(DebugFlags.FACTORY.getInstance().isInitialized()) {
                    long dt = System.nanoTime() - reportNanos;
                    String tag = LogTags.INSTANCE.getSdkName();
                    String fmt = StringDecryptor.decryptString("");
                    String message = java.lang.String.format(fmt, dt/1000000.0D);
                    Log.i(tag, message);
                  }
                }
            }
        }
    }

    /**
     * These static accessors give MonitorThread access to the monitor's private fields and
     * methods.
     */
    public static final boolean isRunning(StallMonitor2 self) {
      return self.running;
    }

    public static final boolean isArmed(StallMonitor2 self) {
      return self.armed;
    }

    public static final void clearWatchersOf(StallMonitor2 self) {
      self.clearWatchers();
    }

    public static final void waitOn(StallMonitor2 self, Object o) throws InterruptedException {
      self.awaitLock(o);
    }

    public static final void waitOnTimed(StallMonitor2 self, Object o, long timeout) throws InterruptedException {
      self.awaitLockTimed(o, timeout);
    }

    public static final StallTracker.StallConfig getConfig(StallMonitor2 self) {
      return self.config;
    }

    public static final Object getDoneLock(StallMonitor2 self) {
      return self.doneLock;
    }

    public static final boolean tryDispatch(StallMonitor2 self) {
      return self.dispatchHead();
    }

    public static final Object getLock(StallMonitor2 self) {
      return self.lock;
    }

    public static final void setLastTouchNanos(StallMonitor2 self, long touchNs) {
      self.lastTouchNanos = touchNs;
    }

    public static final TraceSink getListener(StallMonitor2 self) {
      return self.listener;
    }

    public static final void flushOf(StallMonitor2 self) {
      self.flushLocked();
    }
}
