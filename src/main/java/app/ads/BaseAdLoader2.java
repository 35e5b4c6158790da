/*
 * Base for loaders that deliver a single outcome to Callback2 on the main thread. notifyError and
 * notifySuccess share the finished flag, so whichever runs first is the only one reported and
 * later calls are ignored.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class BaseAdLoader2 implements AdLoader4 {
    protected Handler handler;
    protected Context context;
    protected Callback2 callback;
    protected boolean loading = false;
    protected int timeoutMillis = 30000;
    private boolean finished = false;
    protected AdPosition format;

    public BaseAdLoader2(Context context) {
        this.context = context;
        // The handler uses the main looper, so callbacks run on the UI thread whatever thread
        // reports the result.
        this.handler = new Handler(Looper.getMainLooper());
    }

    protected void notifyError(final ResultException error) {
        if (finished) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The callback is read when the posted task runs. A callback set after notifying
                // but before the task runs still gets the result, and a null callback drops it.
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
        // Set right after posting, which blocks a second result from either notify method.
        finished = true;
    }

    @Override
    public void setFormat(AdPosition format) {
        this.format = format;
    }

    protected void notifySuccess(final ConfigBundle config) {
        if (finished) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onLoaded(config);
                }
            }
        });
        finished = true;
    }

    @Override
    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    protected boolean isFinished() {
        return finished;
    }
}
