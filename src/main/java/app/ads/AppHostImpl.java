/*
 * Implements AppHost as a lazily created process-wide singleton, which Companion.ensureInstance
 * creates and hands to AppHolder. Both reporters are built fresh on each call from AppHolder's
 * application context, so AppHolder must already hold a context before getReporter or openPage
 * runs. close sets ConsentFlag from AppHolder's debug state and registers a new SettingsBridge
 * with ConsentManager4 using the same context.
 */
package app.ads;

import android.content.Context;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppHostImpl implements AppHost {
    public static final Companion companion = new Companion(null);
    /**
     * Volatile so the unsynchronized first read in ensureInstance sees a fully constructed
     * instance written by another thread.
     */
    private static volatile AppHostImpl instance;

    @Override
    public ConsentPageReporter getReporter() {
        Context applicationContext = AppHolder.INSTANCE.getContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecryptor.decryptString(""));
        return new ConsentPageReporter(applicationContext);
    }

    private AppHostImpl() {
    }

    /**
     * The marker is ignored; this only delegates to the private constructor so Companion can
     * create the instance.
     */
    public AppHostImpl(DefaultConstructorMarker marker) {
        this();
    }

    public static final AppHostImpl getInstance() {
        return instance;
    }

    public static final void setInstance(AppHostImpl adSdk) {
        AppHostImpl.instance = adSdk;
    }

    @Override
    public void close() {
        ConsentFlag.INSTANCE.setEnabled(AppHolder.INSTANCE.isDebug());
        ConsentManager4.accessor.register((Context) AppHolder.INSTANCE.getContext(), (SettingsStore2) new SettingsBridge());
    }

    @Override
    public PageEventReporter openPage(String id) {
        Intrinsics.checkNotNullParameter(id, StringDecryptor.decryptString(""));
        // Only the main page id is rewritten, by prefixing a constant string to it, so the main
        // page reporter gets an id distinct from the raw one; every other id passes through
        // unchanged.
        if (Intrinsics.areEqual((Object) PageIds.INSTANCE.getMainPageId(), (Object) id)) {
            id = StringDecryptor.decryptString("") + PageIds.INSTANCE.getMainPageId();
        }
        Context applicationContext = AppHolder.INSTANCE.getContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecryptor.decryptString(""));
        return new PageEventReporter(applicationContext, id);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Double-checked locking: the first read skips the lock once an instance exists, and the
         * second read under the lock stops two threads from each creating one. The instance, new
         * or existing, is passed to AppHolder on every call, so repeated calls re-register the
         * same object.
         */
        public final void ensureInstance() {
            AppHolder.Companion appHolder = AppHolder.Companion.INSTANCE;
            AppHostImpl adSdk = AppHostImpl.getInstance();
            if (adSdk == null) {
                synchronized (this) {
                    adSdk = AppHostImpl.getInstance();
                    if (adSdk == null) {
                        adSdk = new AppHostImpl(null);
                        AppHostImpl.setInstance(adSdk);
                    }
                }
            }
            appHolder.setInstance(adSdk);
        }
    }
}
