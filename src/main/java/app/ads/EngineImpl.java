/*
 * Implements AdLayoutManager on top of AdSdkManager.INSTANCE. The view factories build lightweight
 * views from the application context and return null until that context is available. The silent
 * flag is stored in AdSdkManager as override mode 1 or 0 and read back by getViewType. The
 * initialization and listener methods only check their arguments for null. getAdDataStore hands
 * out one EngineApiImpl, created on first use and kept in the recorder field.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class EngineImpl implements AdLayoutManager {
    @Override
    public ShimmerAdView createSkin(ResourceSet id) {
        Context context = AdSdkManager.INSTANCE.getAppContext();
        if (context != null) {
            return new PlainAdView(context);
        }
        return null;
    }

    @Override
    public RoundedImageHolder getImageHolder() {
        Context context = AdSdkManager.INSTANCE.getAppContext();
        if (context != null) {
            return new ImageAdView(context);
        }
        return null;
    }

    @Override
    public View createView(AdViewHolder holder, EmbeddedAd event) {
        Intrinsics.checkNotNull(holder, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(event, StringDecryptor.decryptString(""));
        // Returns the holder's store view and uses event only for the null check.
        return  holder.getStoreView();
    }

    @Override
    public void setSilent(boolean type) {
        // Maps true to 1 and false to 0, so setSilent(true) makes getViewType return 1.
        AdSdkManager.INSTANCE.setOverrideMode(type ? 1 : 0);
    }

    @Override
    public int getViewType() {
        // Returns whatever override mode AdSdkManager holds, which may have been set somewhere
        // other than setSilent.
        return AdSdkManager.INSTANCE.getOverrideMode();
    }

    @Override
    public View createViewScaled(AdViewHolder holder, EmbeddedAd event, float scale) {
        Intrinsics.checkNotNull(holder, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(event, StringDecryptor.decryptString(""));
        // Always returns null after the argument checks, unlike createView, so callers must handle
        // a missing view.
        return null;
    }

    @Override
    public void initAds(Context sourceContext, Context context, List<AdPlatform> platforms, EventTracker ons, AdConfigCallback rel) {
        Intrinsics.checkNotNull(sourceContext, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(platforms, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(ons, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(rel, StringDecryptor.decryptString(""));
    }

    @Override
    public void initAdsWithListener(Context sourceContext, Context context, List<AdPlatform> platforms, AdSettingsStore config, EventTracker ons, AdConfigCallback rel) {
        Intrinsics.checkNotNull(sourceContext, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(platforms, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(config, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(ons, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(rel, StringDecryptor.decryptString(""));
    }

    @Override
    public void setDebug(boolean enabled) {
    }

    @Override
    public void setCallback(AdCallback callback) {
        Intrinsics.checkNotNull(callback, StringDecryptor.decryptString(""));
    }

    @Override
    public void setListener(AdEventListener listener) {
        Intrinsics.checkNotNull(listener, StringDecryptor.decryptString(""));
    }

    @Override
    public MediaAdView2 getStatus() {
        // Returns a new ContainerAdView on each call, or null while no application context is set.
        Context context = AdSdkManager.INSTANCE.getAppContext();
        if (context != null) {
            return new ContainerAdView(context);
        }
        return null;
    }

    @Override
    public AdDataStore getAdDataStore() {
        // Creates the store on the first call; after that the same instance is returned.
        if (recorder == null) {
            recorder = new EngineApiImpl();
        }
        return recorder;
    }

    private EngineApiImpl recorder;
}
