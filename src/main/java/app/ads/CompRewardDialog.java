/*
 * Shows the result of a reward, success or failure, with its period and points, and reports when
 * the dialog appears, closes or is acted on. Callers configure it through the chained setters
 * setRewardResult, setSource and setPointsAndPeriod before calling show. The close icon and the
 * main button are wired in the constructor to listeners that read source, success, points and
 * period back through the static getters. Display and tracking are fed by different calls:
 * setRewardResult fills the views, while tracking uses the fields set by setPointsAndPeriod
 * together with the success flag.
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
import android.widget.TextView;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.Intrinsics;

public final class CompRewardDialog extends Dialog {
    /**
     * The constructor's context, used for string resources and display metrics.
     */
    private final Context context;
    /**
     * Empty by default; only the value "result_from_main" makes the main button launch
     * CompActivity.
     */
    private String source;
    /**
     * True by default, so a dialog shown without setRewardResult reports Success.
     */
    private boolean showSuccess;
    /**
     * Stays -1 until setPointsAndPeriod is called, and is reported as text in every tracking call.
     */
    private int points;
    private String period;

    public CompRewardDialog(Context mContext) {
        super(mContext, R.style.f3);
        context = mContext;
        showSuccess = true;
        source = "";
        points = -1;
        period = "";
        this.setupWindow();
    }

    public static final String getSource(CompRewardDialog dialog) {
        return dialog.source;
    }

    public static final boolean isSuccess(CompRewardDialog dialog) {
        return dialog.showSuccess;
    }

    public static final int getPoints(CompRewardDialog dialog) {
        return dialog.points;
    }

    public static final String getPeriod(CompRewardDialog dialog) {
        return dialog.period;
    }

    /**
     * Fixes the width at 328dp converted to pixels by the display density, for example 656 px at
     * density 2.0; the cast truncates any fraction.
     */
    private final void setupWindow() {
        this.setContentView(R.layout.dy);
        this.setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        WindowManager.LayoutParams params;
        if ((window != null)) {
            params = window.getAttributes();
        } else {
            params = null;
        }

        if (params != null) {
            Resources resources = context.getResources();

            params.width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 328.0F,
                    resources.getDisplayMetrics());
        }

        window = this.getWindow();
        if (window != null) {
            window.setAttributes(params);
        }

        this.initListener();
    }

    // Default-argument bridge: mask bits 4 and 8 reset steps and points to 0.
    public static CompRewardDialog setRewardResult$default(
            CompRewardDialog dialog, String period, boolean success, int steps, int points, int mask, Object marker) {
        // Example: mask 12 sets both bits, so steps and points both become 0; mask 0 keeps the
        // values given.
        if ((mask & 4) != 0) {
            steps = 0;
        }

        if ((mask & 8) != 0) {
            points = 0;
        }

        return dialog.setRewardResult(period, success, steps, points);
    }

    /**
     * Switches between the success and failure layouts by toggling the visibility of the steps,
     * energy and failure views and by choosing the status image and button text. It then fills the
     * date line from period and the energy line from points. These two arguments are not stored,
     * so tracking still uses the values from setPointsAndPeriod.
     */
    public final CompRewardDialog setRewardResult(String period, boolean success, int steps , int points) {
        TextView textView;
        showSuccess = success;
        if (showSuccess) {
            ImageView statusImageView = (ImageView) this.findViewById(R.id.imgv_reward_status);
            if (statusImageView != null) {
                statusImageView.setImageResource(R.drawable.na);
            }

            textView = (TextView) this.findViewById(R.id.tv_comp_reward_steps);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

            textView = (TextView) this.findViewById(R.id.tv_comp_reward_energy);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

            ImageView energyIconImageView = (ImageView) this.findViewById(R.id.tv_comp_reward_energy_icon);
            if (energyIconImageView != null) {
                energyIconImageView.setVisibility(View.VISIBLE);
            }

            textView = (TextView) this.findViewById(R.id.tv_comp_reward_failed);
            // Unlike the other views, the failure text is required: the Kotlin null check throws
            // if the layout lacks it.
            Intrinsics.checkNotNullExpressionValue(textView, "tv_comp_reward_failed");
            (textView).setVisibility(View.GONE);
            textView = (TextView) this.findViewById(R.id.tv_comp_reward_failed_tips);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }

            textView = (TextView) this.findViewById(R.id.tv_reward_got);
            if (textView != null) {
                textView.setText(context.getString(R.string.f5));
            }
        } else {
            ImageView statusImageView = (ImageView) this.findViewById(R.id.imgv_reward_status);
            if (statusImageView != null) {
                statusImageView.setImageResource(R.drawable.nb);
            }

            textView = (TextView) this.findViewById(R.id.tv_comp_reward_steps);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }

            textView = (TextView) this.findViewById(R.id.tv_comp_reward_energy);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }

            ImageView energyIconImageView = (ImageView) this.findViewById(R.id.tv_comp_reward_energy_icon);
            if (energyIconImageView != null) {
                energyIconImageView.setVisibility(View.GONE);
            }

            textView = (TextView) this.findViewById(R.id.tv_comp_reward_failed);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_comp_reward_failed");
            ((TextView)textView).setVisibility(View.VISIBLE);
            textView = (TextView) this.findViewById(R.id.tv_comp_reward_failed_tips);
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }

            textView = (TextView) this.findViewById(R.id.tv_reward_got);
            if (textView != null) {
                textView.setText(context.getString(R.string.f6));
            }
        }

        textView = (TextView) this.findViewById(R.id.tv_comp_reward_date);
        if (textView != null) {
            textView.setText(context.getString(R.string.f2, period));
        }

        textView = (TextView) this.findViewById(R.id.tv_comp_reward_steps);
        if (textView != null) {
            textView.setText(context.getString(R.string.f7));
        }

        textView = (TextView) this.findViewById(R.id.tv_comp_reward_energy);
        if (textView != null) {
            String pointsText = TextFormats.formatInteger(points);

            // The plus sign is added to whatever the formatter returns, whatever the sign of
            // points.
            textView.setText("+" + pointsText);
        }

        return this;
    }

    /**
     * The Kotlin check rejects a null source; the method returns this so calls can be chained.
     */
    public final CompRewardDialog setSource(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        return this;
    }

    /**
     * Sets the values that every tracking call reports; period must not be null.
     */
    public final CompRewardDialog setPointsAndPeriod(int points, String period) {
        Intrinsics.checkNotNullParameter(period, "period");
        this.points = points;
        this.period = period;
        return this;
    }

    @Override
    public void show() {
        // super.show() and the appearance tracking share one try block, so any exception is
        // printed and swallowed, and a failed show reports nothing.
        try {
            super.show();
            ChallengeAnalytics challengeAnalytics = ChallengeAnalytics.INSTANCE;
            String outcome = showSuccess ? "Success" : "Fail";
            String pointText = String.valueOf(points);
            String level = period;

            AppVersion appInfo = AppVersion.INSTANCE;
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");

            Boolean networkAvailable = appInfo.isNetworkAvailable(context);
            challengeAnalytics.trackPopupAppear(outcome, pointText, level, networkAvailable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each listener holds this dialog and reads its state only when tapped, so setters called
     * after construction still take effect.
     */
    private final void initListener() {
        ImageView closeView = (ImageView) this.findViewById(R.id.imgv_reward_close);
        if (closeView != null) {
            closeView.setOnClickListener((View.OnClickListener) (new CompRewardCloseClickListener(this)));
        }

        TextView gotView = (TextView) this.findViewById(R.id.tv_reward_got);
        if (gotView != null) {
            gotView.setOnClickListener((View.OnClickListener) (new GotClickListener(this)));
        }

    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the close is then tracked with location Back,
        // matching the close icon's Close.
        super.onBackPressed();
        ChallengeAnalytics challengeAnalytics = ChallengeAnalytics.INSTANCE;
        String location = "Back";
        String pointsText = String.valueOf(points);
        String rewardType = period;

        challengeAnalytics.trackPopupClose(location, pointsText, rewardType);
    }

}
