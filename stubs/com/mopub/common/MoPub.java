// Stand-in for MoPub's MoPub: initialising finishes at once (on the main looper).
package com.mopub.common;

import android.content.Context;

import com.mopub.common.privacy.PersonalInfoManager;

import standin.PlainAd;

public final class MoPub {
    private static boolean initialized;
    private static final PersonalInfoManager personalInfoManager = new PersonalInfoManager();

    private MoPub() {
    }

    public static void initializeSdk(Context context, SdkConfiguration configuration, final SdkInitializationListener listener) {
        PlainAd.track(context);
        PlainAd.post(() -> {
            initialized = true;
            if (listener != null) listener.onInitializationFinished();
        });
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    /** The consent keeper; null until the SDK is initialised. */
    public static PersonalInfoManager getPersonalInformationManager() {
        return initialized ? personalInfoManager : null;
    }
}
