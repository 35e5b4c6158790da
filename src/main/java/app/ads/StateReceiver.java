package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** The device's battery state the click data (AtData) reports. */
public final class StateReceiver {
    private StateReceiver() {
    }

    public static final class StateHolder {
        public static final StateHolder INSTANCE = new StateHolder();

        private StateHolder() {
        }

        /** The battery level in percent, from the sticky battery broadcast; -1 when it can't be read. */
        public int getState() {
            Context context = AppHolder.getContext();
            if (context == null) {
                return -1;
            }
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery == null) {
                return -1;
            }
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            return level >= 0 && scale > 0 ? level * 100 / scale : -1;
        }
    }
}
