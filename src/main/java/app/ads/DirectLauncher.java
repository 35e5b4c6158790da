/*
 * Routes by starting the target service directly with startService, built from its class or taken
 * as a given intent, with no binding or queueing. Start failures are printed and swallowed, so a
 * refused start never throws out of route.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DirectLauncher extends AbstractLauncher {

    private static String tag;

    public static final class Accessor {
        private Accessor() {
        }

        public Accessor(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Accessor accessor;

    @Override
    public void route(@NotNull Context context, @NotNull Class<? extends AppActivity> activityClass) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(activityClass, "activityClass");
        // An explicit intent for the class, with no action or extras.
        startServiceSafely(context, new Intent(context, activityClass));
    }

    @Override
    public void route(@NotNull Context context, @NotNull Intent intent) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(intent, "intent");
        startServiceSafely(context, intent);
    }

    /**
     * startService throws SecurityException when this caller may not start the service, and
     * IllegalStateException when the app may not start a background service on Android 8 and
     * later; both are printed and the intent is lost.
     */
    private final void startServiceSafely(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    static {
        // tag is assigned twice; only the second value remains.
        tag = StringDecryptor.decryptString("");
        accessor = new Accessor(null);
        tag = StringDecryptor.decryptString("");
    }
}
