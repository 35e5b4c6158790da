/*
 * A two-option unit toggle: it inflates a layout into this RelativeLayout, wires a click listener
 * on the lv_unit_change_bg row, and redraws the two labels tv_unit_left and tv_unit_right from two
 * flags. metricUnit chooses which pair of label strings is shown, and leftSelected chooses which
 * label gets which background and text colour. UnitChangeClickListener, attached to the row, holds
 * the toggle: it flips leftSelected through the static access methods, calls updateState with the
 * current metricUnit, then passes the new leftSelected value to onUnitChange if one is set. Child
 * views are found through a per-instance id cache, so inflation must finish before any lookup.
 */
package health.steptracker.pedometer.free.stature.view.widget;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import kotlin.jvm.functions.Function1;

import health.steptracker.pedometer.free.widget.tv.MontserratMediumTextView;

import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StatureUnitChangeView extends RelativeLayout {
    /**
     * Map from view id to the view found for it; created lazily on the first call to
     * _$_findCachedViewById.
     */
    private HashMap _$_findViewCache;
    /**
     * Which of the two labels gets the left-selected styling in updateState; starts true and is
     * flipped by UnitChangeClickListener through the access methods.
     */
    private boolean leftSelected;
    /**
     * Chooses between the two pairs of label strings; starts true, and only updateState changes it
     * because no accessor writes it.
     */
    private boolean metricUnit;
    /**
     * Callback given the new leftSelected value after a toggle; it may stay null, and the listener
     * then skips it.
     */
    private Function1<? super Boolean, Unit> onUnitChange;

    /**
     * Constructor used for layout inflation; it passes mask 4 so the defaulting constructor
     * replaces the style attribute with 0.
     */
    public StatureUnitChangeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    /**
     * Both flags are set before inflation, and listeners are attached only after inflateView
     * because initListeners looks up lv_unit_change_bg among the inflated children. The labels
     * keep their layout text until updateState is first called.
     */
    public StatureUnitChangeView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.metricUnit = true;
        this.leftSelected = true;
        inflateView(context);
        initListeners();
    }

    /**
     * Bit 4 of i2 marks the third argument as defaulted. From the two-argument constructor, 4 & 4
     * = 4, which is non-zero, so i becomes 0.
     */
    public /* synthetic */ StatureUnitChangeView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker constructorMarker) {
        this(context, attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final Function1<Boolean, Unit> getOnUnitChange() {
        return (Function1<Boolean, Unit>) this.onUnitChange;
    }

    private final void inflateView(Context context) {
        // Passing this as the root attaches the layout's children directly under this view.
        LayoutInflater.from(context).inflate(R.layout.ia, (ViewGroup) this);
    }

    private final void initListeners() {
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.lv_unit_change_bg);
        // If the layout has no such row, the view still builds but nothing reacts to clicks.
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new UnitChangeClickListener(this));
        }
    }

    public final void setOnUnitChange(Function1<? super Boolean, Unit> function1) {
        this.onUnitChange = function1;
    }

    /**
     * Stores both flags, then sets label text from metricUnit and styling from leftSelected, and
     * the two choices are independent. For example, updateState(false, true) shows the w7 and w6
     * labels, with the left label on gf and grey text and the right label on gh and white text.
     * Every lookup tolerates a missing view.
     */
    public final void updateState(boolean metricUnit, boolean leftSelected) {
        this.metricUnit = metricUnit;
        this.leftSelected = leftSelected;
        if (this.metricUnit) {
            MontserratMediumTextView montserratMediumTextView = (MontserratMediumTextView) _$_findCachedViewById(R.id.tv_unit_left);
            if (montserratMediumTextView != null) {
                montserratMediumTextView.setText(getContext().getString(R.string.w_));
            }
            MontserratMediumTextView montserratMediumTextView2 = (MontserratMediumTextView) _$_findCachedViewById(R.id.tv_unit_right);
            if (montserratMediumTextView2 != null) {
                montserratMediumTextView2.setText(getContext().getString(R.string.w9));
            }
        } else {
            MontserratMediumTextView montserratMediumTextView3 = (MontserratMediumTextView) _$_findCachedViewById(R.id.tv_unit_left);
            if (montserratMediumTextView3 != null) {
                montserratMediumTextView3.setText(getContext().getString(R.string.w7));
            }
            MontserratMediumTextView montserratMediumTextView4 = (MontserratMediumTextView) _$_findCachedViewById(R.id.tv_unit_right);
            if (montserratMediumTextView4 != null) {
                montserratMediumTextView4.setText(getContext().getString(R.string.w6));
            }
        }
        // Left selected: the left label gets gf with #999999 text and the right gets gh with
        // #FFFFFF text. The returns skip the branch below.
        if (this.leftSelected) {
            MontserratMediumTextView montserratMediumTextView5 = (MontserratMediumTextView) _$_findCachedViewById(R.id.tv_unit_left);
            if (montserratMediumTextView5 != null) {
                montserratMediumTextView5.setBackgroundResource(R.drawable.gf);
            }
            MontserratMediumTextView montserratMediumTextView6 = (MontserratMediumTextView) _$_findCachedViewById(R.id.tv_unit_left);
            if (montserratMediumTextView6 != null) {
                montserratMediumTextView6.setTextColor(Color.parseColor("#999999"));
            }
            MontserratMediumTextView montserratMediumTextView7 = (MontserratMediumTextView) _$_findCachedViewById(R.id.tv_unit_right);
            if (montserratMediumTextView7 != null) {
                montserratMediumTextView7.setBackgroundResource(R.drawable.gh);
            }
            MontserratMediumTextView montserratMediumTextView8 = (MontserratMediumTextView) _$_findCachedViewById(R.id.tv_unit_right);
            if (montserratMediumTextView8 != null) {
                montserratMediumTextView8.setTextColor(Color.parseColor("#FFFFFF"));
                return;
            }
            return;
        }
        // Right selected: the colour pairing is reversed, with the left label on ge with white
        // text and the right on gg with grey text.
        MontserratMediumTextView montserratMediumTextView9 = (MontserratMediumTextView) _$_findCachedViewById(R.id.tv_unit_left);
        if (montserratMediumTextView9 != null) {
            montserratMediumTextView9.setBackgroundResource(R.drawable.ge);
        }
        MontserratMediumTextView montserratMediumTextView10 = (MontserratMediumTextView) _$_findCachedViewById(R.id.tv_unit_left);
        if (montserratMediumTextView10 != null) {
            montserratMediumTextView10.setTextColor(Color.parseColor("#FFFFFF"));
        }
        MontserratMediumTextView montserratMediumTextView11 = (MontserratMediumTextView) _$_findCachedViewById(R.id.tv_unit_right);
        if (montserratMediumTextView11 != null) {
            montserratMediumTextView11.setBackgroundResource(R.drawable.gg);
        }
        MontserratMediumTextView montserratMediumTextView12 = (MontserratMediumTextView) _$_findCachedViewById(R.id.tv_unit_right);
        if (montserratMediumTextView12 != null) {
            montserratMediumTextView12.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Returns the cached view for id i, or calls findViewById and caches the result. A null result
     * is stored too, but get then returns null, so that lookup is repeated on every later call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View viewFindViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), viewFindViewById);
            return viewFindViewById;
        }
        return view;
    }

    /**
     * These static accessors let UnitChangeClickListener read and write the private flags. There
     * is no writer for metricUnit.
     */
    public static final /* synthetic */ void access$setLeftSelected$p(StatureUnitChangeView statureUnitChangeView, boolean z) {
        statureUnitChangeView.leftSelected = z;
    }

    public static final /* synthetic */ boolean access$isLeftSelected$p(StatureUnitChangeView statureUnitChangeView) {
        return statureUnitChangeView.leftSelected;
    }

    public static final /* synthetic */ boolean access$isMetricUnit$p(StatureUnitChangeView statureUnitChangeView) {
        return statureUnitChangeView.metricUnit;
    }

}
