package health.steptracker.pedometer.free.guide.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.Gender;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One gender choice on the guide's gender page. A click hands the view's gender and the view to
 * the page's listener; the page then marks exactly one view selected.
 */
public class GuideGenderView extends LinearLayout implements View.OnClickListener {

    private final TextView labelView;
    private Gender gender;
    private Function2<? super Gender, ? super View, Unit> genderClick;

    public GuideGenderView(Context context) {
        this(context, null);
    }

    public GuideGenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        labelView = new TextView(context);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
        setOnClickListener(this);
    }

    public final Gender getGender() {
        return gender;
    }

    public final void setGender(Gender gender) {
        this.gender = gender;
        labelView.setText(gender == null ? "" : gender.getGenderValue());
    }

    public final void setGenderClick(Function2<? super Gender, ? super View, Unit> genderClick) {
        this.genderClick = genderClick;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        labelView.setSelected(selected);
    }

    @Override
    public void onClick(View v) {
        if (gender != null && genderClick != null) {
            genderClick.invoke(gender, this);
        }
    }
}
