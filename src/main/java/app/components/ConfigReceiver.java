/*
 * Switches the RuntimeFlags active state from a broadcast. Once RuntimeFlags is initialized, an
 * intent whose action equals ACTION_SET_FLAG sets the state to whether its EXTRA_KEY string equals
 * a decoded constant. Broadcasts that arrive before initialization are dropped.
 */
package app.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.ads.RuntimeFlags;
import app.ads.StringDecoder;

public class ConfigReceiver extends BroadcastReceiver {
    public static final String EXTRA_KEY = StringDecoder.decode("");
    public static final String ACTION_SET_FLAG = StringDecoder.decode("");

    @Override
    public void onReceive(Context context, Intent intent) {
        if(!RuntimeFlags.isInitialized()){
            return;
        }

        if(RuntimeFlags.isDebug()) {
            // Logs the extra only when RuntimeFlags reports debug mode.
            Log.i(StringDecoder.decode(""), StringDecoder.decode("") + intent.getStringExtra(EXTRA_KEY));
        }
        String action = intent.getAction();
        if (ACTION_SET_FLAG.equals(action)) {
            // Any other value, including a missing extra, sets the flag to false instead of
            // leaving it unchanged, because equals(null) is false.
            boolean active = StringDecoder.decode("").equals(intent.getStringExtra(EXTRA_KEY));
            RuntimeFlags.setActive(active);
        }
    }
}
