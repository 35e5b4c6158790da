/*
 * Presents a banner slot through the native-ad interface by delegating to a BannerAdContainer. The
 * constructor copies the container's start time, format, type, ad id and slot id onto this
 * wrapper. It also routes the shared config's status callbacks to the container rather than to
 * this object. Native text fields have nothing to show and return null, and the view holder is a
 * NullBannerHolder. Rendering happens in populateViews, which clears the layout's inner banner
 * frame and lets the container attach into it; view-listener callbacks are passed on only when a
 * listener is set.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import kotlin.jvm.internal.Intrinsics;

/** Native-ad wrapper that forwards to a {@link BannerAdContainer}. */
public final class BannerAdView2 extends NativeAd2 implements AdViewListener, VisibilityCallback {

  private final BannerAdContainer delegate;

  private AdViewListener listener;

  public BannerAdView2(BannerAdContainer container) {
    super(container.getAdInfo(), container.getAdConfig(), container.getDuration(),
        container.getViewType());
    Intrinsics.checkNotNullParameter(container,
        StringDecryptor.decryptString(""));
    delegate = container;
    setStartTime(delegate.getStartTime());
    setFormat(delegate.getFormat());
    setAdType(delegate.getAdType());
    setAdId(delegate.getAdId());
    setSlotId(delegate.getSlotId());

    // Replaces whatever listener the config had, so onShown and onFailed reach the delegate, which
    // keeps its own visible state.
    getAdConfig().setListener((AdStatusListener) delegate);
  }

  @Override
  public String getAdSource() {
    return null;
  }

  @Override
  public String getSourceTag() {
    return delegate.getSourceTag();
  }

  @Override
  public void setSourceTag(String sourceTag) {
    delegate.setSourceTag(sourceTag);
  }

  @Override
  public int getPlacementId() {
    return delegate.getPlacementId();
  }

  @Override
  public String getAdTitle() {
    return null;
  }

  @Override
  public String getAdBody() {
    return null;
  }

  @Override
  public String getCallToAction() {
    return null;
  }

  @Override
  public String getIconUrl() {
    return null;
  }

  @Override
  public String getExtraInfo() {
    return null;
  }

  @Override
  public int getPlacementType() {
    return delegate.getPlacementType();
  }

  @Override
  public AdViewHolder2 createAdViewHolder(Context context,
      int placementType) {
    Intrinsics.checkNotNullParameter(context,
        StringDecryptor.decryptString(""));
    // Returns a fresh holder on each call; it reports no view and is never attached.
    return (AdViewHolder2) new NullBannerHolder();
  }

  @Override
  public void bindView(Context context, View adView, AdViewProvider provider) {
    Intrinsics.checkNotNullParameter(context,
        StringDecryptor.decryptString(""));
    Intrinsics.checkNotNullParameter(adView,
        StringDecryptor.decryptString(""));
  }

  @Override
  public View bindAdView(View adView, AdViewProvider provider) {
    Intrinsics.checkNotNullParameter(adView,
        StringDecryptor.decryptString(""));
    Intrinsics.checkNotNullParameter(provider,
        StringDecryptor.decryptString(""));
    // Returns the given view unchanged; the provider is checked but not otherwise used.
    return adView;
  }

  @Override
  public void onAttach(ViewGroup container) {
    Intrinsics.checkNotNullParameter(container,
        StringDecryptor.decryptString(""));
    delegate.onAttach(container);
  }

  @Override
  public void onShow() {
    delegate.onShow();
  }

  @Override
  public void onHide() {
    delegate.onHide();
  }

  @Override
  public void addSessionListener(Refreshable listener) {
    Intrinsics.checkNotNullParameter(listener,
        StringDecryptor.decryptString(""));
    delegate.addSessionListener(listener);
  }

  @Override
  public void stop() {
    delegate.stop();
  }

  @Override
  public void onShown2() {
    if (listener != null) {
      listener.onShown2();
    }
  }

  @Override
  public void onStateChanged(com.android.cms.ads.view.ad.AdView adView, boolean isExpanded) {
    if (listener != null) {
      listener.onStateChanged(adView, isExpanded);
    }
  }

  @Override
  public void onReady() {
    if (listener != null) {
      listener.onReady();
    }
  }

  @Override
  public void onError(String error) {
    Intrinsics.checkNotNullParameter(error,
        StringDecryptor.decryptString(""));
    if (listener != null) {
      listener.onError(error);
    }
  }

  @Override
  public int getLayoutId(AdViewBinder binder) {
    Intrinsics.checkNotNullParameter(binder,
        StringDecryptor.decryptString(""));
    // The same layout is returned for every binder; populateViews expects it to hold a FrameLayout
    // with id inner_active_banner.
    return R.layout.custom_strip_embedded_material_layout;
  }

  @Override
  protected void populateViews(Context context, AdViewBinder binder,
      View parentView) {
    Intrinsics.checkNotNullParameter(context,
        StringDecryptor.decryptString(""));
    Intrinsics.checkNotNullParameter(binder,
        StringDecryptor.decryptString(""));
    Intrinsics.checkNotNullParameter(parentView,
        StringDecryptor.decryptString(""));
    // The lookup fails with MissingValueException when the inflated layout lacks this frame, and
    // the cast below requires that view to be a FrameLayout.
    final View containerView = parentView.findViewById(R.id.inner_active_banner);
    if (containerView == null) {
      throw new MissingValueException(StringDecryptor.decryptString(""));
    }

    FrameLayout container = (FrameLayout) containerView;
    // Views from an earlier population are dropped before the delegate attaches again, so only the
    // newly attached view remains in the frame.
    container.removeAllViews();

    delegate.onAttach((ViewGroup) container);
  }

  @Override
  public void start() {
    super.start();
    delegate.start();
    // After both start calls the forwarding listener is cleared, so view callbacks are dropped
    // until another listener is set.
    listener = null;
  }
}
