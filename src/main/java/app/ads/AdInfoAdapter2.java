/*
 * Adapts a ConfigProvider to the AdConfigCallback interface by forwarding each getter to a
 * provider getter. The provider getters are chosen by the code below and often differ in name from
 * the getter they serve, so check each mapping before you rely on it. Three of the URL getters add
 * a fixed decoded prefix to a provider value. The provider is required at construction and kept
 * for the adapter's lifetime. isDataCollectionAllowed is the only method that also consults the
 * engine API and the device's country code.
 */
package app.ads;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class AdInfoAdapter2 implements AdConfigCallback {
    @Override
    public String getAppName() {
        return this.source.getAppName();
    }

    @Override
    public String getVersion() {
        // Turns the numeric session count into its decimal string; for example, a count of 7 gives
        // "7".
        return String.valueOf(this.source.getSessionCount());
    }

    @Override
    public String getPublisher() {
        return this.source.getToken();
    }

    @Override
    public String getPrivacyUrl() {
        String region = this.source.getRegion();
        // Adds the same kind of fixed decoded prefix as getDescriptionUrl and getDeveloperUrl; a
        // null region is appended as the text "null".
        return StringDecryptor.decryptString("") + region;
    }

    @Override
    public String getPermissionList() {
        return this.source.getAppKey();
    }

    @Override
    public String getPolicyUrl() {
        return this.source.getLocale();
    }

    @Override
    public String getSdkVersion() {
        return this.source.getSessionId();
    }

    @Override
    public String getAdditionalInfo() {
        // Ignores the provider and always returns the fixed decoded string.
        return StringDecryptor.decryptString("");
    }

    @Override
    public String getDescriptionUrl() {
        String userId = this.source.getUserId();
        return StringDecryptor.decryptString("") + userId;
    }

    @Override
    public String getDeveloperUrl() {
        String model = this.source.getDeviceModel();
        return StringDecryptor.decryptString("") + model;
    }

    @Override
    public boolean isDataCollectionAllowed(Context context) {
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
        if (AdSdkManager.INSTANCE.getEngineApi()
                .trySetEnabled(AdSdkManager.INSTANCE.getBuildId(), false)) {
            String cc = CountryCodeResolver2.instance.getCountryCode(context);
            return !StringUtils.isEqual(StringDecryptor.decryptString(""), cc, true);
        }
        return false;
    }

    @Override
    public String getAdDisplayUrl() {
        return this.source.getVersionName();
    }

    @Override
    public String getIconUrl() {
        return this.source.getSource();
    }

    @Override
    public String getAuthor() {
        return this.source.getChannel();
    }

    @Override
    public AdTitleProvider getRelatedAds() {
        return this.source.getAccount();
    }

    @Override
    public boolean isSecure() {
        return this.source.isReady();
    }

    @Override
    public boolean isAgeRestricted() {
        return this.source.isTestMode();
    }

    public AdInfoAdapter2(ConfigProvider source){
        // Throws at construction when source is null, so no getter ever has to deal with a missing
        // provider.
        Intrinsics.checkNotNull(source, StringDecryptor.decryptString(""));
        this.source = source;
    }

    private final ConfigProvider source;
}
