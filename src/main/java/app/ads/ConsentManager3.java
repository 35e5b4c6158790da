package app.ads;

import com.mopub.common.MoPub;
import com.mopub.common.privacy.PersonalInfoManager;

/** MoPub's consent: follows the engine's consent state (AdLayoutManager.getViewType) as ConsentManager2 does for AppLovin. */
public final class ConsentManager3 {
    public static final ConsentManager3 INSTANCE = new ConsentManager3();

    private ConsentManager3() {
    }

    public final void syncConsent() {
        PersonalInfoManager manager = MoPub.getPersonalInformationManager();
        AdLayoutManager status = ActivityStack.INSTANCE.getEngine();
        if (manager == null || status == null) {
            return;
        }
        if (status.getViewType() == 0 && manager.canCollectPersonalInformation()) {
            manager.revokeConsent();
            AdEventReporter3.INSTANCE.recordConsent(ConsentKeys.mp, false);
        } else if (status.getViewType() == 1 && !manager.canCollectPersonalInformation()) {
            manager.grantConsent();
            AdEventReporter3.INSTANCE.recordConsent(ConsentKeys.mp, true);
        }
    }
}
