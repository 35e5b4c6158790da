/*
 * Builds a two-button confirm/cancel dialog with an optional title and an action type that decides
 * which tracking events the buttons report. The constructor inflates the layout, sizes the window
 * and wires the buttons, so callers set the confirm and cancel callbacks and call
 * setTitleAndAction after construction but before any tap. The button listeners and the back-key
 * handler read the callbacks, action type and owner context through the static getters at tap
 * time.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.Intrinsics;

public final class CommonCusDialog extends Dialog {
    /**
     * The context passed to the constructor, kept for the network check that tracking performs.
     */
    private final Context ownerContext;
    /**
     * Null until setTitleAndAction is called; while it is null, the buttons and the back key only
     * run callbacks and skip tracking.
     */
    private String actionType;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public CommonCusDialog(Context mContext) {
        super(mContext, R.style.f3);
        ownerContext = mContext;
        this.setupWindow();
    }

    public static final View.OnClickListener getCancelListener(CommonCusDialog dialog) {
        return dialog.cancelListener;
    }

    public static final Context getOwnerContext(CommonCusDialog dialog) {
        return dialog.ownerContext;
    }

    public static final View.OnClickListener getConfirmListener(CommonCusDialog dialog) {
        return dialog.confirmListener;
    }

    public static final String getActionType(CommonCusDialog dialog) {
        return dialog.actionType;
    }

    public final void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public final void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Inflates the layout first so that initListener's findViewById calls can find the buttons. If
     * there is no window, params stay null and no attributes are written.
     */
    private final void setupWindow() {
        this.setContentView(R.layout.dw);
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
            Context dpContext = this.getContext();
            Intrinsics.checkNotNullExpressionValue(dpContext, "context");
            // Example: if 360dp converts to 1080 px on a 1080 px wide screen, the width is
            // min(1080, 918) = 918 px.
            int maxWid = ai.dpToPx(dpContext, 360.0F);
            ai = AppVersion.INSTANCE;
            Context screenContext = this.getContext();
            Intrinsics.checkNotNullExpressionValue(screenContext, "context");
            // At most 360dp, and never wider than 85% of the screen.
            params.width = Math.min(maxWid, (int) ((double) ai.getScreenWidth(screenContext) * 0.85D));
        }

        window = this.getWindow();
        if (window != null) {
            window.setAttributes(params);
        }

        this.initListener();
    }

    /**
     * Stores the action even when the title is null; in that case the title keeps the text the
     * layout gave it.
     */
    public final void setTitleAndAction(String titleText, String act) {
        actionType = act;
        if (titleText != null) {
            TextView tv = (TextView) this.findViewById(R.id.tv_login_logout_title);
            if (tv != null) {
                tv.setText(titleText);
            }
        }
    }

    /**
     * If a button is missing from the layout, that button simply gets no listener instead of
     * causing a failure.
     */
    private final void initListener() {
        TextView confirmBtn = (TextView) this.findViewById(R.id.btn_confirm);
        if (confirmBtn != null) {
            confirmBtn.setOnClickListener((View.OnClickListener) (new ConfirmClickListener(this)));
        }

        TextView cancelBtn = (TextView) this.findViewById(R.id.btn_cancel);
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener((View.OnClickListener) (new CancelClickListener(this)));
        }

        // The back key behaves like the cancel button.
        this.setOnKeyListener((DialogInterface.OnKeyListener) (new KeyBackListener() {
            // Runs the same callback and tracking as the cancel button, except that the first
            // action type is labelled back. Nothing here dismisses the dialog: KeyBackListener
            // returns false, which leaves the back key to the dialog's default handling.
            @Override
            public void onBackKey() {
                View.OnClickListener listener = getCancelListener(CommonCusDialog.this);
                if (listener != null) {
                    TextView cancelView = (TextView) CommonCusDialog.this.findViewById(R.id.btn_cancel);
                    listener.onClick(cancelView);
                }

                String action = CommonCusDialog.getActionType(CommonCusDialog.this);
                if (action != null) {
                    switch (action.hashCode()) {
                        case -1534831349:
                            if (action.equals("google_fit")) {
                                GoldAnalytics.instance.trackMeLogoutTouch("back",
                                        AppVersion.INSTANCE.isNetworkAvailable(CommonCusDialog.getOwnerContext(CommonCusDialog.this)));
                                GoogleFitStats.instance.trackDisconnectCancel();
                            }
                            break;

                        case 1510835519:
                            if (action.equals("trd_facebook")) {
                                LoginTracker.INSTANCE.trackLogoutPopTouch("Cancel");
                            }
                    }
                }
            }
        }));
    }
}
