/*
 * Dialog with a title and a confirm button whose outcome is reported through
 * HabitsAnalytics.reportPlanDonePopup. The constructor inflates the layout, then sizes the window
 * and wires the listeners, and setData later stores the count and source and sets the title text.
 * The clickCount flag is shared with HabitCompleteClickListener: confirming sets it to true, and
 * the dismiss listener reports "close" only while it is still false. A dismissal is therefore
 * reported as a click or as a close, not both. The static accessors let the listener classes read
 * and write the private state.
 */
package app.ads;

import app.ads.HabitsPlanCallbacks.Callback2;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.Intrinsics;

public final class HabitCompleteDialog extends Dialog {
    private final Context context;
    private int count;
    private Callback2 listener;
    private String source;
    /**
     * Holds a boolean, not a count: true once confirm was tapped, read by the dismiss listener.
     */
    private boolean clickCount;

    public HabitCompleteDialog(Context mContext) {
        super(mContext, R.style.f3);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        setContentView(R.layout.by);
        // Both calls must come after setContentView, because setListeners looks up tv_confirm in
        // the inflated layout and would get null before it, leaving the button without a listener.
        this.applyWindowLayout();
        this.setListeners();
    }

    private void applyWindowLayout() {
        // Tapping outside does not close the dialog, but back still cancels it, and cancelling
        // also runs the dismiss listener, which reports a close.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
        Window window = this.getWindow();
        // attrs stays null when there is no window; then the width is not set, and setAttributes
        // is skipped because the window is null too.
        WindowManager.LayoutParams attrs = null;
        if (window != null) {
            attrs = window.getAttributes();
        }

        if (attrs != null) {
            // The width becomes 300 times the display density, e.g. 600 px at density 2.0, and the
            // int cast drops any fraction.
            Resources resources = this.context.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "mContext.resources");
            // 300dp wide (unit 1 = COMPLEX_UNIT_DIP)
            attrs.width = (int)TypedValue.applyDimension(1, 300.0F, resources.getDisplayMetrics());
        }

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setAttributes(attrs);
        }

    }

    /**
     * count and source are kept for the later click or close report. For the title, a count above
     * 1 uses string kq and every other value, including 0 and negatives, uses kp, with count as
     * the format argument in both. The title is left unchanged when the view is missing; with no
     * context it is set to null.
     */
    public final void setData(int count, String source) {
        this.count = count;
        this.source = source;
        String text;
        if (count > 1) {
            TextView titleView = (TextView)this.findViewById(R.id.title);
            if (titleView != null) {
                Context dialogContext = this.getContext();
                text = dialogContext != null ? dialogContext.getString(R.string.kq, new Object[]{count}) : null;
                titleView.setText(text);
            }

        } else {
            TextView titleView = (TextView)this.findViewById(R.id.title);
            if (titleView != null) {
                Context dialogContext = this.getContext();
                text = dialogContext != null ? dialogContext.getString(R.string.kp, new Object[]{count}) : null;
                titleView.setText(text);
            }

        }
    }

    private void setListeners() {
        // Reports a close only when confirm was not tapped, using the count and source last passed
        // to setData (0 and null if setData was never called).
        this.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface it) {
                if (!HabitCompleteDialog.isClicked(HabitCompleteDialog.this)) {
                    HabitsAnalytics.reportPlanDonePopup("close", HabitCompleteDialog.getSource(HabitCompleteDialog.this), HabitCompleteDialog.getCount(HabitCompleteDialog.this));
                }

            }
        });
        TextView confirmView = (TextView)this.findViewById(R.id.tv_confirm);
        if (confirmView != null) {
            // The listener keeps a reference to this dialog so that onConfirmClick can set the
            // flag, read the fields and dismiss it.
            confirmView.setOnClickListener((View.OnClickListener)(new HabitCompleteClickListener(HabitCompleteDialog.this)));
        }

    }

    /**
     * These static accessors give the listener classes access to the private fields.
     */
    public static final Callback2 getListener(HabitCompleteDialog dialog) {
        return dialog.listener;
    }

    public static final int getCount(HabitCompleteDialog dialog) {
        return dialog.count;
    }

    public static final void setClicked(HabitCompleteDialog dialog, boolean clicked) {
        dialog.clickCount = clicked;
    }

    public static final boolean isClicked(HabitCompleteDialog dialog) {
        return dialog.clickCount;
    }

    public static final String getSource(HabitCompleteDialog dialog) {
        return dialog.source;
    }
}
