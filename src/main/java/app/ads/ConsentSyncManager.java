/*
 * Mirrors the layout manager's view type into the SDK's report setting and records each change as
 * a cms consent event. Type 0 turns reporting off and type 1 turns it on, each only when the
 * stored flag differs. Any other type, or no layout manager, changes nothing.
 */
package app.ads;

public final class ConsentSyncManager {
    /**
     * Static and starting false, so a type 0 seen before any type 1 sends nothing.
     */
    private static boolean enabled;

    public static final ConsentSyncManager INSTANCE = new ConsentSyncManager();

    public final void sync() {
        AdLayoutManager layoutManager = ActivityStack.instance.getLayoutManager();
        if (layoutManager != null && layoutManager.getViewType() == 0 && enabled) {
            enabled = false;
            AdSdk.sendReports(false);
            AdEventReporter3.INSTANCE.recordConsent(ConsentKeys.cms, false);
        } else if (layoutManager != null && layoutManager.getViewType() == 1 && !enabled) {
            enabled = true;
            AdSdk.sendReports(true);
            AdEventReporter3.INSTANCE.recordConsent(ConsentKeys.cms, true);
        }
    }

    private ConsentSyncManager() {
    }

    public static final ConsentSyncManager instance = INSTANCE;
}
