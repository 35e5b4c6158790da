/*
 * Stands in for a view holder that has no view: it returns null, reports itself unattached, and
 * ignores bind and recycle calls.
 */
package app.ads;

import android.view.View;

/**
 * Null object fallback implementation for {@link AdViewHolder2}.
 */
public final class NullBannerHolder implements AdViewHolder2 {

  /**
   * Package-private, so only classes in app.ads can create one.
   */
  NullBannerHolder() {
  }

  @Override
  public View getView() {
    return null;
  }

  @Override
  public boolean isAttached() {
    return false;
  }

  @Override
  public void onBind() {
  }

  @Override
  public void onRecycle() {
  }
}
