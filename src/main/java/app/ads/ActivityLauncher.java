package app.ads;

import android.content.Context;
import android.content.Intent;

/** Starts one of the app's AppActivity services, with or without an intent of its own (ServiceConnector). */
public interface ActivityLauncher {
    void launch(Context context, Class<? extends AppActivity> serviceClass);

    void launch(Context context, Class<? extends AppActivity> serviceClass, Intent intent);
}
