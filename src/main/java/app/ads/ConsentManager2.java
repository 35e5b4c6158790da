package app.ads;

import com.applovin.sdk.AppLovinPrivacySettings;

public final class ConsentManager2 {
    public static final ConsentManager2 instance = new ConsentManager2();

    private ConsentManager2() {
    }

    public final void syncConsent() {
        ConsentStatus status = EngineHost.INSTANCE.getEngine();
        if (status != null && status.getViewType() == 0 && AppLovinPrivacySettings.hasUserConsent(EngineHost.INSTANCE.getContext())) {
            AppLovinPrivacySettings.setHasUserConsent(false, EngineHost.INSTANCE.getContext());
            AdEventReporter3.INSTANCE.recordConsent(ConsentKeys.alv, false);
        } else if (status != null && status.getViewType() == 1 && !AppLovinPrivacySettings.hasUserConsent(EngineHost.INSTANCE.getContext())) {
            AppLovinPrivacySettings.setHasUserConsent(true, EngineHost.INSTANCE.getContext());
            AdEventReporter3.INSTANCE.recordConsent(ConsentKeys.alv, true);
        }
    }

    public static final ConsentManager2 INSTANCE = instance;
}
