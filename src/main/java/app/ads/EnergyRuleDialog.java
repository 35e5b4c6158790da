/*
 * Dialog that sets its layout, blocks cancelling by outside touches, sizes its window and wires
 * the close icon, all from the constructor. Sizing needs the window attributes. If the dialog has
 * no window, the size changes are skipped and only the listener is installed.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class EnergyRuleDialog extends Dialog {
    private final Context dialogContext;

    public EnergyRuleDialog(Context mContext) {
        super(mContext, R.style.f3);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.dialogContext = mContext;
        this.setupWindow();
    }

    private final void setupWindow() {
        WindowManager.LayoutParams attributes;
        this.setContentView(R.layout.ee);
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        if(window != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }

        WindowManager.LayoutParams params = attributes;
        if(params != null) {
            // Width is 360dp, but at most 85% of the screen width
            AppVersion appInfo = AppVersion.INSTANCE;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            int maxWidth = appInfo.dpToPx(context, 360.0F);
            AppVersion screenInfo = AppVersion.INSTANCE;
            context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            double screenWidth = screenInfo.getScreenWidth(context);
            // At density 3, 360dp is 1080px; on a 1080px-wide screen, 85% is 918px, so the width
            // becomes 918.
            params.width = Math.min(maxWidth, (int)(screenWidth * 0.85D));
        }

        if(params != null) {
            AppVersion appInfo = AppVersion.INSTANCE;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The height is a fixed 480dp whatever the screen height, for example 1440px at
            // density 3.
            params.height = appInfo.dpToPx(context, 480.0F);
        }

        window = this.getWindow();
        if(window != null) {
            // The edited attributes take effect only once they are written back to the window.
            window.setAttributes(params);
        }

        // Runs after setContentView so the close icon can be found.
        this.initListener();
    }

   private final void initListener() {
      ((ImageView)this.findViewById(R.id.imgv_energy_exchange_rule_close)).setOnClickListener((View.OnClickListener)(new EnergyRuleCloseClickListener(this)));
   }
}
