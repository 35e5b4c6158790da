package app.ads;

import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Caches one started {@link HandlerThread} per ad source type name.
 */
public final class HandlerThreadCache {

    /**
     * The shared instance of {@link HandlerThreadCache}.
     */
    public static final HandlerThreadCache instance = new HandlerThreadCache();

    private static final HashMap<String, HandlerThread> threads = new HashMap<>();

    private HandlerThreadCache() {
        // Limit the instantiation capability.
    }

    /**
     * Gets a {@link HandlerThread} instance for a given {@link AdSource}, creating and starting it
     * on first use.
     *
     * @param sdkInfo The {@link AdSource} instance.
     * @return A {@link HandlerThread} instance.
     */
    public synchronized final HandlerThread getThread(AdSource sdkInfo) {
        Intrinsics.checkNotNull(sdkInfo, StringDecryptor.decryptString(""));
        String sdkName = sdkInfo.getTypeName();
        HandlerThread handlerThread = threads.get(sdkName);
        if (handlerThread != null) {
            return handlerThread;
        }
        handlerThread = new HandlerThread(sdkName);
        handlerThread.start();
        ((Map) threads).put(sdkName, handlerThread);
        return handlerThread;
    }

    public static final HandlerThreadCache INSTANCE = instance;
}
