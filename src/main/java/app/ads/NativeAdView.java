/*
 * Inflates an ad layout once in the constructor, using the context from AppHolder, and returns its
 * child views through the AspectRatioProvider getters. Each getter looks its view up by id on
 * every call rather than caching it.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.media.R;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdView implements AspectRatioProvider {

    private final View adRoot;
    private final float aspectRatio;

    public NativeAdView(@LayoutRes int layoutResId, float aspectRatio) {
        this.aspectRatio = aspectRatio;
        // With a null parent, the layout_ parameters of the layout's root are not applied until a
        // container adds the view.
        View view = LayoutInflater.from(AppHolder.INSTANCE.getContext()).inflate(layoutResId, null);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(wwkk\u2026p()).inflate(resId, null)");
        this.adRoot = view;
    }

    @Override
    public View getStoreView() {
        return this.adRoot;
    }

    @Override
    public View getAdChoicesView() {
        // This id and the one in getPriceView come from the imported androidx.media R class; the
        // other getters use the app package's R. Without a check, these first getters can return
        // null.
        return adRoot.findViewById(R.id.title);
    }

    @Override
    public View getPriceView() {
        return adRoot.findViewById(R.id.icon);
    }

    @Override
    public View getCallToActionView() {
        return adRoot.findViewById(pro.health.steptracker.pedometer.free.R.id.by);
    }

    @Override
    public View getBodyView() {
        return adRoot.findViewById(pro.health.steptracker.pedometer.free.R.id.fe);
    }

    @Override
    public View getHeadlineView() {
        return adRoot.findViewById(pro.health.steptracker.pedometer.free.R.id.f1);
    }

    @Override
    public View getAdvertiserView() {
        // The views from here on are checked with Intrinsics.checkNotNullExpressionValue, so
        // the layout must provide them.
        View view = this.adRoot.findViewById(pro.health.steptracker.pedometer.free.R.id.bb);
        Intrinsics.checkNotNullExpressionValue(view, "adRoot.findViewById(R.id.ad_choice)");
        return view;
    }

    @Override
    public View getRatingView() {
        View view = this.adRoot.findViewById(pro.health.steptracker.pedometer.free.R.id.ut);
        Intrinsics.checkNotNullExpressionValue(view, "adRoot.findViewById(R.id.tag)");
        return view;
    }

    @Override
    public ImageView getImageView() {
        // The cast throws ClassCastException if the layout puts a view other than an ImageView
        // under this id; the same holds for getIconView.
        View view = this.adRoot.findViewById(pro.health.steptracker.pedometer.free.R.id.pg);
        Intrinsics.checkNotNullExpressionValue(view, "adRoot.findViewById(R.id.opt_out_icon)");
        return (ImageView)view;
    }

    @Override
    public ImageView getIconView() {
        View view = this.adRoot.findViewById(pro.health.steptracker.pedometer.free.R.id.h1);
        Intrinsics.checkNotNullExpressionValue(view, "adRoot.findViewById(R.id.flurry_brand_logo)");
        return (ImageView)view;
    }

    @Override
    public float getAspectRatio() {
        // Returns the ratio given to the constructor, unchanged.
        return aspectRatio;
    }
}
