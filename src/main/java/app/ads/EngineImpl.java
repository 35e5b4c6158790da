package app.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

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
        Preconditions.checkNotNull(holder, StringDecryptor.decryptString(""));
        Preconditions.checkNotNull(event, StringDecryptor.decryptString(""));
        return  holder.getStoreView();
    }

    @Override
    public void setSilent(boolean type) {
        AdSdkManager.INSTANCE.setOverrideMode(type ? 1 : 0);
    }

    @Override
    public int getViewType() {
        return AdSdkManager.INSTANCE.getOverrideMode();
    }

    @Override
    public View createViewScaled(AdViewHolder holder, EmbeddedAd event, float scale) {
        Preconditions.checkNotNull(holder, StringDecryptor.decryptString(""));
        Preconditions.checkNotNull(event, StringDecryptor.decryptString(""));
        return null;
    }

    @Override
    public void initAds(Context sourceContext, Context context, List<AdPlatform> platforms, EventTracker ons, AdConfigCallback rel) {
        Preconditions.checkNotNull(sourceContext, StringDecryptor.decryptString(""));
        Preconditions.checkNotNull(context, StringDecryptor.decryptString(""));
        Preconditions.checkNotNull(platforms, StringDecryptor.decryptString(""));
        Preconditions.checkNotNull(ons, StringDecryptor.decryptString(""));
        Preconditions.checkNotNull(rel, StringDecryptor.decryptString(""));
    }

    @Override
    public void initAdsWithListener(Context sourceContext, Context context, List<AdPlatform> platforms, AdSettingsStore config, EventTracker ons, AdConfigCallback rel) {
        Preconditions.checkNotNull(sourceContext, StringDecryptor.decryptString(""));
        Preconditions.checkNotNull(context, StringDecryptor.decryptString(""));
        Preconditions.checkNotNull(platforms, StringDecryptor.decryptString(""));
        Preconditions.checkNotNull(config, StringDecryptor.decryptString(""));
        Preconditions.checkNotNull(ons, StringDecryptor.decryptString(""));
        Preconditions.checkNotNull(rel, StringDecryptor.decryptString(""));
    }

    @Override
    public void setDebug(boolean enabled) {
    }

    @Override
    public void setCallback(AdCallback callback) {
        Preconditions.checkNotNull(callback, StringDecryptor.decryptString(""));
    }

    @Override
    public void setListener(AdEventListener listener) {
        Preconditions.checkNotNull(listener, StringDecryptor.decryptString(""));
    }

    @Override
    public MediaAdView2 getStatus() {
        Context context = AdSdkManager.INSTANCE.getAppContext();
        if (context != null) {
            return new ContainerAdView(context);
        }
        return null;
    }

    @Override
    public AdDataStore getAdDataStore() {
        if (recorder == null) {
            recorder = new EngineApiImpl();
        }
        return recorder;
    }

    private EngineApiImpl recorder;
}
