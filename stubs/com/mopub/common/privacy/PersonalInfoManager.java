// Stand-in for MoPub's PersonalInfoManager: keeps the consent the app grants or revokes.
package com.mopub.common.privacy;

public final class PersonalInfoManager {
    private boolean consented;

    public boolean canCollectPersonalInformation() {
        return consented;
    }

    public void grantConsent() {
        consented = true;
    }

    public void revokeConsent() {
        consented = false;
    }
}
