/*
 * Reusable settings-style row with a title, an optional subtitle, left and right icons, an
 * optional switch and a red dot, all inflated from one layout into this LinearLayout. Each
 * constructor runs initView. initView reads the XML attributes into the nullable fields, then
 * inflates and looks up the child views, hides the subtitle and red dot, and finally calls refresh
 * to push the read values onto the children. The public setters then change the children directly
 * and leave the attribute fields untouched. Click handling for the row and its switch goes through
 * the two listener classes built in setSwitchOnToggleClickListener.
 */
package health.steptracker.pedometer.free.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewKt;


import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class ListItemView extends LinearLayout {
    private TextView titleView;
    private TextView subTitleView;
    private ImageView leftImageView;
    private ImageView rightImageView;
    private SwitchCompat switchView;
    private View redPointView;
    /**
     * Attribute values are read by readAttributes and applied by refresh. Null means no TypedArray
     * was available, except for titleText, which is also null when the attribute is absent.
     */
    private Integer titleColor;
    private Float titleTextSize;
    private String titleText;
    private Integer rightImageRes;
    private Float rightImageWidth;
    private Float rightImageHeight;
    private Integer leftImageRes;
    private Float leftImageWidth;
    private Float leftImageHeight;
    private boolean showSwitch;

    public ListItemView(Context ctx) {
        super(ctx);
        initView(ctx, null);
    }

    public ListItemView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initView(ctx, attrs);

    }

    public ListItemView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        initView(ctx, attrs);
    }

    private void initView(Context ctx, AttributeSet attrs) {
        // Attributes must be read before inflation so that refresh, at the end, has values to
        // apply.
        readAttributes(ctx, attrs);
        LayoutInflater.from(ctx).inflate(R.layout.dz, this, true);
        titleView = (TextView) findViewById(R.id.a0n);
        subTitleView = (TextView) findViewById(R.id.a0p);
        leftImageView = (ImageView) findViewById(R.id.lt);
        rightImageView = (ImageView) findViewById(R.id.lu);
        switchView = (SwitchCompat) findViewById(R.id.ug);
        redPointView = findViewById(R.id.a6i);
        // Subtitle and red dot start hidden; setSubTitle and setRedPointVisibility reveal them.
        if (subTitleView != null) {
            subTitleView.setVisibility(View.GONE);
        }
        if (redPointView != null) {
            redPointView.setVisibility(View.GONE);
        }
        refresh();
    }

    /**
     * The order is title, images, then switch. applySwitch may hide the right image through
     * showSwitch, so it runs after applyImages has set that image up.
     */
    private void refresh() {
        applyTitle();
        applyImages();
        applySwitch();
    }

    private void applyImages() {
        try {
            // -1 is the readAttributes default for no icon given, so the layout's own image stays.
            if (rightImageRes != null && rightImageRes != -1) {
                if (rightImageView != null) rightImageView.setImageResource(rightImageRes);
            }
            // Reuses the inflated params when present, otherwise builds LinearLayout params.
            // Either way width and height are then set from the attribute sizes, truncated from
            // float pixels to int: a default of 48 from dpToPx becomes 48.0 and then 48 again.
            ViewGroup.LayoutParams layoutParams = rightImageView != null ? rightImageView.getLayoutParams() : null;
            if (layoutParams == null) {
                // A null size throws here and is caught below, which also skips the whole
                // left-image block that follows.
                if (rightImageWidth == null) Intrinsics.throwNpe();
                int width = (int) rightImageWidth.floatValue();
                if (rightImageHeight == null) Intrinsics.throwNpe();
                int height = (int) rightImageHeight.floatValue();
                layoutParams = new LayoutParams(width, height);
            }
            if (rightImageWidth == null) Intrinsics.throwNpe();
            layoutParams.width = (int) rightImageWidth.floatValue();
            if (rightImageHeight == null) Intrinsics.throwNpe();
            layoutParams.height = (int) rightImageHeight.floatValue();
            if (rightImageView != null) rightImageView.setLayoutParams(layoutParams);

            if (leftImageRes != null && leftImageRes != -1) {
                if (leftImageView != null) leftImageView.setImageResource(leftImageRes);
            }
            layoutParams = leftImageView != null ? leftImageView.getLayoutParams() : null;
            if (layoutParams == null) {
                if (leftImageWidth == null) Intrinsics.throwNpe();
                int width = (int) leftImageWidth.floatValue();
                if (leftImageHeight == null) Intrinsics.throwNpe();
                int height = (int) leftImageHeight.floatValue();
                layoutParams = new LayoutParams(width, height);
            }
            if (leftImageWidth == null) Intrinsics.throwNpe();
            layoutParams.width = (int) leftImageWidth.floatValue();
            if (leftImageHeight == null) Intrinsics.throwNpe();
            layoutParams.height = (int) leftImageHeight.floatValue();
            if (leftImageView != null) leftImageView.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyTitle() {
        try {
            if (titleView != null) {
                titleView.setText(titleText);
            }
            // The size comes from getDimension, which is already in pixels, hence COMPLEX_UNIT_PX
            // rather than sp.
            if (titleTextSize != null && titleView != null) titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            if (titleColor != null && titleView != null) titleView.setTextColor(titleColor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applySwitch() {
        // The switch is shown only when the attribute asked for it; otherwise it is hidden and the
        // right image keeps its place.
        if (showSwitch) {
            showSwitch();
        } else {
            if (switchView != null) ViewKt.setVisible(switchView, false);
        }
    }

    public final void setSubTitle(String subTitle) {
        // A null subtitle leaves the view as it was, hidden or showing its old text; nothing here
        // hides it again.
        if (subTitle != null) {
            if (subTitleView != null) subTitleView.setVisibility(View.VISIBLE);
            if (subTitleView != null) subTitleView.setText(subTitle);
        }

    }

    public final void setText(String text) {
        // Throws on null text, unlike setSubTitle, which ignores null.
        Intrinsics.checkNotNullParameter(text, "text");
        if (titleView != null) titleView.setText(text);
    }

    public final void setTextColor(int color) {
        if (titleView != null) titleView.setTextColor(color);
    }

    public final ImageView getLeftImageView() {
        return leftImageView;
    }

    public final void setRightImageRes(int res) {
        if (rightImageView != null) rightImageView.setImageResource(res);
    }

    public final void setRightImage(Bitmap image) {
        Intrinsics.checkNotNullParameter(image, "image");
        if (rightImageView != null) rightImageView.setImageBitmap(image);
    }

    public final void setLeftImageRes(int res) {
        if (leftImageView != null) leftImageView.setImageResource(res);
    }

    public final void setRightImageGone(boolean isGone) {
        if (rightImageView != null) rightImageView.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    public final void setRedPointVisibility(boolean visible) {
        if (redPointView != null) redPointView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The switch takes the right image's slot, so that image is set GONE first.
     */
    public final void showSwitch() {
        setRightImageGone(true);
        if (switchView != null) ViewKt.setVisible(switchView, true);

    }

    public final void setSwitchChecked(boolean isChecked) {

        if (switchView != null) switchView.setChecked(isChecked);
    }

    /**
     * Flips the checked state; SwitchClickListener calls this before notifying its listener.
     */
    public final void toggleSwitch() {
        if (switchView != null) switchView.toggle();
    }

    /**
     * Reports false when the layout has no switch view.
     */
    public final boolean isSwitchChecked() {
        return switchView != null ? switchView.isChecked() : false;
    }

    /**
     * The row gets a ToggleClickListener and the switch gets a SwitchClickListener, both wrapping
     * the same listener, so both report the row as the clicked view. Only the switch path toggles
     * the switch first. Calling this again replaces both listeners.
     */
    public final void setSwitchOnToggleClickListener(OnClickListener listener) {
        ListItemView.this.setOnClickListener(new ListItemView$ToggleClickListener(this, listener));
        if (switchView != null)
            switchView.setOnClickListener(new ListItemView$SwitchClickListener(this, listener));

    }

    /**
     * True only when both the row and its switch are enabled; false if there is no switch.
     */
    public final boolean getEnabledSwitchToggleClick() {
        return isEnabled() && (switchView != null && switchView.isEnabled());
    }

    public final void setEnabledSwitchToggleClick(boolean enabled) {
        // Sets row and switch together, so when a switch exists getEnabledSwitchToggleClick reads
        // back the value passed here.
        setEnabled(enabled);
        if (switchView != null) switchView.setEnabled(enabled);
    }

    /**
     * Indices 0 to 9 follow the order of R.styleable.ListItemView. Defaults are a
     * black title, a 14-unit title size, no images (-1), 24 x 24 icons and the switch hidden. The
     * array is recycled only after every read. With a null context every field stays null.
     */
    private final void readAttributes(Context context, AttributeSet attrs) {
        // obtainStyledAttributes with a null attrs still returns an array, so the
        // ListItemView(Context) constructor gets every default below.
        TypedArray typedArray = context != null ? context.obtainStyledAttributes(attrs, R.styleable.ListItemView) : null;
        titleColor = typedArray != null ? typedArray.getColor(8, 0xFF000000) : null;
        titleTextSize = typedArray != null ? typedArray.getDimension(9, dpToPx(context, 14f)) : null;
        titleText = typedArray != null ? typedArray.getString(7) : null;
        rightImageRes = typedArray != null ? typedArray.getResourceId(3, -1) : null;
        rightImageWidth = typedArray != null ? typedArray.getDimension(5, dpToPx(context, 24f)) : null;
        rightImageHeight = typedArray != null ? typedArray.getDimension(4, dpToPx(context, 24f)) : null;
        leftImageRes = typedArray != null ? typedArray.getResourceId(0, -1) : null;
        leftImageWidth = typedArray != null ? typedArray.getDimension(2, dpToPx(context, 24f)) : null;
        leftImageHeight = typedArray != null ? typedArray.getDimension(1, dpToPx(context, 24f)) : null;
        showSwitch = typedArray != null ? typedArray.getBoolean(6, false) : false;
        if (typedArray != null) {
            typedArray.recycle();
        }
    }

    /**
     * Converts dp to whole pixels with the font-scaled density, rounding to nearest. For example,
     * 14dp at scaledDensity 2.0 gives 28 + 0.5 = 28.5, cast to 28, and 24dp at 3.0 gives 72. Sizes
     * therefore grow with the user's font scale. A null context or missing metrics yields 0.
     */
    private final int dpToPx(Context context, float dp) {
        Resources resources;
        DisplayMetrics displayMetrics;
        Float scaledDensity = context != null && (resources = context.getResources()) != null
                && (displayMetrics = resources.getDisplayMetrics()) != null ? displayMetrics.scaledDensity : null;
        try {
            // A missing density is reported and converted to 0.
            if (scaledDensity == null) Intrinsics.throwNpe();
            return (int) (dp * scaledDensity + 0.5f);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }


}
