package app.ads;

import android.content.Context;
import android.content.Intent;

/** Delivers an intent to one of the app's AppActivity services: started directly or through a bound connection. */
public interface ActivityRouter {
    void route(Context context, Class<? extends AppActivity> activityClass);

    void route(Context context, Intent intent);
}
