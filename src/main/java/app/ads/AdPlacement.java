/*
 * Wraps a banner-style ad unit and hands its work to a shared manager singleton. loadAd asks the
 * manager to load a banner for this adapter. attachView wraps a host view in a ViewHolderAd,
 * dispatches that holder through the base adapter, and then registers it with the same manager.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class AdPlacement extends AdAdapter {
   @Override
   public AdSource getAdFormat() {
      return (AdSource)AdFormat2.unt;
   }

   @Override
   public long getTimeout() {
      return 0L;
   }

   @Override
   public int getSourceId() {
      return 22;
   }

   public final String getName() {
      // The name is the ad unit id passed to the constructor.
      return this.getAdUnitId();
   }

   @Override
   public boolean isNativeFormat() {
      return false;
   }

   @Override
   public void loadAd(Context context, int index) {
      // The slot index is not used; every call goes to the same manager singleton.
      Intrinsics.checkNotNullParameter(context, StringDecoder.decryptString(""));
      UnityAdsManager.Companion.getInstance().loadBanner(this);
   }

   @Override
   public void destroy() {
   }

   public final void attachView(View view) {
      Intrinsics.checkNotNullParameter(view, StringDecoder.decryptString(""));
      ViewHolderAd holderAd = new ViewHolderAd(view);
      // The holder is dispatched through the adapter before the manager learns about it.
      this.dispatchAd((AdBase)holderAd);
      UnityAdsManager.Companion.getInstance().registerBannerView(holderAd);
   }

   public final void setTitle(String title) {
      Intrinsics.checkNotNullParameter(title, StringDecoder.decryptString(""));
      this.dispatchInfo(title);
   }

   public AdPlacement(int id, String adUnitId) {
      super(id, adUnitId);
      Intrinsics.checkNotNullParameter(adUnitId, StringDecoder.decryptString(""));
   }
}
