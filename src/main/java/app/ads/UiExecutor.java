package app.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs BiHttpService's results on the UI thread.
 */
public final class UiExecutor {
    private static final UiExecutor INSTANCE = new UiExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private UiExecutor() {
    }

    public static UiExecutor getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
