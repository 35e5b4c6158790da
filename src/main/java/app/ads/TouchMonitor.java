package app.ads;

import android.view.MotionEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The anti-cheat touch monitor: AppInitRunnable starts it when the feature switch is on, and the tracked activities
 * hand it every touch they dispatch; once started it keeps the count and the last press (time and place).
 */
public final class TouchMonitor {
    public static final Companion Companion = new Companion(null);
    private static final TouchMonitor instance = new TouchMonitor();
    private volatile boolean started;
    private int touchCount;
    private long lastDownTime;
    private float lastX;
    private float lastY;

    private TouchMonitor() {
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TouchMonitor getInstance() {
            return TouchMonitor.instance;
        }
    }

    public final void start() {
        this.started = true;
    }

    public final synchronized void dispatchTouch(MotionEvent ev) {
        if (!started || ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return;
        }
        touchCount++;
        lastDownTime = ev.getEventTime();
        lastX = ev.getRawX();
        lastY = ev.getRawY();
    }
}
