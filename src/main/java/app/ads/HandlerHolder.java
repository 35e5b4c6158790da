/*
 * Supplies the Handler for BaseAdLoader's lazy field, backed by a newly started background thread.
 */
package app.ads;

import android.os.Handler;
import android.os.HandlerThread;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class HandlerHolder extends Lambda implements Function0 {
    public static final HandlerHolder INSTANCE = new HandlerHolder();

    HandlerHolder() {
        super(0);
    }

    @Override
    public Object invoke() {
        return create();
    }

    /**
     * Each call starts another HandlerThread and returns a handler posting to its looper.
     */
    public final Handler create() {
        HandlerThread handlerThread = new HandlerThread(StringDecryptor.decryptString(""));
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }
}
