/*
 * Exposes a MoPub native ad through AbstractNativeAd, reading title, body, call to action and
 * image URLs from its StaticNativeAd base when that is the ad's concrete type. Every getter
 * returns null when there is no static ad. canBind prepares the root view only when a static ad
 * exists. loadAd logs an event, destroys both objects and clears them, after which the getters
 * return null.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeRendererHelper;
import com.mopub.nativeads.StaticNativeAd;
import kotlin.jvm.internal.Intrinsics;

public final class MoPubNativeAd extends AbstractNativeAd {
    /**
     * Cleared together by loadAd. staticAd is the native ad's base ad, stored only when it is a
     * StaticNativeAd.
     */
    private NativeAd nativeAd;
    private StaticNativeAd staticAd;
    @Override
    public void bindView(View privacyIcon) {
        Intrinsics.checkNotNull(privacyIcon, StringDecryptor.decryptString(""));
        StaticNativeAd ad = this.staticAd;
        if (ad != null) {
            // privacyIcon must be an ImageView or the cast throws ClassCastException; without a
            // static ad nothing is added.
            NativeRendererHelper.addPrivacyInformationIcon((ImageView) privacyIcon, ad.getPrivacyInformationIconImageUrl(), ad.getPrivacyInformationIconClickThroughUrl());
        }
    }
    @Override
    public String getCallToAction() {
        StaticNativeAd ad = this.staticAd;
        if (ad != null) {
            return ad.getCallToAction();
        }
        return null;
    }
    @Override
    public String getBody() {
        StaticNativeAd ad = this.staticAd;
        if (ad != null) {
            return ad.getText();
        }
        return null;
    }
    @Override
    public String getTitle() {
        StaticNativeAd ad = this.staticAd;
        if (ad != null) {
            return ad.getTitle();
        }
        return null;
    }
    @Override
    public String getIconUrl() {
        StaticNativeAd ad = this.staticAd;
        if (ad != null) {
            return ad.getIconImageUrl();
        }
        return null;
    }
    @Override
    public String getImageUrl() {
        StaticNativeAd ad = this.staticAd;
        if (ad != null) {
            return ad.getMainImageUrl();
        }
        return null;
    }
    @Override
    public int getAdFormat() { return AdConfig2.INSTANCE.getMoPubNative(); }
    @Override
    public void loadAd() {
        // The event is logged before teardown, while this instance still holds its ad objects.
        AdEventReporter2.instance.logEvent((AbstractNativeAd) this);
        StaticNativeAd ad = this.staticAd;
        if (ad != null) {
            ad.destroy();
        }
        NativeAd moPubAd = this.nativeAd;
        if (moPubAd != null) {
            moPubAd.destroy();
        }
        // Clearing both fields makes later getters return null and canBind return false, and stops
        // a second loadAd from destroying the same objects again.
        this.staticAd = (StaticNativeAd) null;
        this.nativeAd = (NativeAd) null;
    }
    @Override
    public boolean canBind(Context context, View rootView) {
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(rootView, StringDecryptor.decryptString(""));
        StaticNativeAd ad = this.staticAd;
        if (ad == null) {
            return false;
        }
        if (ad != null) {
            ad.prepare(rootView);
        }
        return true;
    }
    @Override
    public void registerViews() {
    }
    public MoPubNativeAd(NativeAd mopubAd) {
        this.nativeAd = mopubAd;
        NativeAd moPubAd = this.nativeAd;
        if (moPubAd != null) {
            BaseNativeAd baseNativeAd = null;
            if (moPubAd != null) {
                baseNativeAd = moPubAd.getBaseNativeAd();
            }
            // Any other BaseNativeAd kind leaves staticAd null, so the ad behaves as empty:
            // getters return null and canBind returns false.
            if (baseNativeAd != null && (baseNativeAd instanceof StaticNativeAd)) {
                this.staticAd = (StaticNativeAd) baseNativeAd;
            }
        }
    }

}
