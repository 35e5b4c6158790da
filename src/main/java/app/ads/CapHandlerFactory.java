/*
 * Serves as the lazy initializer for CapTracker's background Handler. Each invoke starts a new
 * HandlerThread and returns a Handler bound to that thread's Looper, so posted runnables run off
 * the caller's thread.
 */
package app.ads;

import android.os.Handler;
import android.os.HandlerThread;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


final class CapHandlerFactory extends Lambda implements Function0 {

    public static final CapHandlerFactory INSTANCE = new CapHandlerFactory();

    @Override
    public Object invoke() {
        return createHandler();
    }

    // Handler on its own background thread
    public final Handler createHandler() {
        HandlerThread handlerThread = new HandlerThread(StringDecryptor.decryptString(""));
        handlerThread.start();
        return new Handler(handlerThread.getLooper());
    }

    CapHandlerFactory() {
        super(0);
    }

}
