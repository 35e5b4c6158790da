/*
 * Single entry point for routing: one MainRouter is built at class load and picks its delegate
 * once, AidlConnector when the logger reports enabled and DirectLauncher otherwise. Routing by
 * class is wrapped in a Task handed to runOnMain before it reaches the delegate, while routing by
 * intent calls the delegate directly on the caller's thread.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainRouter extends MainRunner implements ActivityRouter {

    private static String tag2;
    /**
     * Fixed in the constructor; the choice does not change afterwards.
     */
    private final ActivityRouter delegate;

    private static final MainRouter instance;

    public static final Accessor accessor;

    private MainRouter() {
        if (logger.isEnabled()) {
            delegate = new AidlConnector();
            logger.debug(StringDecryptor.decryptString(""));
        } else {
            delegate = new DirectLauncher();
        }
    }

    /**
     * Returns the delegate chosen in the constructor.
     */
    protected final ActivityRouter isOnMainThread() {
        return delegate;
    }

    @Override
    public void route(final Context context, @NotNull final Class<? extends AppActivity> activityClass) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(activityClass, "activityClass");
        runOnMain(new Task() {
            @Override
            public void run() {
                super.run();
                MainRouter.this.isOnMainThread().route(context, activityClass);
            }
        });
    }

    @Override
    public void route(@NotNull Context context, @NotNull Intent intent) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(intent, "intent");
        // Not wrapped in a Task, unlike the class overload.
        delegate.route(context, intent);
    }

    public static final MainRouter getInstance() {
        return instance;
    }

    public static final class Accessor {
        private Accessor() {
        }

        public Accessor(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the singleton built in the static block.
         */
        public final MainRouter getLauncher() {
            return MainRouter.getInstance();
        }
    }

    static {
        tag2 = StringDecryptor.decryptString("");
        accessor = new Accessor(null);
        tag2 = StringDecryptor.decryptString("");
        // Built last in the static block, so tag2 and accessor are already set when the
        // constructor runs.
        instance = new MainRouter();
    }
}
