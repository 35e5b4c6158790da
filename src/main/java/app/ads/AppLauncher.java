package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Sends commands to the app's own services (`AppLauncher.provider.getLauncher().launch(...)`).
 */
public final class AppLauncher {
    public static final AppLauncher provider = new AppLauncher();

    private final ServiceLauncher launcher = new ServiceLauncher();

    private AppLauncher() {
    }

    public ServiceLauncher getLauncher() {
        return launcher;
    }

    public static final class ServiceLauncher {
        /**
         * Starts the service with the intent's command. Where Android refuses a background start
         * (O and later), the service is started as a foreground service instead.
         */
        public void launch(Context context, Class<?> serviceClass, Intent intent) {
            if (context == null || serviceClass == null) {
                return;
            }
            Intent command = intent != null ? intent : new Intent(context, serviceClass);
            try {
                context.startService(command);
            } catch (IllegalStateException e) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(command);
                } else {
                    throw e;
                }
            }
        }
    }
}
