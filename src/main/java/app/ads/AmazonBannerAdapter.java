/*
 * Loads one Amazon banner per loadAd call and hands it to the adapter pipeline. The banner is
 * sized 300x250 when the action is Rectangle and 320x50 otherwise. A successful load wraps the
 * layout in a BannerAdapterImpl that is remembered weakly and then dispatched. A failed load
 * dispatches an info string built from the error code name and message. launchIntent later uses
 * the weak reference to tell the dispatched banner it was launched, and the static helpers let the
 * anonymous listener reach the inherited dispatch methods and the private field.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdSize;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public final class AmazonBannerAdapter extends AdRequestBase {
    /**
     * Weak, so this adapter does not keep a banner alive; empty until the first successful load
     * and overwritten by each later one.
     */
    private WeakReference<BannerAdapterImpl> bannerRef;

    @Override
    public int getSourceId() {
        return 23;
    }

    @Override
    public void destroy() {
    }

    @Override
    public void loadAd(Context context, int size) {
        AdLayout bannerAd;
        NullChecks.checkNotNull(context, StringDecryptor.decryptString(""));
        // getAdSource is null-checked first; any other action, including none, gives the standard
        // 320x50 size.
        if (getAdSource() != null && getAdSource() == AdActionHandler.Rectangle) {
            bannerAd = new AdLayout(context, AdSize.SIZE_300x250);
        } else {
            bannerAd = new AdLayout(context, AdSize.SIZE_320x50);
        }
        // Full width, with the height taken from the banner's own content.
        bannerAd.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Replace a private view field of the layout with a fresh placeholder view.
        try {
            // Any failure in the field lookup or write is printed and swallowed, so loading goes
            // on with the layout as it was.
            Field layout = AdLayout.class.getDeclaredField(StringDecryptor.decryptString(""));
            NullChecks.checkExpressionValueIsNotNull(layout, StringDecryptor.decryptString(""));
            layout.setAccessible(true);
            layout.set(bannerAd, new View(context));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        bannerAd.setListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad, AdProperties properties) {
                // A new wrapper per successful load; the reference is stored before dispatch, so a
                // launch that happens during dispatch already finds it.
                BannerAdapterImpl adapter = new BannerAdapterImpl(bannerAd);
                AmazonBannerAdapter.setBannerRef(AmazonBannerAdapter.this, new WeakReference(adapter));
                AmazonBannerAdapter.dispatchAd(AmazonBannerAdapter.this, adapter);
            }
            @Override
            public void onAdCollapsed(Ad ad) {}
            @Override
            public void onAdDismissed(Ad ad) {}
            @Override
            public void onAdExpanded(Ad ad) {}
            @Override
            public void onAdFailedToLoad(Ad ad, AdError error) {
                // A null error still dispatches, with an empty message, so the caller hears of the
                // failure either way.
                if (error != null) {
                    AmazonBannerAdapter.dispatchInfo(AmazonBannerAdapter.this,
                            error.getCode().name() + StringDecryptor.decryptString("") + error.getMessage());
                } else {
                    AmazonBannerAdapter.dispatchInfo(AmazonBannerAdapter.this, "");
                }
            }
        });
        bannerAd.loadAd();
    }

    @Override
    public void launchIntent(Context context, Intent intent) {
        NullChecks.checkNotNull(context, StringDecryptor.decryptString(""));
        NullChecks.checkNotNull(intent, StringDecryptor.decryptString(""));
        // The inherited launch runs first; the banner is notified only while it is still
        // reachable, so a collected or never-loaded banner is skipped silently.
        super.launchIntent(context, intent);
        BannerAdapterImpl adapter = null;
        WeakReference<BannerAdapterImpl> ref = bannerRef;
        if (ref != null) {
            adapter = ref.get();
        }
        if (adapter != null) {
            adapter.onLaunched();
        }
    }

    @Override
    public AdSource getAdFormat() {
        return AdFormat2.amz_bn;
    }

    @Override
    public boolean isNativeFormat() {
        return false;
    }

    @Override
    public long getTimeout() {
        return 0;
    }

    public AmazonBannerAdapter(int adSource, String adUnit, AdActionHandler action) {
        super(adSource, adUnit, action);
        NullChecks.checkNotNull(adUnit, StringDecryptor.decryptString(""));
    }

    /**
     * Static forwarders that the anonymous listener uses to reach the inherited dispatch methods
     * and the private reference field.
     */
    public static final void dispatchAd(AmazonBannerAdapter $this$dispatchAd,
            AdBase ad) {
        $this$dispatchAd.dispatchAd(ad);
    }
    public static final void setBannerRef(AmazonBannerAdapter $this$dispatchAd,
            WeakReference ref) {
        $this$dispatchAd.bannerRef = ref;
    }
    public static final void dispatchInfo(AmazonBannerAdapter $this$dispatchInfo, String info) {
        $this$dispatchInfo.dispatchInfo(info);
    }
}
