/*
 * Dialog that inflates its layout during construction and wires its close icon to
 * BmiCloseClickListener; the float argument is only stored.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class BmiIntroDialog extends Dialog {
    private final float ratio;

    public BmiIntroDialog(Context context, int themeResId, float ratio) {
        super(context, themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
        this.ratio = ratio;
        // The layout must be set before initView, because findViewById on the dialog finds views
        // only once content exists.
        setContentView(R.layout.bw);
        this.initView();
    }

   public BmiIntroDialog(Context context, float ratio) {
      this(context, R.style.f4, ratio);
      Intrinsics.checkNotNullParameter(context, "context");
   }

   private final void initView() {
      ((ImageView)this.findViewById(R.id.iv_close)).setOnClickListener((View.OnClickListener)(new BmiCloseClickListener(this)));
   }
}
