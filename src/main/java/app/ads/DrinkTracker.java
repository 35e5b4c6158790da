/*
 * Sends analytics events for the drink feature through Analytics2. Each event has a fixed name and
 * an action value. Only the home module event treats its numeric record as optional; the drink
 * times event always carries one.
 */
package app.ads;

import kotlin.TuplesKt;

public final class DrinkTracker {
    public static final DrinkTracker INSTANCE = new DrinkTracker();

    private DrinkTracker() {
    }

    // Bit 2 of the mask marks the record as omitted, so it falls back to 0.
    public static void trackHomeDrinkAction$default(DrinkTracker tracker, String str, int i, int mask, Object marker) {
        if ((mask & 2) != 0) {
            i = 0;
        }
        // The marker argument is never read; only the mask changes what is passed on.
        tracker.trackHomeDrinkAction(str, i);
    }

    public final void trackHomeDrinkAction(String action, int record) {
        // A record of zero or below is left out of the event rather than sent. So the default
        // path, which sets record to 0, produces an event with the action only.
        if (record > 0) {
            Analytics2.INSTANCE.track("home_drink_module", TuplesKt.to("action", action), TuplesKt.to("record", Integer.valueOf(record)));
        } else {
            Analytics2.INSTANCE.track("home_drink_module", TuplesKt.to("action", action));
        }
    }

    public final void trackWeightSetPopup(String action) {
        Analytics2.INSTANCE.track("drink_weight_set_popup", TuplesKt.to("action", action));
    }

    public final void trackIntakePopup(String action) {
        Analytics2.INSTANCE.track("drink_intake_popup", TuplesKt.to("action", action));
    }

    public final void trackContinuousWarningPopup(String action) {
        Analytics2.INSTANCE.track("drink_continuous_warning_popup", TuplesKt.to("action", action));
    }

    public final void trackSuccessPopup(String action) {
        Analytics2.INSTANCE.track("drink_success_popup", TuplesKt.to("action", action));
    }

    /**
     * Both values are integers here, and the record is sent even when it is zero or negative.
     */
    public final void trackDrinkTimes(int action, int record) {
        Analytics2.INSTANCE.track("drink_times", TuplesKt.to("action", Integer.valueOf(action)), TuplesKt.to("record", Integer.valueOf(record)));
    }
}
