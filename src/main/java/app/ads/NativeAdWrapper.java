/*
 * Adapts an AdInfo to the native ad interface. The getters map its fields onto the ad's text and
 * image slots, and canBind installs a NativeAdClickHandler on the given view. onReset reports a
 * show to the AdInfo, and loadAd only logs an event. The refresh interval is 15 minutes.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.concurrent.TimeUnit;

public final class NativeAdWrapper extends AbstractNativeAd {
    private final AdInfo adInfo;

    @Override
    public long getRefreshInterval() {
        return TimeUnit.MINUTES.toMillis(15);
    }

    @Override
    public int getAdFormat() {
        return CodeTable.INSTANCE.getCode34();
    }

    @Override
    public float getImageRatio() {
        // Height over width of the cover; for example, 1200 wide and 628 high gives about 0.523.
        // With no cover, or a zero width, it falls back to the base class ratio.
        return (adInfo.cover != null && adInfo.cover.width > 0) ?
               ((float)adInfo.cover.height / (float)(adInfo.cover.width)) :
               super.getImageRatio();
    }

    @Override
    public String getIconUrl() {
        return adInfo.title;
    }

    @Override
    public String getBody() {
        return adInfo.cover != null ? adInfo.cover.url : null;
    }

    @Override
    public void unregisterView() {
    }

    @Override
    public void registerViews() {
    }

    @Override
    public void onReset() {
        adInfo.onShow();
    }

    @Override
    public boolean canBind(Context ctx, View view) {
        NullChecks.checkNotNull(ctx, StringDecryptor.decryptString(""));
        NullChecks.checkNotNull(view, StringDecryptor.decryptString(""));
        // A new handler on every bind; binding the same view again replaces its earlier click
        // listener.
        view.setOnClickListener(new NativeAdClickHandler(this));
        return true;
    }

    @Override
    public String getCallToAction() {
        return adInfo.url;
    }

    @Override
    public void loadAd() {
        AdEventReporter2.INSTANCE.logEvent((AbstractNativeAd) this);
    }

    @Override
    public String getTitle() {
        return adInfo.icon != null ? adInfo.icon.url : null;
    }

    @Override
    public String getDescription() {
        return adInfo.description;
    }

    public NativeAdWrapper(AdInfo ad) {
        NullChecks.checkNotNull(ad, StringDecryptor.decryptString(""));
        adInfo = ad;
    }

    /**
     * Gives NativeAdClickHandler access to the private AdInfo.
     */
    public static final AdInfo getNativeAd(NativeAdWrapper $this$nativeAd) {
        return $this$nativeAd.adInfo;
    }
}
