/*
 * Home-screen card widget that inflates its layout and fills title, description, icon, background
 * and an optional tag from XML attributes read once in the constructor. Afterwards each setter
 * stores its value in a field and pushes it to the matching child view; progress is scaled to the
 * progress bar's maximum. The fields reflect only setter calls, not the XML values, so each getter
 * returns its default until its setter runs.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.StringUtils;

import health.steptracker.pedometer.free.widget.tv.MontserratMediumTextView;
import health.steptracker.pedometer.free.widget.tv.MontserratSemiBoldTextView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeCardItemView extends FrameLayout {

    // 卡片标题
    private String title;

    // 卡片描述
    private String desc;

    // 卡片背景
    private int bgRes;

    // 卡片icon
    private int iconRes;

    // 卡片进度
    private float progress;

    public HomeCardItemView(Context context) {
        // Mask 6 marks both attributeSet and defStyle as omitted, giving null and 0.
        this(context, null, 0, 6, null);
    }

    public HomeCardItemView(Context context, AttributeSet attributeSet) {
        // Mask 4 replaces only defStyle, with 0.
        this(context, attributeSet, 0, 4, null);
    }

    public HomeCardItemView(Context context, AttributeSet attributeSet, int defStyle, int i, DefaultConstructorMarker constructorMarker) {
        // Bit 2 substitutes a null AttributeSet and bit 4 a zero defStyle; for example, mask 6
        // yields (ctx, null, 0).
        this(context, (i & 2) != 0 ? (AttributeSet) null : attributeSet, (i & 4) != 0 ? 0 : defStyle);
    }

    public HomeCardItemView(Context ctx, AttributeSet attributeSet, int defStyle) {
        super(ctx, attributeSet, defStyle);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Inflated before any findCachedView call so that the child ids resolve.
        View.inflate(getContext(), R.layout.i2, this);
        // Indices below are applied as follows: 4 to the title, 1 to the description, 2 to the
        // icon, 0 to the background and 3 to the tag. Absent resource ids fall back to 0.
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.HomeCardItemView);
        MontserratSemiBoldTextView montserratSemiBoldTextView = (MontserratSemiBoldTextView) findCachedView(R.id.tv_card_title);
        Intrinsics.checkNotNullExpressionValue(montserratSemiBoldTextView, "tv_card_title");
        montserratSemiBoldTextView.setText(obtainStyledAttributes.getText(4));

        MontserratMediumTextView montserratMediumTextView = (MontserratMediumTextView) findCachedView(R.id.tv_card_desc);
        Intrinsics.checkNotNullExpressionValue(montserratMediumTextView, "tv_card_desc");
        montserratMediumTextView.setText(obtainStyledAttributes.getText(1));

        ((ImageView) findCachedView(R.id.iv_icon)).setImageResource(obtainStyledAttributes.getResourceId(2, 0));

        ((ConstraintLayout) findCachedView(R.id.v_container)).setBackgroundResource(obtainStyledAttributes.getResourceId(0, 0));

        // A null or empty tag hides tv_tag; any other text shows it and sets the text, so the tag
        // is optional in XML.
        CharSequence text = obtainStyledAttributes.getText(3);
        if ((text == null || StringUtils.isEmpty(text))) {
            TextView textView = (TextView) findCachedView(R.id.tv_tag);
            Intrinsics.checkNotNullExpressionValue(textView, "tv_tag");
            textView.setVisibility(View.GONE);
        } else {
            TextView tvTag = (TextView) findCachedView(R.id.tv_tag);
            Intrinsics.checkNotNullExpressionValue(tvTag, "tv_tag");
            tvTag.setVisibility(View.VISIBLE);

            TextView tvTag2 = (TextView) findCachedView(R.id.tv_tag);
            Intrinsics.checkNotNullExpressionValue(tvTag2, "tv_tag");
            tvTag2.setText(text);
        }
        // Recycled only after every attribute read above, since the TypedArray must not be used
        // once it is returned to the pool.
        obtainStyledAttributes.recycle();
    }

    /**
     * Null until setTitle runs, even when the XML supplied a title.
     */
    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        this.title = str;
        MontserratSemiBoldTextView montserratSemiBoldTextView = (MontserratSemiBoldTextView) findCachedView(R.id.tv_card_title);
        Intrinsics.checkNotNullExpressionValue(montserratSemiBoldTextView, "tv_card_title");
        montserratSemiBoldTextView.setText(str);
    }

    public final String getDesc() {
        return this.desc;
    }

    public final void setDesc(String str) {
        this.desc = str;
        MontserratMediumTextView montserratMediumTextView = (MontserratMediumTextView) findCachedView(R.id.tv_card_desc);
        Intrinsics.checkNotNullExpressionValue(montserratMediumTextView, "tv_card_desc");
        montserratMediumTextView.setText(str);
    }

    public final int getBgRes() {
        return this.bgRes;
    }

    /**
     * A value of 0 is stored and passed to setBackgroundResource, which removes the background.
     */
    public final void setBgRes(int i) {
        this.bgRes = i;
        ((ConstraintLayout) findCachedView(R.id.v_container)).setBackgroundResource(i);
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    /**
     * Defaults to 0 until set, regardless of the icon supplied in XML.
     */
    public final void setIconRes(int i) {
        this.iconRes = i;
        ((ImageView) findCachedView(R.id.iv_icon)).setImageResource(i);
    }

    public final float getProgress() {
        return this.progress;
    }

    /**
     * Treats the value as a fraction of the bar's range and truncates the product: with max 100,
     * 0.456 gives 45.
     */
    public final void setProgress(float f) {
        this.progress = f;
        ProgressBar progressBar = (ProgressBar) findCachedView(R.id.pb_home_card);
        Intrinsics.checkNotNullExpressionValue(progressBar, "pb_home_card");
        ProgressBar progressBar2 = (ProgressBar) findCachedView(R.id.pb_home_card);
        Intrinsics.checkNotNullExpressionValue(progressBar2, "pb_home_card");
        progressBar.setProgress((int) (progressBar2.getMax() * this.progress));
    }

    private HashMap viewCache;

    /**
     * Same lazy cache pattern as the other views, searching this view's children; entries are
     * never removed.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
