/*
 * Compound block showing an icon, a title and a subtitle over a rounded, colour-filled background.
 * The main constructor inflates the layout, binds the three child views, then reads the
 * MainBlockView styleable attributes and feeds them through the public setters. Each setter stores
 * its value, pushes it to the matching child view and invalidates. setBlockColor additionally
 * rebuilds the background as a StateListDrawable: a translucent version of the colour while
 * pressed, and the solid colour otherwise.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AppVersion;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainBlockView extends RelativeLayout {
    private Drawable blockIcon;

    private CharSequence blockSubtitle;

    private CharSequence blockTitle;

    /**
     * Starts as opaque black (-16777216 is 0xFF000000) until the attribute or a setter replaces
     * it.
     */
    private int blockColor;

    private final ImageView iconView;

    private final TextView titleView;

    private final TextView subtitleView;

    public MainBlockView(Context context, AttributeSet attrs, int defStyleAttr, int defaultValue, DefaultConstructorMarker constructorMarker) {
        // Bit 2 of the mask drops attrs to null and bit 4 drops the style attribute to 0.
        this(context, (defaultValue & 2) != 0 ? (AttributeSet) null : attrs, (defaultValue & 4) != 0 ? 0 : defStyleAttr);
    }

    public final int getBlockColor() {
        return this.blockColor;
    }

    /**
     * Every call allocates a new background drawable, rather than recolouring the existing one.
     */
    public final void setBlockColor(int value) {
        this.blockColor = value;
        int i = value;
        setBgColor(i);
        invalidate();
    }

    public final Drawable getMBlockIcon() {
        return this.blockIcon;
    }

    public final void setMBlockIcon(Drawable value) {
        this.blockIcon = value;
        this.iconView.setImageDrawable(this.blockIcon);
        invalidate();
    }

    public final CharSequence getMBlockTitle() {
        return this.blockTitle;
    }

    public final void setMBlockTitle(CharSequence value) {
        this.blockTitle = value;
        this.titleView.setText(this.blockTitle);
        invalidate();
    }

    public final CharSequence getMBlockSubtitle() {
        return this.blockSubtitle;
    }

    public final void setMBlockSubtitle(CharSequence value) {
        this.blockSubtitle = value;
        this.subtitleView.setText(this.blockSubtitle);
        invalidate();
    }

    /**
     * Example: 0xFF336699 gives a pressed colour of argb(204, 0x33, 0x66, 0x99) and a normal
     * colour of 0xFF336699. Both shapes use an 8dp corner radius converted through dpToPx.
     */
    private final void setBgColor(int colorValue) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        // (int) (255 * 0.8F) is 204. The incoming alpha byte is discarded here but kept for the
        // unpressed state.
        gradientDrawable1.setColor(Color.argb((int) (255 * 0.8F), colorValue >> 16 & 255, colorValue >> 8 & 255, colorValue & 255));
        float f1 = 8;

        AppVersion appVersion = AppVersion.INSTANCE;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        gradientDrawable1.setCornerRadius(appVersion.dpToPx(context, f1));
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(colorValue);
        float f2 = 8;

        AppVersion appVersion2 = AppVersion.INSTANCE;
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        gradientDrawable2.setCornerRadius(appVersion2.dpToPx(context2, f2));
        // Order matters: StateListDrawable uses the first state set that matches, and the empty
        // set matches every state, so it must be added last.
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, (Drawable) gradientDrawable1);
        stateListDrawable.addState(new int[0], (Drawable) gradientDrawable2);
        setBackground((Drawable) stateListDrawable);
    }

    public MainBlockView(Context context) {
        // Mask 6 makes attrs null and the style attribute 0.
        this(context, null, 0, 6, null);
    }

    public MainBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.blockColor = -16777216;
        View.inflate(context, R.layout.f0, (ViewGroup) this);

        View view = findViewById(R.id.iv);

        // Throws if the layout lacks the id, so a layout change that drops a child view fails here
        // at construction.
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.img_block_icon)");
        this.iconView = (ImageView) view;

        View view2 = findViewById(R.id.vf);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(R.id.text_block_title)");
        this.titleView = (TextView) view2;


        View view3 = findViewById(R.id.ve);


        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(R.id.text_block_subtitle)");
        this.subtitleView = (TextView) view3;
        // When attrs is null, every read falls back to its default: black for the colour, and null
        // for the icon and both texts.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MainBlockView);
        // The indexes follow the styleable array: 0 is colour, 1 is icon, 3 is title and 2 is
        // subtitle. The child views must be bound before these setters run, because each setter
        // writes into them.
        setBlockColor(typedArray.getColor(0, -16777216));
        setMBlockIcon(typedArray.getDrawable(1));
        setMBlockTitle(typedArray.getText(3));
        setMBlockSubtitle(typedArray.getText(2));
        // Recycled only after all four reads; reading from the array after this is not allowed.
        typedArray.recycle();
    }

    public MainBlockView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and replaces the style attribute with 0.
        this(context, attrs, 0, 4, null);
    }

}
