/*
 * Exposes an AdViewHolder's views through AdViewProvider. Each getter only checks that its
 * argument is non-null and returns one fixed holder view. The pairings differ from the names: icon
 * maps to price, media to call-to-action, title to AdChoices, CTA to headline, AdChoices to
 * advertiser, container to rating, opt icon to image, and brand logo to icon.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;

public final class NativeViewBinder implements AdViewProvider {
   final AdViewHolder holder;

   @Override
   public View getIconView(View view) {
      Intrinsics.checkNotNullParameter(view, StringDecoder.decryptString(""));
      return this.holder.getPriceView();
   }

   @Override
   public View getMediaView(View view) {
      Intrinsics.checkNotNullParameter(view, StringDecoder.decryptString(""));
      return this.holder.getCallToActionView();
   }

   @Override
   public View getTitleView(View view) {
      Intrinsics.checkNotNullParameter(view, StringDecoder.decryptString(""));
      return this.holder.getAdChoicesView();
   }

   @Override
   public View getDescriptionView(View view) {
      Intrinsics.checkNotNullParameter(view, StringDecoder.decryptString(""));
      return this.holder.getBodyView();
   }

   @Override
   public View getCTAView(View view) {
      Intrinsics.checkNotNullParameter(view, StringDecoder.decryptString(""));
      return this.holder.getHeadlineView();
   }

   @Override
   public View getAdChoiceView(View view) {
      Intrinsics.checkNotNullParameter(view, StringDecoder.decryptString(""));
      return this.holder.getAdvertiserView();
   }

   /**
    * DefaultEngineConfig.createViewScaled throws when this returns null.
    */
   public View getContainerView(View view) {
      Intrinsics.checkNotNullParameter(view, StringDecoder.decryptString(""));
      return this.holder.getRatingView();
   }

   @Override
   public ImageView getOptIconView(View view) {
      Intrinsics.checkNotNullParameter(view, StringDecoder.decryptString(""));
      return this.holder.getImageView();
   }

   @Override
   public ImageView getFlurryBrandLogo(View view) {
      Intrinsics.checkNotNullParameter(view, StringDecoder.decryptString(""));
      return this.holder.getIconView();
   }

   NativeViewBinder(AdViewHolder holder) {
      this.holder = holder;
   }
}
