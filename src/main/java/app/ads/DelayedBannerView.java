/*
 * Lets a banner slot run as a display task. Metadata and config callbacks are taken from the
 * wrapped BannerAdContainer, and attach, show, hide and session calls are forwarded to it. Every
 * show path funnels into showAdInternal, which hands this task to the registered show handler.
 */
package app.ads;

import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts {@link BannerAdContainer} into an {@link AdDisplayTask}.
 */
public final class DelayedBannerView extends AdDisplayTask implements VisibilityCallback {

  private final BannerAdContainer delegate;

  public DelayedBannerView(BannerAdContainer container) {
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

    getAdConfig().setListener((AdStatusListener) delegate);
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
  public void onScrollStart() {
    // Scroll start, showAdDelayed and showAdAfter each pass zero for the delays they lack;
    // showAdInternal ignores status, delay and duration alike.
    showAdDelayed(0);
  }

  @Override
  public void showAdDelayed(int status) {
    showAdAfter(status, 0);
  }

  @Override
  public void showAdAfter(int status, long delayMs) {
    showAdInternal(status, delayMs, 0);
  }

  @Override
  public void showAdInternal(int status, long delayMs, long duration) {
    AdEventListener listener = MediationManager.adTypeRegistry;
    // When no handler is registered, nothing is shown and the delegate is not stopped; otherwise
    // the delegate is stopped right after the show call returns.
    if (listener != null) {
      listener.show(this, null);
      delegate.stop();
    }
  }

  @Override
  public void stop() {
    delegate.stop();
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
}
