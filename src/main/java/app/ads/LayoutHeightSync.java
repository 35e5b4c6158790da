/*
 * Layout listener that sets the watched view's height to its laid-out width divided by scale, then
 * asks the container for a new layout whenever that height changes.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

final class LayoutHeightSync implements View.OnLayoutChangeListener {
   final View ctaView;
   final float scale;
   final View container;

   @Override
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      ViewGroup.LayoutParams params = this.ctaView.getLayoutParams();
      // With width 382 and scale 1.91, the height is 200; the cast drops any fraction.
      int height = (int)((float)(right - left) / this.scale);
      if (params == null) {
         // A view without layout params gets a full-width params object.
         ViewGroup.LayoutParams newParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
         this.ctaView.setLayoutParams(newParams);
         this.container.requestLayout();
      } else if (params.height != height) {
         params.height = height;
         this.container.requestLayout();
      }
   }

   LayoutHeightSync(View ctaView, float scale, View container) {
      this.ctaView = ctaView;
      this.scale = scale;
      this.container = container;
   }
}
