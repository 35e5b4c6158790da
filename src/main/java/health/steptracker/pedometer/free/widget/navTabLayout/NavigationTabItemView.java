package health.steptracker.pedometer.free.widget.navTabLayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of NavigationTabLayout: icon over title, and a red point at the icon's corner. Its
 * clicks go through the woven listener NavigationTabItemView$1.
 */
public class NavigationTabItemView extends LinearLayout {
    private final NavigationTabLayout parentLayout;
    private final NavigationTabLayout.TabItem item;
    private final ImageView iconView;
    private final TextView titleView;
    private final View redPoint;
    private boolean checked;

    public NavigationTabItemView(Context context, NavigationTabLayout parentLayout, NavigationTabLayout.TabItem item) {
        super(context);
        this.parentLayout = parentLayout;
        this.item = item;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (6 * density);
        setPadding(0, pad, 0, pad);

        FrameLayout iconBox = new FrameLayout(context);
        iconView = new ImageView(context);
        int iconSize = (int) (24 * density);
        iconBox.addView(iconView, new FrameLayout.LayoutParams(iconSize, iconSize));
        redPoint = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        redPoint.setBackground(dot);
        redPoint.setVisibility(GONE);
        int dotSize = (int) (6 * density);
        iconBox.addView(redPoint, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
        addView(iconBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setText(item.getTitle());
        titleView.setGravity(Gravity.CENTER);
        if (item.getTextSize() > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
        }
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setTag(item.getTag());
        setOnClickListener(new NavigationTabItemView$1(this));
        setChecked(false);
    }

    public NavigationTabLayout.TabItem getItem() {
        return item;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        iconView.setImageResource(checked ? item.getSelectedIcon() : item.getUnselectedIcon());
        titleView.setTextColor(checked ? item.getSelectedTextColor() : item.getUnselectedTextColor());
    }

    public void setRedPointVisible(boolean visible) {
        redPoint.setVisibility(visible ? VISIBLE : GONE);
    }

    void performTabClick() {
        parentLayout.onItemClicked(this);
    }
}
