/*
 * Shows a non-cancelable dialog with today's water intake against a goal and a wave animation of
 * the progress. The constructor inflates the layout, binds views and fonts, and then wires
 * listeners. updateProgress fills the numbers and starts the wave. When the wave's finish callback
 * fires, canDismiss becomes true, and only after that do the back key and the OK button (through
 * OkClickListener) close the dialog. show logs a "show" event, and release detaches and stops the
 * animator and removes the poster for tab id 12.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import health.steptracker.pedometer.free.drinkw.view.CusWaveView;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DrinkWaterDialog extends Dialog {
    /**
     * Starts false and is set to true only by the wave finish callback. The back-key listener
     * reads it directly, and OkClickListener reads it through getCanDismiss.
     */
    private boolean canDismiss = false;
    private final Context context;
    private CusWaveView waveView;
    private TextView currentText;
    private TextView countText;
    private TextView goalText;
    private TextView okButton;
    private TextView unitText;
    private TextView hintText;
    private WaveAnimator waveController;

    /**
     * These static accessors let OkClickListener, which sits in the same package, read the flag
     * and let other code force it.
     */
    public static final void setCanDismiss(DrinkWaterDialog dialog, boolean canDismiss) {
        dialog.canDismiss = canDismiss;
    }

    public static final boolean getCanDismiss(DrinkWaterDialog dialog) {
        return dialog.canDismiss;
    }

    public DrinkWaterDialog(Context mContext) {
        super(mContext, R.style.f3);
        context = mContext;
        // initViews must run first, because initListeners attaches to waveController and okButton,
        // and both stay null until initViews assigns them.
        initViews();
        initListeners();
    }

    private void initViews() {
        setContentView(R.layout.e7);
        // With both set to false, outside touches and the normal cancel path cannot close the
        // dialog, so closing goes only through the canDismiss checks.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window != null ? window.getAttributes() : null;
        if (lp != null) {
            // Converts 330 dp to pixels with the screen density, so a density of 2.0 gives 660 px.
            // Only the width is changed.
            int widthPx = (int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 330f, context.getResources().getDisplayMetrics());
            lp.width = widthPx;
        }
        Window currentWindow = getWindow();
        if (currentWindow != null) {
            // Writes the params with the changed width back to the window. This is skipped when
            // there is no window.
            currentWindow.setAttributes(lp);
        }

        waveView = findViewById(R.id.a63);
        currentText = findViewById(R.id.yn);
        countText = findViewById(R.id.yp);
        goalText = findViewById(R.id.yr);
        okButton = findViewById(R.id.ym);
        unitText = findViewById(R.id.yo);
        hintText = findViewById(R.id.yl);

        Typeface iconTf = TypefaceCache.getTypeface(context, "fonts/font_montserrat-sb.ttf");
        Typeface regularTf = TypefaceCache.getTypeface(context, "fonts/font_montserrat-m.ttf");
        Typeface boldItalicTf = TypefaceCache.getTypeface(context, "fonts/font_montserrat-bi.ttf");

        // Each view is null-checked because findViewById returns null when the layout lacks that
        // id.
        if (currentText != null) currentText.setTypeface(boldItalicTf);
        if (countText != null) countText.setTypeface(boldItalicTf);
        if (goalText != null) goalText.setTypeface(boldItalicTf);
        if (unitText != null) unitText.setTypeface(iconTf);
        if (okButton != null) okButton.setTypeface(iconTf);
        if (hintText != null) hintText.setTypeface(regularTf);

        // The animator is built with waveView even when that lookup returned null.
        waveController = new WaveAnimator(waveView);
    }

    /**
     * The goal is shown as given, but the fraction is clamped. For example, 600 of 2400 gives
     * 0.25, 3000 of 2400 gives 1, and a goal of 0 gives 0 instead of dividing by zero.
     */
    public final void updateProgress(int currentMl, int goalMl) {
        if (currentText != null) currentText.setText(String.valueOf(currentMl));
        if (goalText != null) goalText.setText(String.valueOf(goalMl));

        float progress = 0f;
        if (goalMl == 0) {
            progress = 0f;
        } else if (currentMl >= goalMl) {
            progress = 1f;
        } else {
            progress = (float) currentMl / (float) goalMl;
        }
        if (waveController != null) {
            // Starts the wave on every update, and the finish callback set in initListeners
            // unlocks dismissal.
            waveController.start(progress);
        }
    }

    private void initListeners() {
        if (waveController != null) {
            // The dialog can only be closed once the wave animation has finished.
            waveController.setOnFinish(new Function0() {
                @Override
                public Object invoke() {
                    canDismiss = true;
                    // Function0 must return a value, so Unit.INSTANCE is returned.
                    return Unit.INSTANCE;
                }
            });
        }

        if (okButton != null) {
            // The listener keeps this dialog and dismisses it only when canDismiss is set.
            okButton.setOnClickListener(new OkClickListener(this));
        }

        setOnKeyListener(new KeyBackListener() {
            @Override
            public void onBackKey() {
                // A back press before the wave finishes does nothing. After it finishes, the press
                // logs "close" and dismisses.
                if (canDismiss) {
                    DrinkTracker.INSTANCE.trackSuccessPopup("close");
                    DrinkWaterDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Logs only after super.show() has put the dialog on screen.
        DrinkTracker.INSTANCE.trackSuccessPopup("show");
    }

    /**
     * Does not dismiss the dialog, so callers close it separately. The finish callback is cleared
     * before stopping so that the animator drops the closure that refers to this dialog.
     */
    public final void release() {
        if (waveController != null) {
            waveController.setOnFinish(null);
        }
        if (waveController != null) {
            waveController.stop();
        }
        // Removes the poster registered under the tab id that TabIdHelper maps from 12.
        PosterLoader.INSTANCE.removePoster(TabIdHelper.INSTANCE.getTabId(12));
    }
}
