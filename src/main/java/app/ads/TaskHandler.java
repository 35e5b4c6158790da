package app.ads;

import android.os.Handler;
import android.os.Looper;

/** A main-thread Handler for StepCounter's idle timeout. */
public class TaskHandler extends Handler {

    public TaskHandler() {
        super(Looper.getMainLooper());
    }
}
