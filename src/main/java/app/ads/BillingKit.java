/*
 * Initialises billing once per process. It checks an optional config, then stores the config, app
 * id, application context and info on the shared AppConfig. It starts the purchase service only
 * when the config is enabled, and finally starts billing through the lazily registered manager.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.Nullable;

public class BillingKit {

    private static boolean initialized;

    public static void init(Context context, String appId, AppInfo5 info) {
        initWithConfig(context, appId, null, info);
    }

    public static void initWithConfig(Context context, String appId, @Nullable PollConfig config, AppInfo5 info) {
        if (initialized) {
            Logger9.error("you can't initialize billingkit tools more than once");
            throw new IllegalStateException("you can't initialize billingkit tools more than once");
        }
        // A custom config is accepted only if AppConfig is already initialised and the config has
        // a max size. Otherwise it throws before the flag is set, so a corrected call can still
        // succeed.
        if (config != null) {
            if (!AppConfig.getInstance().isInitialized()) {
                throw new IllegalArgumentException("only debug mode can set init BiConfig");
            }
            if (!config.hasMaxSize()) {
                throw new IllegalArgumentException("config is illegal");
            }
        }
        // The flag is set before the rest of setup, so if a later step throws, any further init
        // call fails on the check above.
        initialized = true;
        if (config == null) {
            config = new PollConfig();
        }
        AppConfig.getInstance().setSender(config);
        AppConfig.getInstance().setAppId(appId);
        AppConfig.getInstance().setContext(context.getApplicationContext());
        AppConfig.getInstance().setFilter(info);
        if (config.isEnabled()) {
            BiPurchaseService.getInstance().init(context);
        }
        getService().initBilling(null);
    }

    /**
     * Returns whatever register leaves in the holder; if register does not call setInstance, null
     * is returned.
     */
    public static BiPurchaseManager getService() {
        if (ServiceHolder.instance == null) {
            BiPurchaseManager.register();
        }
        return ServiceHolder.instance;
    }

    public static class ServiceHolder {
        private static BiPurchaseManager instance;

        public static void setInstance(BiPurchaseManager manager) {
            instance = manager;
        }
    }
}
