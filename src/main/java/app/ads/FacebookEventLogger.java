/*
 * Logs named actions as Facebook app events through one AppEventsLogger shared by all instances.
 * The logger is created lazily, on the first action that finds a current context and an
 * initialized Facebook SDK, and is reused after that. Until then, actions are dropped.
 */
package app.ads;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookEventLogger implements AdCallback {
    public static final Companion companion;
    /**
     * Stays null until createLogger first succeeds or setLogger is called from outside.
     */
    private static AppEventsLogger logger;

    static {
        companion = new Companion(null);
    }

    public static final AppEventsLogger getLogger() {
        return FacebookEventLogger.logger;
    }

    public static final void setLogger(final AppEventsLogger logger) {
        FacebookEventLogger.logger = logger;
    }

    @Override
    public void onAction(final String s) {
        Intrinsics.checkNotNull(s, StringDecryptor.decryptString("XRNVXEA="));
        final AppEventsLogger eventsLogger = Companion.getLoggerFor(FacebookEventLogger.companion, ActivityStack.INSTANCE.getContext());
        if (eventsLogger != null) {
            eventsLogger.logEvent(s);
        }
    }

    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static final AppEventsLogger getLoggerFor(final Companion companion, final Context context) {
            return companion.createLogger(context);
        }

        private final AppEventsLogger createLogger(final Context context) {
            if (getLogger() == null && context != null && com.facebook.FacebookSdk.isInitialized()) {
                // Built from the application context, so the shared logger does not keep the
                // current activity alive.
                setLogger(AppEventsLogger.newLogger(context.getApplicationContext()));
            }
            return getLogger();
        }
    }
}
