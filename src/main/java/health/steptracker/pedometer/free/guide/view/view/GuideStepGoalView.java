package health.steptracker.pedometer.free.guide.view.view;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.LabelSpec;

/**
 * One step-goal choice on the guide's goal page. A preset (LabelSpec kind 0) shows its value and
 * label and stands for that many steps; the custom choice (kind 1) takes a typed number.
 */
public class GuideStepGoalView extends LinearLayout {

    private final TextView valueView;
    private final TextView labelView;
    private final EditText customInput;
    private LabelSpec goalBean;

    public GuideStepGoalView(Context context) {
        this(context, null);
    }

    public GuideStepGoalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        valueView = new TextView(context);
        labelView = new TextView(context);
        customInput = new EditText(context);
        customInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        customInput.setVisibility(GONE);
        addView(valueView);
        addView(labelView);
        addView(customInput);
    }

    public final void setGoalBean(LabelSpec bean) {
        this.goalBean = bean;
        boolean custom = bean == null || bean.getKind() != 0;
        valueView.setText(custom || bean.resolveText() == null ? "" : bean.resolveText());
        labelView.setText(bean == null || bean.getText() == null ? "" : bean.getText());
        customInput.setVisibility(custom ? VISIBLE : GONE);
    }

    /**
     * The steps this choice stands for, or null when the custom field is empty or not a number.
     */
    public final Integer getGoalValue() {
        LabelSpec bean = this.goalBean;
        if (bean != null && bean.getKind() == 0) {
            return bean.getResId();
        }
        CharSequence typed = customInput.getText();
        if (TextUtils.isEmpty(typed)) {
            return null;
        }
        try {
            int value = Integer.parseInt(typed.toString().trim());
            return value > 0 ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        valueView.setSelected(selected);
        labelView.setSelected(selected);
    }
}
