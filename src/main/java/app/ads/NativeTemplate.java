package app.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardavio.android.armada.core.ArmadaMdView;
import com.gardavio.android.armada.shimmer.ArmadaGleamView;

import pro.health.steptracker.pedometer.free.R;

/**
 * The native ad templates, looked up by the layout name an embedded ad asks for
 * (ArmadaView.bindEmbeddedAd); AdHelper.loadNativeAd defaults to the large-icon one.
 */
public enum NativeTemplate implements AdMarker2, AdViewBinder {
    full_v7_with_large_icon("full_v7_with_large_icon");

    private final String templateName;

    NativeTemplate(String templateName) {
        this.templateName = templateName;
    }

    public final String getTemplateName() {
        return templateName;
    }

    /** The views of the template's layout, as ArmadaView binds an ad into them. */
    @Override
    public int getLayoutId() {
        return R.layout.armada_native_large_icon;
    }

    @Override
    public TextView getTitleView(View view) {
        return view.findViewById(R.id.title);
    }

    @Override
    public TextView getDescriptionView(View view) {
        return view.findViewById(R.id.description);
    }

    @Override
    public ArmadaMdView getMediaView(View view) {
        return view.findViewById(R.id.banner);
    }

    @Override
    public TextView getCTATextView(View view) {
        return view.findViewById(R.id.cta);
    }

    @Override
    public TextView getAdTagView(View view) {
        return view.findViewById(R.id.tag);
    }

    /** The media slot's width over height. */
    @Override
    public float getMediaWidthHeightRatio() {
        return 1.91f;
    }

    @Override
    public ImageView getIconView(View view) {
        return view.findViewById(R.id.icon);
    }

    /** Media close to the slot's shape fills it (cropped); other media is fitted inside it. */
    @Override
    public void applyMediaFitType(View view, float ratio) {
        ArmadaMdView media = getMediaView(view);
        if (media != null) {
            media.setFitType(Math.abs(ratio - getMediaWidthHeightRatio()) < 0.5f ? 1 : 2);
        }
    }

    @Override
    public ArmadaGleamView getShimmerView(View view) {
        return view.findViewById(R.id.cta_shimmer);
    }

    @Override
    public View getTitleBar(View view) {
        return view.findViewById(R.id.title_bar);
    }

    @Override
    public TextView getCTAView(View view) {
        return view.findViewById(R.id.cta);
    }

    @Override
    public ImageView getOptIconView(View view) {
        return view.findViewById(R.id.opt_out_view);
    }

    @Override
    public ImageView getFlurryBrandLogo(View view) {
        return view.findViewById(R.id.flurry_brand_logo);
    }

    @Override
    public View getAdChoiceView(View view) {
        return view.findViewById(R.id.ad_choice);
    }
}
