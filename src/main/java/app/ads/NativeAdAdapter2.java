/*
 * Loads Audience Network native ads, choosing a loader by the requested count. loadAd picks
 * SingleNativeLoader for counts up to 1 and NativeAdsManagerLoader above that, keeping it so
 * destroy can release it. Both loaders send SDK success to deliverAds through handleLoaded and SDK
 * errors through handleError. deliverAds wraps each loaded NativeAd in FacebookNativeAd and
 * dispatches it via the static helpers that reach the adapter's protected methods. launchIntent
 * also adds task flags when the target is the Audience Network activity.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdsManager;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdAdapter2 extends AdAdapter {
    public static final NativeAdCompanion companion = new NativeAdCompanion();
    /**
     * Ten seconds, held statically and shared by all instances; getTimeout returns it and nothing
     * here changes it.
     */
    private static long timeoutMs = 10000;
    /**
     * Replaced on each loadAd. destroy releases only the loader held at that moment.
     */
    private NativeLoader loader;

    public NativeAdAdapter2(int networkId, String adUnitId) {
        super(networkId, adUnitId);
        Intrinsics.checkNotNullParameter(adUnitId, StringDecryptor.decryptString(""));
    }

    @Override
    public AdSource getAdFormat() {
        return NetworkConstants.FACEBOOK;
    }

    @Override
    public long getTimeout() {
        return timeoutMs;
    }

    @Override
    public void loadAd(Context context, int i) {
        NativeLoader singleNativeLoader;
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        // For example, i = 3 builds a manager that asks for three ads, while i = 1, 0 or a
        // negative value uses the single-ad loader.
        if (i > 1) {
            singleNativeLoader = new NativeAdsManagerLoader();
        } else {
            singleNativeLoader = new SingleNativeLoader();
        }
        this.loader = singleNativeLoader;
        if (singleNativeLoader != null) {
            singleNativeLoader.loadAd(context, i);
        }
    }

    @Override
    public void destroy() {
        NativeLoader nativeLoader = this.loader;
        if (nativeLoader != null) {
            nativeLoader.release();
        }
    }

    /**
     * Returns null for a missing or unloaded ad. Otherwise it replaces the ad's listener with
     * NativeAdEventListener, so impressions and clicks reach the wrapper from then on.
     */
    private final FacebookNativeAd wrapNativeAd(NativeAd nativeAd) {
        if (nativeAd == null || !nativeAd.isAdLoaded()) {
            return null;
        }
        FacebookNativeAd facebookNativeAd = new FacebookNativeAd(nativeAd);
        nativeAd.setAdListener(new NativeAdEventListener(facebookNativeAd));
        return facebookNativeAd;
    }

    @Override
    public void launchIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(intent, StringDecryptor.decryptString(""));
        ComponentName component = intent.getComponent();
        // Only intents aimed at AudienceNetworkActivity get these flags. FLAG_ACTIVITY_NEW_TASK is
        // what Android requires to start an activity from a context that is not an Activity.
        if (component != null && Intrinsics.areEqual(component.getClassName(), AudienceNetworkActivity.class.getName())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }
        super.launchIntent(context, intent);
    }

    @Override
    public int getSourceId() {
        return 2;
    }

    @Override
    public boolean isNativeFormat() {
        return true;
    }

    /**
     * Static forwarding helpers that let the inner loader classes call wrapNativeAd, getAdUnitId
     * and the protected dispatch methods on a given adapter.
     */
    public static /* synthetic */ FacebookNativeAd getNativeWrapper(NativeAdAdapter2 nativeAdAdapter2, NativeAd nativeAd) {
        return nativeAdAdapter2.wrapNativeAd(nativeAd);
    }

    public static /* synthetic */ String fetchAdUnitId(NativeAdAdapter2 nativeAdAdapter2) {
        return nativeAdAdapter2.getAdUnitId();
    }

    public static /* synthetic */ void reportErrorWithMessage(NativeAdAdapter2 nativeAdAdapter2, int i, String str) {
        nativeAdAdapter2.dispatchErrorWithMessage(i, str);
    }

    public static /* synthetic */ void reportAd(NativeAdAdapter2 nativeAdAdapter2, AdBase adBase) {
        nativeAdAdapter2.dispatchAd(adBase);
    }

    public static /* synthetic */ void reportError(NativeAdAdapter2 nativeAdAdapter2, String str) {
        nativeAdAdapter2.dispatchInfo(str);
    }

    public static /* synthetic */ void reportAds(NativeAdAdapter2 nativeAdAdapter2, List list) {
        nativeAdAdapter2.dispatchAds(list);
    }

    /**
     * Inner (non-static) base for both loaders. It ties SDK outcomes to the enclosing adapter's
     * dispatch methods.
     */
    abstract class NativeLoader {
        public NativeLoader() {
        }

        public final void handleLoaded() {
            deliverAds();
        }

        /**
         * An AdError is forwarded as its code and message through dispatchErrorWithMessage. A null
         * error goes to dispatchInfo instead.
         */
        public final void handleError(AdError e) {
            if (e != null) {
                NativeAdAdapter2 adapter = NativeAdAdapter2.this;
                int errorCode = e.getErrorCode();
                String errorMessage = e.getErrorMessage();
                // Throws if the SDK returns a null message, before anything is dispatched.
                Intrinsics.checkNotNullExpressionValue(errorMessage, StringDecryptor.decryptString(""));
                NativeAdAdapter2.reportErrorWithMessage(adapter, errorCode, errorMessage);
            } else {
                NativeAdAdapter2.reportError(NativeAdAdapter2.this, "");
            }
        }

        public abstract void deliverAds();

        public abstract void loadAd(Context context, int i);

        public abstract void release();
    }

    final class SingleNativeLoader extends NativeLoader {
        private NativeAd nativeAd;

        public SingleNativeLoader() {
            super();
        }

        @Override
        public void loadAd(Context context, int i) {
            Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
            NativeAd ad = new NativeAd(context, NativeAdAdapter2.fetchAdUnitId(NativeAdAdapter2.this));
            nativeAd = ad;
            // Only onError and onAdLoaded act here. Click and impression handling starts after
            // wrapNativeAd swaps in NativeAdEventListener.
            ad.setAdListener(new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError e) {
                    SingleNativeLoader.this.handleError(e);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    SingleNativeLoader.this.handleLoaded();
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }
            });
            // Synchronous failures are reported as the exception's simple class name, a space, and
            // its message, e.g. "IllegalStateException boom".
            try {
                ad.loadAd();
            } catch (Exception e) {
                NativeAdAdapter2.reportError(NativeAdAdapter2.this, e.getClass().getSimpleName() + " " + e.getMessage());
            }
        }

        /**
         * Dispatches the ad if it wraps successfully. Otherwise it reports through dispatchInfo
         * and destroys the unusable ad. The field is cleared in every path, so a later release
         * cannot destroy an ad already handed out.
         */
        @Override
        public void deliverAds() {
            NativeAd currentAd = nativeAd;
            if (currentAd != null) {
                FacebookNativeAd facebookNativeAd = NativeAdAdapter2.getNativeWrapper(NativeAdAdapter2.this, currentAd);
                if (facebookNativeAd != null) {
                    NativeAdAdapter2.reportAd(NativeAdAdapter2.this, (AdBase) facebookNativeAd);
                } else {
                    NativeAdAdapter2.reportError(NativeAdAdapter2.this, StringDecryptor.decryptString(""));
                    try {
                        // A NullPointerException thrown by destroy is printed and swallowed, so
                        // the field is still cleared below.
                        currentAd.destroy();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
                nativeAd = null;
            } else {
                NativeAdAdapter2.reportError(NativeAdAdapter2.this, StringDecryptor.decryptString(""));
            }
            nativeAd = null;
        }

        /**
         * Destroys any ad not yet delivered and then clears the field. Any NullPointerException
         * from destroy is printed rather than thrown.
         */
        @Override
        public void release() {
            try {
                NativeAd currentAd = nativeAd;
                if (currentAd != null) {
                    currentAd.destroy();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            nativeAd = null;
        }
    }

    final class NativeAdsManagerLoader extends NativeLoader {
        private NativeAdsManager adsManager;

        public NativeAdsManagerLoader() {
            super();
        }

        @Override
        public void loadAd(Context context, int i) {
            Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
            // The requested count i goes straight to the SDK manager.
            NativeAdsManager manager = new NativeAdsManager(context, NativeAdAdapter2.fetchAdUnitId(NativeAdAdapter2.this), i);
            adsManager = manager;
            manager.setListener(new NativeAdsManager.Listener() {
                @Override
                public void onAdsLoaded() {
                    NativeAdsManagerLoader.this.handleLoaded();
                }

                @Override
                public void onAdError(AdError e) {
                    NativeAdsManagerLoader.this.handleError(e);
                }
            });
            try {
                manager.loadAds();
            } catch (Exception e) {
                NativeAdAdapter2.reportError(NativeAdAdapter2.this, e.getClass().getSimpleName() + " " + e.getMessage());
            }
        }

        @Override
        public void deliverAds() {
            NativeAdsManager manager = adsManager;
            if (manager != null) {
                // Pulls up to the manager's unique count and stops early on an
                // ArrayIndexOutOfBoundsException. Unloaded ads are skipped. Example: a count of 3
                // with one unloaded ad dispatches a list of 2.
                int uniqueNativeAdCount = manager.getUniqueNativeAdCount();
                ArrayList<FacebookNativeAd> list = new ArrayList<>();
                for (int i = 0; i < uniqueNativeAdCount; i++) {
                    NativeAd ad;
                    try {
                        ad = manager.nextNativeAd();
                        Intrinsics.checkNotNullExpressionValue(ad, StringDecryptor.decryptString(""));
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                        break;
                    }
                    FacebookNativeAd facebookNativeAd = NativeAdAdapter2.getNativeWrapper(NativeAdAdapter2.this, ad);
                    if (facebookNativeAd != null) {
                        list.add(facebookNativeAd);
                    }
                }
                // If every ad was skipped, the result goes to dispatchInfo rather than sending an
                // empty list.
                if (!list.isEmpty()) {
                    NativeAdAdapter2.reportAds(NativeAdAdapter2.this, (List) list);
                    return;
                }
                NativeAdAdapter2.reportError(NativeAdAdapter2.this, StringDecryptor.decryptString(""));
                return;
            }
            NativeAdAdapter2.reportError(NativeAdAdapter2.this, StringDecryptor.decryptString(""));
        }

        /**
         * Only detaches the SDK listener, so late callbacks no longer reach this adapter. Ads
         * already delivered are left as they are.
         */
        @Override
        public void release() {
            NativeAdsManager manager = adsManager;
            if (manager != null) {
                manager.setListener(null);
            }
        }
    }

    public static final class NativeAdCompanion {
        private NativeAdCompanion() {
        }
    }
}
