/*
 * Adapts a CmsRefreshController to the conditional ad interface, with no view of its own. A
 * controller refresh is reported as notifyOpened, and a loaded ad as notifyClicked. Checking
 * readiness starts the controller. loadAd detaches the listener and resets the controller on the
 * main thread, and first logs the request if the ad was loaded and visible.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class CmsRefreshableAd extends ConditionalAdAdapter
{
    private final CmsRefreshController refreshController;
    
    public CmsRefreshableAd(final CmsRefreshController refreshController) {
        super();
        Intrinsics.checkNotNull(refreshController, StringDecryptor.decryptString(""));
        this.refreshController = refreshController;
        this.refreshController.setListener(new CmsRefreshController.AdListener2() {
            @Override
            public void onRefresh() {
                CmsRefreshableAd.this.notifyOpened();
            }
            
            @Override
            public void onAdData(final Map<String, String> map) {
            }
            
            @Override
            public void onAdLoaded() {
                CmsRefreshableAd.this.notifyClicked();
            }
            
            @Override
            public void onError(final AdError2 adError2) {
            }
        });
    }
    
    @Override
    public int getAdFormat() {
        return CodeTable.INSTANCE.getCode36();
    }
    
    @Override
    public long getRefreshInterval() {
        // Fixed at 15 minutes, 900000 ms; unlike the banner variant, there is no configured value
        // to honour.
        return TimeUnit.MINUTES.toMillis(15L);
    }
    
    @Override
    public boolean isReady() {
        // Calling isReady has a side effect: it starts the controller every time, and the answer
        // is always true.
        this.refreshController.start();
        return true;
    }
    
    @Override
    public void loadAd() {
        // Cleared before the posted reset so that late controller callbacks no longer reach this
        // adapter.
        this.refreshController.setListener((CmsRefreshController.AdListener2)null);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                if (CmsRefreshableAd.this.refreshController.isLoaded() && CmsRefreshableAd.this.refreshController.isVisible()) {
                    AdEventReporter2.instance.logRequest((AdBase)CmsRefreshableAd.this, CmsRefreshableAd.this.refreshController.getRequestInfo());
                }
                CmsRefreshableAd.this.refreshController.reset();
            }
        });
    }
}
