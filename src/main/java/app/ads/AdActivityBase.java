/*
 * Base activity that reads an integer ad source from its launching intent when it is created. It
 * creates an event reporter, stamped with the start time, only when that source is positive and
 * the current layout manager's data store has a title provider for it. onDestroy hands the
 * reporter the finish time and drops it. The extra's key sits in a static field set in the static
 * initializer and is exposed both directly and through the companion's getKey.
 */
package app.ads;

import android.app.Activity;
import android.os.Bundle;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AdActivityBase extends Activity {
    /**
     * Null unless onCreate passed all three checks; cleared in onDestroy, so finish is called on
     * it at most once per activity.
     */
    private EventReporter3 tracker;

    public static final Companion COMPANION;
    private static String extraKey;

    static {
        extraKey = StringDecryptor.decryptString("");
        COMPANION = new Companion(null);
        extraKey = StringDecryptor.decryptString("");
    }

    public final EventReporter3 getTracker() {
        return tracker;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // A missing extra yields 0, which fails the positive check below, so no reporter is
        // created.
        int adSource = getIntent().getIntExtra(extraKey, 0);
        AdLayoutManager layoutManager = ActivityStack.instance.getLayoutManager();
        if (adSource > 0 && layoutManager != null &&
                layoutManager.getAdDataStore().getTitleProvider(adSource) != null) {
            tracker = new EventReporter3(this, adSource, StringDecryptor.decryptString(""));
            EventReporter3 tracker = this.tracker;
            if (tracker != null) {
                tracker.setStartTime(System.currentTimeMillis());
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventReporter3 tracker = this.tracker;
        if (tracker != null) {
            tracker.finish(System.currentTimeMillis());
        }
        this.tracker = null;
        super.onDestroy();
    }

    public static final class Companion {
        private Companion() {}

        public final String getKey() {
            return getExtraKey();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final String getExtraKey() {
        return extraKey;
    }
}
