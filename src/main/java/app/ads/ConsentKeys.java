package app.ads;

import android.content.Context;

import org.json.JSONObject;

/**
 * The ad platforms the engine starts with (ActivityStack.init) and whose consent it records (AdEventReporter3).
 * A platform offers the interstitial, banner, native and rewarded types (AdNetwork, InterstitialFormat, AdFormat2,
 * NetworkConstants, AdNetworkProvider) whose adapters are in the build; a platform whose
 * code crashed the app is blocked (CrashReporter) and does not start again.
 */
public enum ConsentKeys implements AdPlatform {
    am, mp, ADMOB, alv, cms, vg, fb, irs, unt;

    private boolean initialized;
    private boolean blocked;

    public final void block() {
        blocked = true;
        initialized = false;
    }

    @Override
    public String getPlatformName() {
        return name();
    }

    @Override
    public String getVersion() {
        return "";
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public boolean initialize(Context context) {
        initialized = !blocked;
        return initialized;
    }

    @Override
    public boolean checkInitConfig(Context context, JSONObject jsonObject) {
        return !blocked && jsonObject != null;
    }

    @Override
    public AdSource getEmbeddedType() {
        return NetworkConstants.find(this);
    }

    @Override
    public AdSource getIncentiveType() {
        return AdNetworkProvider.find(this);
    }

    @Override
    public AdSource getNotificationType() {
        return null;
    }

    @Override
    public AdSource getPopupType() {
        AdSource type = AdNetwork.find(this, 3);
        return type != null ? type : InterstitialFormat.find(this);
    }

    @Override
    public AdSource getSpecialStripType() {
        return null;
    }

    @Override
    public AdSource getStripType() {
        AdSource type = AdNetwork.find(this, 5);
        return type != null ? type : AdFormat2.find(this);
    }
}
