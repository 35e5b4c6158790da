package app.ads;

import android.os.Looper;

/** The null checks ({@link Preconditions}) under another name, plus the main-thread check. */
public final class Preconditions2 extends Preconditions {
    private Preconditions2() {
    }

    public static void requireMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
