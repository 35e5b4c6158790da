/*
 * Declares what a layout-backed ad view binder supplies on top of AdViewProvider: a layout id,
 * lookups that take an inflated view and return its title, description, media, icon,
 * call-to-action, tag, shimmer and title-bar parts, a media width-to-height ratio, and a hook that
 * applies a fit type to a view for a given ratio.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavio.android.armada.core.ArmadaMdView;
import com.gardavio.android.armada.shimmer.ArmadaGleamView;

public interface AdViewBinder extends AdViewProvider {
   int getLayoutId();

   TextView getTitleView(View view);

   TextView getDescriptionView(View view);

   ArmadaMdView getMediaView(View view);

   TextView getCTATextView(View view);

   TextView getAdTagView(View view);

   float getMediaWidthHeightRatio();

   ImageView getIconView(View view);

   void applyMediaFitType(View view, float ratio);

   ArmadaGleamView getShimmerView(View view);

   View getTitleBar(View view);

   TextView getCTAView(View view);
}
