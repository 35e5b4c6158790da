/*
 * Turns playback events from a subclass into Player.Listener callbacks and tracks whether playback
 * is running. The constructor creates a Handler on the calling thread's looper and keeps the
 * application context. startPolling posts a runnable that calls the subclass's pollProgress every
 * 50 ms until stopPolling removes it. Subclasses call the notify methods as their engine reports
 * start, size, progress, errors and completion. notifyVideoSize fans out into three aspect checks,
 * and each check fires at most once per instance.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;

public abstract class BasePlayer implements Player {
    protected Context context;
    protected String url;
    protected Listener listener;
    protected Handler handler;
    /**
     * Latches that hold each aspect callback to one call per instance; nothing in this class
     * resets them.
     */
    private boolean threeQuarterReported;
    private boolean halfReported;
    private boolean quarterReported;
    private boolean playing;
    private boolean completed;
    /**
     * Re-posts itself after every run, even when pollProgress throws, so polling continues until
     * stopPolling removes it.
     */
    private Runnable progressPoller = new Runnable() {
        @Override
        public void run() {
            try {
                pollProgress();
            } catch (Exception error) {
                Logger5.printStackTrace(error);
            }
            handler.postDelayed(this, 50);
        }
    };

    public BasePlayer(Context context) {
        this.handler = new Handler();
        this.context = context.getApplicationContext();
    }

    protected void startPolling() {
        // Removing the runnable first keeps a second call from starting a second poll loop
        // alongside the first.
        handler.removeCallbacks(progressPoller);
        handler.post(progressPoller);
    }

    public boolean isPlaying() {
        return playing;
    }

    protected void notifyThreeQuarters(int videoWidth, int videoHeight) {
        // Fires when width/height is at least 3/4, e.g. 300x400 gives 1200 >= 1200.
        if (listener != null && !threeQuarterReported && videoWidth * 4 >= videoHeight * 3) {
            listener.onThreeQuarters();
            threeQuarterReported = true;
        }
    }

    protected void notifyHalf(int videoWidth, int videoHeight) {
        // Fires when the width is at least half the height, e.g. 200x400 gives 400 >= 400.
        if (listener != null && !halfReported && videoWidth * 2 >= videoHeight) {
            listener.onHalf();
            halfReported = true;
        }
    }

    protected void stopPolling() {
        handler.removeCallbacks(progressPoller);
    }

    protected void notifyCompleted() {
        completed = true;
        // playing is cleared before the listener runs, so isPlaying already reads false inside
        // onCompleted.
        playing = false;
        if (listener != null) {
            listener.onCompleted();
        }
    }

    protected void notifyQuarter(int videoWidth, int videoHeight) {
        // Fires when the width is at least a quarter of the height, e.g. 100x400 gives 400 >= 400;
        // with no listener the latch stays unset, so a later call can still fire.
        if (listener != null && !quarterReported && videoWidth * 4 >= videoHeight) {
            listener.onQuarter();
            quarterReported = true;
        }
    }

    protected abstract void pollProgress();

    protected void notifyProgress(int progress) {
        if (listener != null) {
            listener.onProgress(progress);
        }
    }

    @Override
    public void setSize(int width, int height) {
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    protected void notifyError(String message) {
        if (listener != null) {
            listener.onError(message);
        }
        // playing is cleared even when no listener is set.
        playing = false;
    }

    @Override
    public void setSource(String url, String type) {
        // The type argument is not stored.
        this.url = url;
        Logger5.debug(getClass(), String.format(Decryptor.decryptString(""), url));
    }

    protected void notifyVideoSize(int width, int height) {
        if (listener != null) {
            // The three aspect checks run only while a listener is set, right after the size
            // callback.
            listener.onVideoSizeChanged(width, height);
            notifyQuarter(width, height);
            notifyHalf(width, height);
            notifyThreeQuarters(width, height);
        }
    }

    protected void notifyStarted() {
        if (listener != null) {
            listener.onStarted();
        }
        playing = true;
    }

    protected void notifyStopped() {
        if (listener != null) {
            listener.onStopped();
        }
    }
}
