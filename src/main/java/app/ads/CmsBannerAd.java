/*
 * Wraps a prebuilt CMS AdView and its AdViewLoader2 as an overlay ad. The constructor subscribes
 * to the loader, so a finished load calls notifyOpened. attach moves the view into the given
 * container. loadAd tears everything down on the main thread, and first logs the request when the
 * loader reports the ad as loaded and visible.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.android.cms.ads.view.ad.AdView;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class CmsBannerAd extends AdOverlay
{
    private final AdViewLoader2 loader;
    private final AdView<?> adView;
    /**
     * Refresh period in seconds, as passed in; zero or less makes getRefreshInterval use the
     * 15-minute default.
     */
    private final int refreshSeconds;
    
    public CmsBannerAd(final AdView<?> adView, final AdViewLoader2 eventSource, final int refreshSeconds) {
        super();
        Intrinsics.checkNotNull(adView, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(eventSource, StringDecryptor.decryptString(""));
        this.adView = adView;
        this.loader = eventSource;
        this.refreshSeconds = refreshSeconds;
        this.loader.setListener(new AdViewLoader2.Listener() {
            @Override
            public void onLoaded() {
                CmsBannerAd.this.notifyOpened();
            }
            
            @Override
            public void onLoadedWithData(final AdView<?> adView, final Map<String, String> map) {
            }
            
            @Override
            public void onError(final AdError2 adError2) {
            }
        });
    }
    
    @Override
    public View createView() {
        return (View)this.adView;
    }
    
    @Override
    public int getAdFormat() {
        return CodeTable.INSTANCE.getCode35();
    }
    
    @Override
    public long getRefreshInterval() {
        // For example, 30 gives 30000 ms, while 0 gives 900000 ms.
        if (this.refreshSeconds > 0) {
            return TimeUnit.SECONDS.toMillis(this.refreshSeconds);
        }
        return TimeUnit.MINUTES.toMillis(15L);
    }
    
    @Override
    public boolean attach(final ViewGroup viewGroup) {
        Intrinsics.checkNotNull(viewGroup, StringDecryptor.decryptString(""));
        final ViewParent parent = this.adView.getParent();
        ViewGroup viewGroup2;
        if (parent instanceof ViewGroup) {
            viewGroup2 = (ViewGroup)parent;
        }
        else {
            viewGroup2 = null;
        }
        // A view can have only one parent, so it is removed from any earlier container first;
        // otherwise addView would throw.
        if (viewGroup2 != null) {
            viewGroup2.removeView((View)this.adView);
        }
        viewGroup.addView((View)this.adView);
        return true;
    }
    
    @Override
    public void show() {
    }
    
    @Override
    public void hide() {
    }
    
    @Override
    public void loadAd() {
        // The listener is dropped first so that no further load callback calls notifyOpened during
        // teardown.
        this.loader.setListener((AdViewLoader2.Listener)null);
        // The work is posted to the main looper, so the view is destroyed on the UI thread
        // whatever thread calls this.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                if (CmsBannerAd.this.loader.isLoaded() && CmsBannerAd.this.loader.isVisible()) {
                    AdEventReporter2.instance.logRequest((AdBase)CmsBannerAd.this, CmsBannerAd.this.loader.getRequestInfo());
                }
                // Logging runs before reset so that it reads the loader's state and request info
                // as they were before teardown.
                CmsBannerAd.this.loader.reset();
                CmsBannerAd.this.adView.destroy();
            }
        });
    }
}
