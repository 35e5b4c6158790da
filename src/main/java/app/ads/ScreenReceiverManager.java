/*
 * Process-wide guard around ScreenReceiverController that keeps at most one screen receiver
 * registered. register creates and registers a controller only while none is active. unregister
 * releases that controller and clears the flag, so a later register starts fresh. Both methods
 * lock on the singleton, so concurrent calls cannot create two controllers.
 */
package app.ads;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenReceiverManager {
    private static boolean registered;
    // The controller holding the registered receiver, so the same receiver can be unregistered.
    private static ScreenReceiverController controller;
    public static final ScreenReceiverManager INSTANCE = new ScreenReceiverManager();

    private ScreenReceiverManager() {
    }

    public final synchronized void register(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A second register call while already registered does nothing, even with a different
        // context.
        if (!registered) {
            controller = new ScreenReceiverController();
            controller.register(context);
            registered = true;
        }
    }

    public final synchronized void unregister(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Without a prior register, controller is null, and this check keeps unregister from
        // dereferencing it.
        if (registered) {
            controller.unregister(context);
            controller = null;
            registered = false;
        }
    }
}
