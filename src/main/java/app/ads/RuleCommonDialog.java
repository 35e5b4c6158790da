/*
 * Shows the rules layout in a dialog 328dp wide that taps outside do not dismiss; a close icon is
 * its only wired control. The constructor stores the context before setupView runs, because
 * setupView needs the context's display metrics. setupView then inflates the layout, sizes the
 * window and attaches the close listener.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import pro.health.steptracker.pedometer.free.R;

public final class RuleCommonDialog extends Dialog {
   private final Context context;

   public RuleCommonDialog(Context mContext) {
      super(mContext, R.style.f3);
      this.context = mContext;
      this.setupView();
   }

   private final void setupView() {
      this.setContentView(R.layout.f6);
      this.setCanceledOnTouchOutside(false);
      Window window = this.getWindow();
      WindowManager.LayoutParams attributes;
      if (window != null) {
         attributes = window.getAttributes();
      } else {
         attributes = null;
      }

      // A null window leaves the width unset. Unit 1 is dp, so at density 3.0 the width becomes
      // 984 pixels.
      if (attributes != null) {
         Resources resources = this.context.getResources();
         // 328dp wide dialog
         attributes.width = (int)TypedValue.applyDimension(1, 328.0F, resources.getDisplayMetrics());
      }

      Window currentWindow = this.getWindow();
      if (currentWindow != null) {
         currentWindow.setAttributes(attributes);
      }

      this.setupListeners();
   }

   /**
    * The lookup runs after setContentView, so the icon already exists in the view tree; if the
    * layout has no such icon, no handler is set.
    */
   private final void setupListeners() {
      ImageView closeView = (ImageView)this.findViewById(R.id.imgv_rule_close);
      if (closeView != null) {
         closeView.setOnClickListener((View.OnClickListener)(new RuleCloseClickListener(this)));
      }

   }
}
