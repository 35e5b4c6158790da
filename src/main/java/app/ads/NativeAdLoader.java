/*
 * Requests unified native ads from AdMob for one ad unit and hands each loaded ad to the shared
 * AdAdapter pipeline, wrapped as a NativeAdAdapter. loadAd first starts a consent update for the
 * ad unit id. It then builds an AdLoader through the inner AdLoaderBuilder, adds a test device and
 * consent extras to the request, and sends it. The builder chooses the AdChoices corner from the
 * load type; its listener routes open events to the latest wrapped ad and load failures to the
 * base class's error and event dispatch. Load exceptions and a missing loader are reported through
 * dispatchInfo.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoader extends AdAdapter {

    public NativeAdLoader(int index, String adUnitId) {
        super(index, adUnitId);
        Intrinsics.checkNotNull(adUnitId, StringDecryptor.decryptString(""));
    }

    /**
     * Static bridges that let the inner builder and its anonymous listeners reach AdAdapter
     * members.
     */
    public static final String readAdUnitId(NativeAdLoader loader) {
        return loader.getAdUnitId();
    }

    /**
     * Passes the value straight to dispatchErrorCode. The failure listener calls it with the load
     * error code.
     */
    public static final void applyAdChoicesPlacement(NativeAdLoader loader, int value) {
        loader.dispatchErrorCode(value);
    }

    public static final void forwardAd(NativeAdLoader loader, AdBase ad) {
        loader.dispatchAd(ad);
    }

    public static final void reportLoadError(NativeAdLoader loader, String message, int errorCode) {
        loader.dispatchEvent(message, errorCode);
    }

    @Override
    public AdSource getAdFormat() {
        // Identifies this loader's network as AdMob.
        return NetworkConstants.ADMOB;
    }

    @Override
    public long getTimeout() {
        return 0L;
    }

    @Override
    public int getSourceId() {
        return 4;
    }

    @Override
    public boolean isNativeFormat() {
        return false;
    }

    @Override
    public void loadAd(Context context, int count) {
        Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
        ConsentManager.INSTANCE.updateConsent(this.getAdUnitId());
        // A new AdLoader is built on every call. It is null when the SDK builder could not be
        // created for this context and ad unit.
        AdLoader adLoader = (new NativeAdLoader.AdLoaderBuilder(context)).getAdLoader();
        if (adLoader != null) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            // A test device id is added only when one is configured.
            if (!TextUtils.isEmpty(ActivityStack.INSTANCE.getTestDeviceId())) {
                requestBuilder.addTestDevice(ActivityStack.INSTANCE.getTestDeviceId());
            }

            // Consent extras must be added before build, since the built request cannot be
            // changed.
            ConsentManager.INSTANCE.applyConsentToRequest(requestBuilder);
            AdRequest request = requestBuilder.build();

            try {
                // Exceptions thrown by loadAd itself are reported through dispatchInfo with their
                // message. Load results arrive later through the listeners.
                adLoader.loadAd(request);
            } catch (Exception e) {
                this.dispatchInfo(e.getMessage());
            }
        } else {
            this.dispatchInfo(StringDecryptor.decryptString(""));
        }

    }

    @Override
    public void destroy() {
    }

    /**
     * Builds the AdLoader in its constructor and keeps a weak reference to the most recently
     * loaded wrapper so that open events can reach it.
     */
    final class AdLoaderBuilder {
        private AdLoader adLoader;
        /**
         * Held weakly so the builder does not keep a delivered ad alive. Each new ad replaces the
         * reference.
         */
        private WeakReference<NativeAdAdapter> adWrapperRef;

        public final AdLoader getAdLoader() {
            return this.adLoader;
        }

        public AdLoaderBuilder(Context context) {
            Intrinsics.checkNotNull(context, StringDecryptor.decryptString(""));
            AdLoader.Builder builder = (AdLoader.Builder)null;

            try {
                // Any Throwable from the SDK builder is printed and leaves builder null, so
                // getAdLoader returns null.
                builder = new AdLoader.Builder(context, NativeAdLoader.readAdUnitId(NativeAdLoader.this));
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (builder != null) {
                Policy loadType = NativeAdLoader.this.getLoadType();
                // The AdChoices corner follows the configured ad position.
                byte placement = 1;
                // TL maps to 0, BR to 2 and BL to 3, and any other load type keeps 1. For example,
                // BL yields 3, which also makes NativeAdAdapter track the content size.
                if (Policy.TL == loadType) {
                    placement = 0;
                } else if (Policy.BL == loadType) {
                    placement = 3;
                } else if (Policy.BR == loadType) {
                    placement = 2;
                }

                // Copied to a final local so the anonymous listener can capture it.
                final int choicesPlacement = placement;
                // The options ask for a single image, orientation value 1, muted video at start,
                // and the AdChoices corner chosen above.
                this.adLoader = builder
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public final void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                                // Each delivered ad is wrapped with the same AdChoices placement
                                // the request used, then forwarded through dispatchAd.
                                NativeAdAdapter adapter = new NativeAdAdapter(ad, choicesPlacement);
                                NativeAdLoader.AdLoaderBuilder.setAdWrapperRef(NativeAdLoader.AdLoaderBuilder.this, new WeakReference(adapter));
                                NativeAdLoader.forwardAd(NativeAdLoader.this, (AdBase)adapter);
                            }
                        })

                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdOpened() {
                                super.onAdOpened();
                                // Open events reach the wrapper only while something else still
                                // holds it strongly.
                                if (getAdWrapperRef(NativeAdLoader.AdLoaderBuilder.this) != null) {
                                    WeakReference reference = getAdWrapperRef(NativeAdLoader.AdLoaderBuilder.this);
                                    NativeAdAdapter adapter;
                                    if (reference != null) {
                                        adapter = (NativeAdAdapter) reference.get();
                                    } else {
                                        adapter = null;
                                    }

                                    if (adapter != null) {
                                        adapter.notifyOpened();
                                    }
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // In the Google Mobile Ads SDK, codes 0 and 1 mean internal error
                                // and invalid request; those two also signal an internal error on
                                // the AdMob network constant.
                                if (errorCode == 0 || errorCode == 1) {
                                    app.ads.NetworkConstants.ADMOB.onInternalError();
                                }

                                // The error code goes to dispatchErrorCode first, then to the
                                // event dispatch with a fixed message.
                                NativeAdLoader.applyAdChoicesPlacement(NativeAdLoader.this, errorCode);
                                NativeAdLoader.reportLoadError(NativeAdLoader.this, StringDecryptor.decryptString(""), errorCode);
                                super.onAdFailedToLoad(errorCode);
                            }

                            @Override
                            public void onAdLoaded() {
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder()
                                .setRequestMultipleImages(false)
                                .setImageOrientation(1)
                                .setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build())
                                .setAdChoicesPlacement(placement).build()).build();
            }

        }

        /**
         * Static accessors the anonymous listeners use for the wrapper reference.
         */
        public static final WeakReference getAdWrapperRef(NativeAdLoader.AdLoaderBuilder builder) {
            return builder.adWrapperRef;
        }

        public static final void setAdWrapperRef(NativeAdLoader.AdLoaderBuilder builder, WeakReference reference) {
            builder.adWrapperRef = reference;
        }
    }
}
