/*
 * Dialog that shows the energy rules. Its constructor sets up a 328dp-wide window, a close-icon
 * listener and a back-key listener, and both listeners record a close reason. show also records
 * the appearance, using the source string given to the constructor.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import pro.health.steptracker.pedometer.free.R;

public final class EnergyDescDialog extends Dialog {
   private final Context context;
   private String source;

   public EnergyDescDialog(Context mContext, String sourceStr) {
      super(mContext, R.style.EnergyDescDialogTheme);
      this.context = mContext;
      this.source = sourceStr;
      this.initViews();
   }

   private final void initViews() {
      this.setContentView(R.layout.dialog_energy_desc);
      this.setCanceledOnTouchOutside(false);
      Window window = this.getWindow();
      WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
      if (params != null) {
         Resources resources = this.context.getResources();
         // 328dp wide
         params.width = (int) TypedValue.applyDimension(1, 328.0F, resources.getDisplayMetrics());
      }

      window = this.getWindow();
      if (window != null) {
         window.setAttributes(params);
      }

      this.initListeners();
   }

   private final void initListeners() {
      // If the layout has no close icon, no click listener is attached and the dialog has no
      // close-button tracking.
      ImageView closeView = (ImageView)this.findViewById(R.id.imgv_energy_rule_close);
      if (closeView != null) {
         closeView.setOnClickListener((View.OnClickListener)(new CloseClickListener(this)));
      }

      this.setOnKeyListener((DialogInterface.OnKeyListener)(new BackKeyListener()));
   }

   @Override
   public void show() {
      // The appearance is tracked only after super.show(), so the event follows the dialog
      // actually being shown.
      super.show();
      EnergyTracker.instance.trackEnergyRulesAppear(this.source);
   }
}
