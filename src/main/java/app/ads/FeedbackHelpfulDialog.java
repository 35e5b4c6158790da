/*
 * Shows a one-button feedback dialog whose button runs an optional caller-supplied callback and
 * then closes the dialog. The constructor inflates the layout, sizes the window and attaches
 * FeedbackHelpfulClickListener. That listener reads the callback through getListener at tap time,
 * so setListener can be called at any point before the tap.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import pro.health.steptracker.pedometer.free.R;

public final class FeedbackHelpfulDialog extends Dialog {
   private final Context context;
   private View.OnClickListener listener;

    public FeedbackHelpfulDialog(Context mContext) {
      super(mContext, R.style.f3);
      context = mContext;
      this.setupWindow();
   }

   public final void setListener(View.OnClickListener listener) {
      this.listener = listener;
   }

   /**
    * Example: on a 1000 px wide screen the 85% bound is 850 px, which wins whenever 360dp converts
    * to more than that.
    */
   private final void setupWindow() {
      this.setContentView(R.layout.eg);
      this.setCanceledOnTouchOutside(false);
      Window window = this.getWindow();
      WindowManager.LayoutParams params;
      if ((window != null)) {
         params = window.getAttributes();
      } else {
         params = null;
      }

      if (params != null) {
         AppVersion ai = AppVersion.INSTANCE;
         Context ctx = this.getContext();

         int maxWid = ai.dpToPx(ctx, 360.0F);
         ai = AppVersion.INSTANCE;
         ctx = this.getContext();

         // At most 360dp, and never wider than 85% of the screen.
         params.width = Math.min(maxWid, (int)((double)ai.getScreenWidth(ctx) * 0.85D));
      }

      window = this.getWindow();
      if (window != null) {
         window.setAttributes(params);
      }

      this.initListener();
   }

   /**
    * Requires the layout to contain the helpful button; unlike the other dialogs, this step has no
    * null check.
    */
   private final void initListener() {
      TextView button = (TextView)this.findViewById(R.id.tv_feed_back_helpful);
      button.setOnClickListener((View.OnClickListener) (new FeedbackHelpfulClickListener(this)));
   }

    public static final View.OnClickListener getListener(FeedbackHelpfulDialog dialog) {
        return dialog.listener;
    }
}
