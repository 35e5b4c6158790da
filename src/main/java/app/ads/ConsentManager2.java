/*
 * Keeps AppLovin's stored consent flag in line with the current engine's view type, and records
 * each change.
 */
package app.ads;

import com.applovin.sdk.AppLovinPrivacySettings;

public final class ConsentManager2 {
    public static final ConsentManager2 instance = new ConsentManager2();

    private ConsentManager2() {
    }

    public final void syncConsent() {
        // View type 0 clears consent and view type 1 grants it. Each branch acts only when the
        // stored flag differs, so recordConsent fires only on a real change. A null engine or any
        // other view type leaves the flag untouched.
        AdLayoutManager status = ActivityStack.INSTANCE.getEngine();
        if (status != null && status.getViewType() == 0 && AppLovinPrivacySettings.hasUserConsent(ActivityStack.INSTANCE.getContext())) {
            AppLovinPrivacySettings.setHasUserConsent(false, ActivityStack.INSTANCE.getContext());
            AdEventReporter3.INSTANCE.recordConsent(ConsentKeys.alv, false);
        } else if (status != null && status.getViewType() == 1 && !AppLovinPrivacySettings.hasUserConsent(ActivityStack.INSTANCE.getContext())) {
            AppLovinPrivacySettings.setHasUserConsent(true, ActivityStack.INSTANCE.getContext());
            AdEventReporter3.INSTANCE.recordConsent(ConsentKeys.alv, true);
        }
    }

    public static final ConsentManager2 INSTANCE = instance;
}
