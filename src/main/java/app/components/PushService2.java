package app.components;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Starts the push host service (app.components.PushService, declared in the manifest) when the ad SDK starts.
 */
public final class PushService2 {
    private PushService2() {
    }

    public static void start2(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, "app.components.PushService"));
        try {
            context.startService(intent);
        } catch (Exception e) {
            // background start not allowed (API 26+ while the app is in the background)
        }
    }
}
