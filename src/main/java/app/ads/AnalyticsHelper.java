package app.ads;

import kotlin.TuplesKt;

/**
 * Windmill entrance events: each sends the ad space id the windmill opens and the key built for the event.
 */
public final class AnalyticsHelper {
    public static final AnalyticsHelper instance = new AnalyticsHelper();

    private AnalyticsHelper() {
    }

    public final void trackWindMillClick(Integer spaceId, String key) {
        track("click", spaceId, key);
    }

    public final void trackWindMillDismiss(Integer spaceId, String key) {
        track("dismiss", spaceId, key);
    }

    public final void trackWindMillHide(Integer spaceId, String key) {
        track("hide", spaceId, key);
    }

    public final void trackWindMillReset(Integer spaceId, String key) {
        track("reset", spaceId, key);
    }

    private void track(String action, Integer spaceId, String key) {
        Analytics2.INSTANCE.track("app_windmill", TuplesKt.to("action", action), TuplesKt.to("space_id", spaceId), TuplesKt.to("key", key));
    }
}
