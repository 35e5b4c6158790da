package app.ads;

import android.content.Context;
import android.content.Intent;

/** Starts (or restarts) a service of this app by its class. */
public final class ServiceStarter {

    private static final ServiceStarter sharedInstance = new ServiceStarter();

    public static ServiceStarter getSharedInstance() {
        return sharedInstance;
    }

    public void start(Context context, Class<?> serviceClass) {
        if (context == null || serviceClass == null) {
            return;
        }
        try {
            context.getApplicationContext().startService(new Intent(context.getApplicationContext(), serviceClass));
        } catch (Exception e) {
            // A background start the system refuses (Android O+) is dropped; the next app start starts it.
            e.printStackTrace();
        }
    }
}
