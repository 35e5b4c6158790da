/*
 * Wraps a FlurryAdNative as an AbstractNativeAd. Text getters read named assets of the native ad
 * and return null when an asset is absent, and bindView loads the media asset into a view.
 * Destruction depends on visibility: loadAd logs through AdEventReporter2 and destroys the native
 * ad at once unless it is marked visible. In that case markHiddenAndRelease finishes the release
 * later. configureView removes the old tracking view on every call before setting a new one.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.flurry.android.FlurryAgent;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.gardavio.android.armada.impl.view.d;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FlurryNativeAdImpl extends AbstractNativeAd {
    /**
     * Set by markVisible and notifyOpened and cleared by markHiddenAndRelease; while it is true,
     * loadAd postpones destruction.
     */
    private boolean visible;
    /**
     * Set when loadAd ran while the ad was visible, so the next markHiddenAndRelease destroys the
     * ad.
     */
    private boolean destroyPending;
    @Override
    public boolean canBind(Context context, View view) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(view, StringDecryptor.decryptString(""));
        return true;
    }

    @Override
    public void registerViews() {
    }

    @Override
    public void loadAd() {
        AdEventReporter2.instance.logEvent((AbstractNativeAd) this);
        // A visible ad is not destroyed here: the request is remembered and carried out by
        // markHiddenAndRelease.
        if (visible) {
            destroyPending = true;
        } else {
            context = (Context) null;
            nativeAd.destroy();
        }

    }
    @Override
    public View configureView(View view, View titleView, View bodyView, View iconView, View ctaView, View mediaView) {
        Intrinsics.checkNotNullParameter(view, StringDecryptor.decryptString(""));
        // A Flurry session is started with the view's own context, and the earlier tracking view
        // is dropped before a new one is set.
        FlurryAgent.onStartSession(view.getContext());
        nativeAd.removeTrackingView();
        // A view with no parent is added as the child of a new d sized MATCH_PARENT, and that d
        // becomes both the tracking view and the view passed to the base configureView. A view
        // that already has a parent is tracked and configured as it is.
        if (view.getParent() == null) {
            Context contextParam = view.getContext();
            Intrinsics.checkNotNullExpressionValue(contextParam, StringDecryptor.decryptString(""));
            d flurryAdView = new d(contextParam);
            flurryAdView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            flurryAdView.setDisableSystemWindowFocus(true);
            flurryAdView.addView(view);
            nativeAd.setTrackingView((View) flurryAdView);
            return super.configureView(flurryAdView, titleView, bodyView, iconView, ctaView, mediaView);
        } else {
            nativeAd.setTrackingView(view);
            return super.configureView(view, titleView, bodyView, iconView, ctaView, mediaView);
        }
    }

    public final void markVisible() {
        visible = true;
    }

    public final void markHiddenAndRelease() {
        visible = false;
        // Releases only when loadAd asked for it while the ad was visible; the context is dropped
        // and tracking removed before destroy.
        if (destroyPending) {
            context = (Context) null;
            nativeAd.removeTrackingView();
            nativeAd.destroy();
        }

    }

    @Override
    public void notifyOpened() {
        visible = true;
        super.notifyOpened();
    }

    @Override
    public String getTitle() {
        return getAssetValue(titleKey);
    }

    
    @Override
    public String getBody() {
        return getAssetValue(bodyKey);
    }

    @Override
    public String getDescription() {
        // Returns the privacyKey string itself rather than an asset value.
        return privacyKey;
    }

    
    @Override
    public String getSubtitle() {
        return getAssetValue(headlineKey);
    }

    
    @Override
    public String getCallToAction() {
        return getAssetValue(callToActionKey);
    }

    @Override
    public int getAdFormat() {
        return CodeTable.INSTANCE.getCode5();
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public void bindView(View adView) {
        Intrinsics.checkNotNullParameter(adView, StringDecryptor.decryptString(""));
        FlurryAdNativeAsset mediaAsset = nativeAd.getAsset(mediaKey);
        // Nothing is loaded when the native ad has no media asset.
        if (mediaAsset != null) {
            mediaAsset.loadAssetIntoView(adView);
        }

    }

    private final String getAssetValue(String key) {
        FlurryAdNativeAsset asset = nativeAd.getAsset(key);
        return asset != null ? asset.getValue() : null;
    }

    public FlurryNativeAdImpl(Context context, FlurryAdNative nativeAd) {
        super();
        Intrinsics.checkNotNullParameter(nativeAd, StringDecryptor.decryptString(""));
        this.context = context;
        this.nativeAd = nativeAd;
    }

    private Context context;
    private final FlurryAdNative nativeAd;

    private static String headlineKey = StringDecryptor.decryptString("");
    private static String callToActionKey = StringDecryptor.decryptString("");
    private static String bodyKey = StringDecryptor.decryptString("");
    private static String titleKey = StringDecryptor.decryptString("");
    private static String mediaKey = StringDecryptor.decryptString("");
    private static String privacyKey = StringDecryptor.decryptString("");

    public static final class FlurryNativeMarker {
        private FlurryNativeMarker() {
        }

        public FlurryNativeMarker(DefaultConstructorMarker marker) {
            this();
        }
    }

    
    public static final FlurryNativeMarker marker = new FlurryNativeMarker((DefaultConstructorMarker) null);

    static {
        // The keys are assigned again here with the same calls used in the field initialisers.
        headlineKey = StringDecryptor.decryptString("");
        callToActionKey = StringDecryptor.decryptString("");
        bodyKey = StringDecryptor.decryptString("");
        titleKey = StringDecryptor.decryptString("");
        mediaKey = StringDecryptor.decryptString("");
        privacyKey = StringDecryptor.decryptString("");
    }
}
