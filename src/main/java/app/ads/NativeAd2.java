/*
 * Wraps an ad object as a native ad, exposing its text and image urls and binding them into list
 * views. inflate2 reuses or inflates the layout and calls populateViews, which first runs bindView
 * (attach watching, CTA binding, observer) and then fills the title, icon, tag, description and
 * CTA text, with images requested through ImageRequestRegistry. bindAdView wires exposure tracking
 * and the optional badge views, then hands the views to the wrapped ad. When the root view
 * attaches, the hash of its activity is stored in attachedContextHash, and onEvent compares
 * app-state snapshots against that hash; start cancels image requests and unbinds before the base
 * class runs.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class NativeAd2 extends AdBase2 implements EmbeddedAd {

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Largest number of characters of call-to-action text shown; populateViews cuts longer text to
     * this length.
     */
    private static int maxCtaLength;
    /**
     * Stays null when the constructor gets an ad of another type; the getters then return null and
     * binding steps are skipped.
     */
    private AbstractNativeAd nativeAd;
    /**
     * Items from the last onItemsLoaded call; getAdItems returns them only while FeatureFlags is
     * inactive.
     */
    private List<? extends AdItem> fallbackAds = new ArrayList<>();
    private CtaBinder wrapper;
    private boolean forceRefresh;
    /**
     * Hash of the activity hosting the bound view, or 0 when none was found; reset on each attach
     * and read through getRetryCount.
     */
    private int attachedContextHash;

    @Override
    public int getRetryCount() {
        return attachedContextHash;
    }

    static {
        maxCtaLength = 13;
    }

    public NativeAd2(TaskInfo lifecycleEvents, AdBase nativeAd, long loadedAt, int slot) {
        super(lifecycleEvents, nativeAd, loadedAt, slot);
        Intrinsics.checkNotNullParameter(lifecycleEvents, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(nativeAd, StringDecryptor.decryptString(""));
        // Any other AdBase is still passed to the base class, but this class then has no native ad
        // to read from.
        if (nativeAd instanceof AbstractNativeAd) {
            this.nativeAd = (AbstractNativeAd) nativeAd;
        }
    }

    public String getIconUrl() {
        AbstractNativeAd abstractNativeAd = nativeAd;
        return abstractNativeAd != null ? abstractNativeAd.getIconUrl() : null;
    }

    /**
     * The wrapped ad's image url, used as the banner image by cacheImages and loadImage.
     */
    @Override
    public String getAdSource() {
        AbstractNativeAd abstractNativeAd = nativeAd;
        return abstractNativeAd != null ? abstractNativeAd.getImageUrl() : null;
    }

    @Override
    public String getCallToAction() {
        AbstractNativeAd abstractNativeAd = nativeAd;
        return abstractNativeAd != null ? abstractNativeAd.getCallToAction() : null;
    }

    /**
     * Returns the wrapped ad's title; populateViews shows it in the title view, and createEvent
     * sends it as the event title.
     */
    @Override
    public String getAdBody() {
        AbstractNativeAd abstractNativeAd = nativeAd;
        return abstractNativeAd != null ? abstractNativeAd.getTitle() : null;
    }

    /**
     * Returns the wrapped ad's body, shown in the description view and sent as the event
     * description.
     */
    @Override
    public String getAdTitle() {
        AbstractNativeAd abstractNativeAd = nativeAd;
        return abstractNativeAd != null ? abstractNativeAd.getBody() : null;
    }

    /**
     * Builds a new CtaBinder around the wrapped ad on each call, or returns null when there is
     * none.
     */
    private CtaBinder createBinder() {
        AbstractNativeAd adItem = nativeAd;
        return adItem != null ? new CtaBinder(adItem) : null;
    }

    public final float getMediaAspectRatio() {
        AbstractNativeAd abstractNativeAd = nativeAd;
        // Without a wrapped ad a fixed fallback ratio is returned.
        return abstractNativeAd != null ? abstractNativeAd.getImageRatio() : 0.8333333f;
    }

    @Override
    public String getExtraInfo() {
        ContextUtils contextUtils = ContextUtils.INSTANCE;
        // Combines the title text and the banner image url through ContextUtils.hashConcat.
        return contextUtils.hashConcat(getAdBody(), getAdSource());
    }

    public final ImageLoader getImageCache() {
        return ImageLoader.factory.get();
    }

    public final List<AdItem> getAdItems() {
        return FeatureFlags.INSTANCE.isActive() ? FeatureFlags.INSTANCE.getGroups() : (List<AdItem>) fallbackAds;
    }

    /**
     * Preloads the banner image with Bn options and the icon with Ic options so later binds can
     * hit the cache. TextUtils.isEmpty is true for null, so the throwNpe guards can't fire once a
     * url gets past it.
     */
    public final void cacheImages() {
        String adSource = getAdSource();
        if (!TextUtils.isEmpty(adSource)) {
            ImageLoader imageCache = getImageCache();
            if (adSource == null) {
                Intrinsics.throwNpe();
            }
            imageCache.load(adSource, DisplayOptions.Bn);
        }
        String iconUrl = getIconUrl();
        if (!TextUtils.isEmpty(iconUrl)) {
            ImageLoader imageCache2 = getImageCache();
            if (iconUrl == null) {
                Intrinsics.throwNpe();
            }
            imageCache2.load(iconUrl, DisplayOptions.Ic);
        }
    }

    @Override
    public boolean isClickable() {
        // True only when an icon url is present; populateViews uses it to show or hide the ad tag.
        return !TextUtils.isEmpty(getIconUrl());
    }

    @Override
    public void loadImageInto(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, StringDecryptor.decryptString(""));
        String iconUrl = getIconUrl();
        // The request is registered with this ad as its owner, which lets start cancel it later;
        // without an icon url the view is hidden instead.
        if (!TextUtils.isEmpty(iconUrl) && iconUrl != null) {
            ImageRequestRegistry.instance.enqueue(this, imageView, iconUrl, DisplayOptions.Ic);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    public void loadImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, StringDecryptor.decryptString(""));
        String adSource = getAdSource();
        // With no banner url the view is left as it is.
        if (adSource != null && !TextUtils.isEmpty(adSource)) {
            ImageRequestRegistry.instance.enqueue(this, imageView, adSource, DisplayOptions.Bn);
        }
    }

    private final boolean isHidden() {
        return getPlacementType() == CodeTable.INSTANCE.getHiddenCode();
    }

    /**
     * The attach listener goes on before binding so the activity lookup and exposure tracking
     * follow the first attach. A hidden placement skips CTA binding, but attachObserver runs in
     * every case.
     */
    public void bindView(Context context, View root, AdViewProvider binder) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(root, StringDecryptor.decryptString(""));
        watchAttach(root);
        if (!isHidden()) {
            CtaBinder binding = createBinder();
            if (binding != null) {
                binding.bindCta(context, root, binder, getAdItems());
            }
        }
        attachObserver();
    }

    private final void watchAttach(View root) {
        root.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecryptor.decryptString(""));
                // Reset to 0 so that the walk below starts from scratch on each attach.
                NativeAd2.this.setAttachedContextHash(0);
                View v = view;
                // Walk up the view tree until a context that resolves to an activity is found
                while (NativeAd2.this.getRetryCount() == 0) {
                    Context ctx = v.getContext();
                    if (ctx != null) {
                        // The walk moves to the parent while the hash is still 0 and stops at the
                        // root or at a parent that isn't a View. For example, a child whose
                        // context is a wrapper around an activity gets a nonzero hash at the first
                        // step, and the loop ends.
                        int hc = findActivityHash(ctx);
                        if (hc != -1) {
                            NativeAd2.this.setAttachedContextHash(hc);
                        }
                    }
                    ViewParent parent = v.getParent();
                    if (parent == null || !(v.getParent() instanceof View)) {
                        break;
                    }
                    v = (View) parent;
                }
                // One-shot: later attaches of the same view don't repeat the lookup.
                view.removeOnAttachStateChangeListener(this);
                // Exposure is tracked only when an activity was found and an observer exists.
                if (NativeAd2.this.getRetryCount() != 0 && NativeAd2.this.getExposureObserver() != null) {
                    NativeAd2.this.trackExposure();
                }
            }

            // Looks through at most one ContextWrapper layer; deeper wrapping or a context with no
            // activity gives 0.
            private final int findActivityHash(Context context) {
                if (context instanceof Activity) {
                    return context.hashCode();
                }
                if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                }
                if (context instanceof Activity) {
                    return context.hashCode();
                }
                return 0;
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                Intrinsics.checkNotNullParameter(view, StringDecryptor.decryptString(""));
            }
        });
    }

    @Override
    protected boolean onEvent(AppStateMonitor.StateSnapshot stateEvent) {
        Intrinsics.checkNotNullParameter(stateEvent, StringDecryptor.decryptString(""));
        AdBase2.ExposureObserver observer = getExposureObserver();
        if (stateEvent.getLastFlag() != 0 && stateEvent.getLastFlag() == getRetryCount() && observer != null) {
            observer.getTracker().setClicked(true);
            RecordStore.holder.getStore().save(observer.getTracker());
        }
        return stateEvent.getResumeCount() != 0 && stateEvent.getResumeCount() == getRetryCount();
    }

    /**
     * Reports loaded and binds the exposure tracker to root. Then the ad-choice, opt-icon and
     * brand-logo views are each shown and bound to the wrapped ad only when the placement type
     * equals that view's code, and hidden otherwise. The wrapped ad's configureView then builds
     * the final view, and reportShown fires only when it returns one. A missing slot view ends the
     * call as shown below, and each later slot is looked up only after the earlier one was found.
     */
    public View bindAdView(View root, AdViewProvider provider) {
        Intrinsics.checkNotNullParameter(root, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(provider, StringDecryptor.decryptString(""));
        reportLoaded();
        ViewExposureTracker exposureTracker = getTimerTask();
        if (exposureTracker != null) {
            exposureTracker.bindView(root);
        }
        View adChoice = provider.getAdChoiceView(root);
        if (adChoice != null) {
            if (getPlacementType() == CodeTable.INSTANCE.getAdChoiceCode()) {
                adChoice.setVisibility(View.VISIBLE);
                AbstractNativeAd adItem = nativeAd;
                if (adItem != null) {
                    adItem.bindView(adChoice);
                }
            } else {
                adChoice.setVisibility(View.GONE);
            }
            ImageView optIconView = provider.getOptIconView(root);
            if (optIconView != null) {
                if (getPlacementType() == CodeTable.INSTANCE.getOptIconCode()) {
                    optIconView.setVisibility(View.VISIBLE);
                    if (nativeAd != null) {
                        nativeAd.bindView((View) optIconView);
                    }
                } else {
                    optIconView.setVisibility(View.GONE);
                }
                ImageView flurryBrandIconView = provider.getFlurryBrandLogo(root);
                if (flurryBrandIconView != null) {
                    if (getPlacementType() == CodeTable.INSTANCE.getFlurryCode()) {
                        flurryBrandIconView.setVisibility(View.VISIBLE);
                        if (nativeAd != null) {
                            nativeAd.bindView((View) flurryBrandIconView);
                        }
                    } else {
                        flurryBrandIconView.setVisibility(View.GONE);
                    }
                    if (nativeAd != null) {
                        View view = nativeAd.configureView(root, provider.getTitleView(root), provider.getDescriptionView(root), provider.getIconView(root), provider.getCTAView(root), provider.getMediaView(root));
                        if (view != null) {
                            reportShown();
                            return view;
                        }
                        return null;
                    }
                    return null;
                }
                // No brand-logo view: an event with the ad tag, error code, a fixed value and the
                // ad id (empty when null) goes to the analytics listener if one is set, and then
                // the call throws.
                Map prop = (Map) new HashMap();
                prop.put(StringDecryptor.decryptString(""), getAdInfo().getTag());
                prop.put(StringDecryptor.decryptString(""), AdErrorCode.IT.getErrorCode());
                prop.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
                String decryptString = StringDecryptor.decryptString("");
                String adId2 = getAdId();
                prop.put(decryptString, adId2 != null ? adId2 : "");
                EventTracker analytics = AdSdk.analyticsListener;
                if (analytics != null) {
                    analytics.trackEvent(StringDecryptor.decryptString(""), prop);
                }
                throw new IllegalStateException(StringDecryptor.decryptString(""));
            }
            // Same event and exception when the provider has no opt-icon view.
            Map prop2 = (Map) new HashMap();
            prop2.put(StringDecryptor.decryptString(""), getAdInfo().getTag());
            prop2.put(StringDecryptor.decryptString(""), AdErrorCode.IT.getErrorCode());
            prop2.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            String decryptString2 = StringDecryptor.decryptString("");
            String adId3 = getAdId();
            prop2.put(decryptString2, adId3 != null ? adId3 : "");
            EventTracker analytics2 = AdSdk.analyticsListener;
            if (analytics2 != null) {
                analytics2.trackEvent(StringDecryptor.decryptString(""), prop2);
            }
            throw new IllegalStateException(StringDecryptor.decryptString(""));
        }
        // Same event and exception when the provider has no ad-choice view.
        Map prop3 = (Map) new HashMap();
        prop3.put(StringDecryptor.decryptString(""), getAdInfo().getTag());
        prop3.put(StringDecryptor.decryptString(""), AdErrorCode.IT.getErrorCode());
        prop3.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
        String decryptString3 = StringDecryptor.decryptString("");
        String adId4 = getAdId();
        prop3.put(decryptString3, adId4 != null ? adId4 : "");
        EventTracker analytics3 = AdSdk.analyticsListener;
        if (analytics3 != null) {
            analytics3.trackEvent(StringDecryptor.decryptString(""), prop3);
        }
        throw new IllegalStateException(StringDecryptor.decryptString(""));
    }

    /**
     * Prefers the wrapped ad's own holder, then a flip loading view for the flip type, and
     * otherwise an image placeholder.
     */
    public AdViewHolder2 createAdViewHolder(Context context, int type) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        AdViewHolder2 holder = null;
        AbstractNativeAd ad = nativeAd;
        if (ad != null) {
            holder = ad.createViewHolder(context);
        }
        if (holder == null) {
            if (type == AdTypes.INSTANCE.getFlipType()) {
                return new FlipLoadingView(context, this);
            }
            return createPlaceholder(context);
        }
        return holder;
    }

    protected final AdViewHolder2 createPlaceholder(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        return new ImagePlaceholder(context, this);
    }

    public final float getMediaRatio(AdViewBinder binder) {
        Intrinsics.checkNotNullParameter(binder, StringDecryptor.decryptString(""));
        return binder.getMediaWidthHeightRatio();
    }

    public int getLayoutId(AdViewBinder binder) {
        Intrinsics.checkNotNullParameter(binder, StringDecryptor.decryptString(""));
        return binder.getLayoutId();
    }

    public final View inflate2(Context context, AdViewBinder adViewBinder, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(adViewBinder, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(parent, StringDecryptor.decryptString(""));
        View view2 = view;
        if (view2 == null) {
            int layoutId = getLayoutId(adViewBinder);
            // attachToRoot is false, so parent supplies only layout params and the caller adds the
            // view; a recycled view passed in skips inflation.
            view2 = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        View view3 = view2;
        if (view3 == null) {
            Intrinsics.throwNpe();
        }
        View v = view3;
        populateViews(context, adViewBinder, v);
        return view3;
    }

    /**
     * bindView runs before any text is filled in, so attach watching and CTA binding are set on
     * every populated view.
     */
    protected void populateViews(Context ctx, AdViewBinder binder, View root) {
        Intrinsics.checkNotNullParameter(ctx, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(binder, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(root, StringDecryptor.decryptString(""));
        bindView(ctx, root, binder);
        TextView titleView = binder.getTitleView(root);
        if (titleView != null) {
            String adBody = getAdBody();
            if (!TextUtils.isEmpty(adBody)) {
                // Text that Html.fromHtml rejects falls back to the plain string.
                try {
                    titleView.setText(Html.fromHtml(getAdBody()));
                } catch (Exception e) {
                    titleView.setText(getAdBody());
                }
            } else {
                titleView.setText((CharSequence) null);
            }
        }
        ImageView iconView = binder.getIconView(root);
        if (iconView != null) {
            loadImageInto(iconView);
        }
        View tag = root.findViewById(R.id.keyboard_banner_ad_tag);
        if (tag != null) {
            if (isClickable()) {
                tag.setVisibility(View.VISIBLE);
            } else {
                tag.setVisibility(View.GONE);
            }
        }
        TextView desc = binder.getDescriptionView(root);
        String adSubtitle = getAdTitle();
        if (desc != null) {
            CharSequence charSequence = adSubtitle;
            // Empty description text hides the view.
            if (TextUtils.isEmpty(charSequence)) {
                desc.setVisibility(View.GONE);
            } else {
                desc.setText(Html.fromHtml(adSubtitle));
            }
        }
        TextView cta = binder.getCTAView(root);
        TextView ctaText = binder.getCTATextView(root);
        String calToAction = getCallToAction();
        if (!TextUtils.isEmpty(calToAction)) {
            if (calToAction == null) {
                Intrinsics.throwNpe();
            }
            // Example: "Install Now Free!" has 17 characters and becomes "Install Now F", its
            // first 13.
            if (calToAction.length() > maxCtaLength) {
                calToAction = calToAction.substring(0, maxCtaLength);
                Intrinsics.checkNotNullExpressionValue(calToAction, StringDecryptor.decryptString(""));
            }
            // The dedicated CTA text view takes the text if present; only when it is absent does
            // the CTA view itself get the text.
            if (ctaText == null) {
                if (cta != null) {
                    cta.setText(calToAction);
                    return;
                }
                return;
            }
            ctaText.setText(calToAction);
        }
    }

    @Override
    protected SspStatEvent createEvent(int eventType) {
        SspStatEvent event = super.createEvent(eventType);
        // Ad-choice placements send events without title and description.
        if (getPlacementType() != CodeTable.INSTANCE.getAdChoiceCode()) {
            event.setTitle(getAdBody());
            event.setDescription(getAdTitle());
        }
        return event;
    }

    @Override
    public void start() {
        // Cancellation is posted to the main thread, so it runs after this method returns rather
        // than before super.start.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                ImageRequestRegistry.instance.cancelForOwner(NativeAd2.this);
            }
        });
        this.wrapper = (CtaBinder) null;
        try {
            // Unbinding uses a new CtaBinder from createBinder; exceptions are printed and don't
            // stop super.start.
            CtaBinder binding = createBinder();
            if (binding != null) {
                binding.unbind();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.start();
    }

    @Override
    public void recordImpression() {
        // Reports exposure with false as its flag.
        reportExposure(false);
    }

    @Override
    public void onItemsLoaded(List<? extends AdItem> items, boolean additionalAvailable) {
        Intrinsics.checkNotNullParameter(items, StringDecryptor.decryptString(""));
        this.fallbackAds = items;
        // Stored as given; getAdItems reads fallbackAds, and forceRefresh is only written here.
        this.forceRefresh = additionalAvailable;
    }

    static {
        maxCtaLength = 13;
    }

    /**
     * Fallback holder: a center-cropped ImageView that shows the banner image on bind, does
     * nothing on recycle and always reports itself attached.
     */
    final class ImagePlaceholder implements AdViewHolder2 {
        private final NativeAd2 owner;
        private final ImageView imageView;

        public ImagePlaceholder(Context context, NativeAd2 owner) {
            Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
            Intrinsics.checkNotNullParameter(owner, StringDecryptor.decryptString(""));
            this.owner = owner;
            ImageView it = new ImageView(context);
            it.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.imageView = it;
        }

        @Override
        public View getView() {
            return this.imageView;
        }

        @Override
        public void onBind() {
            this.owner.loadImage(this.imageView);
        }

        @Override
        public void onRecycle() {
        }

        @Override
        public boolean isAttached() {
            return true;
        }
    }

    /**
     * Written by the attach listener, to 0 first and to the found hash afterwards.
     */
    final void setAttachedContextHash(int i) {
        this.attachedContextHash = i;
    }
}
