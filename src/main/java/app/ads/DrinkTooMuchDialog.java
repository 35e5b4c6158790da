/*
 * Shows a fixed-width warning popup whose single button dismisses it. The constructor runs
 * initLayout, which sizes the window and then sets the fonts and listeners. Showing the popup,
 * pressing back and pressing its button each send a tracking event to DrinkTracker.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class DrinkTooMuchDialog extends Dialog {
    private final Context context;

    /**
     * The context is stored before initLayout runs because applyFonts needs it for the font assets
     * and the resources.
     */
    public DrinkTooMuchDialog(Context mContext) {
        super(mContext, R.style.f3);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        initLayout();
    }

    private final void initLayout() {
        setContentView(R.layout.e6);
        setCanceledOnTouchOutside(false);
        final Window window = getWindow();
        WindowManager.LayoutParams lp = window != null ? window.getAttributes() : null;
        if (lp != null) {
            final Resources res = this.context.getResources();
            Intrinsics.checkNotNullExpressionValue(res, "mContext.resources");
            // 330dp wide
            final int width = (int)TypedValue.applyDimension(1, 330.0F, res.getDisplayMetrics());
            lp.width = width;
        }

        final Window currentWindow = this.getWindow();
        if (currentWindow != null) {
            // Writing the attributes back applies the new width to the window.
            currentWindow.setAttributes(lp);
        }

        // Both steps look up views, so they must come after setContentView.
        this.applyFonts();
        this.bindListeners();
    }

    private final void applyFonts() {
        // The title and the button get the semi-bold face and the tips text gets the medium one; a
        // view that is not found is skipped.
        final Typeface fontSB = TypefaceCache.getTypeface(this.context, "fonts/font_montserrat-sb.ttf");
        final Typeface fontMedium = TypefaceCache.getTypeface(this.context, "fonts/font_montserrat-m.ttf");
        final TextView titleView = (TextView)this.findViewById(R.id.tv_drink_set_goal_title);
        if (titleView != null) {
            titleView.setTypeface(fontSB);
        }

        final TextView tipsView = (TextView)this.findViewById(R.id.tv_drink_set_goal_tips);
        if (tipsView != null) {
            tipsView.setTypeface(fontMedium);
        }

        final TextView saveView = (TextView)this.findViewById(R.id.tv_weight_save);
        if (saveView != null) {
            saveView.setTypeface(fontSB);
        }
    }

    private final void bindListeners() {
        final TextView saveView = (TextView)this.findViewById(R.id.tv_weight_save);
        if (saveView != null) {
            // A click on the button is tracked as "gotit" and then dismisses this dialog.
            saveView.setOnClickListener((new GotItClickListener(this)));
        }

        this.setOnKeyListener(new CloseKeyListener());
    }

    @Override
    public void show() {
        // The "show" event is recorded only after the dialog has been shown.
        super.show();
        DrinkTracker.INSTANCE.trackContinuousWarningPopup("show");
    }
}
