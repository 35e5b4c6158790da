/*
 * Supplies the views of a native ad template by inflating one layout from AppHolder's context at
 * construction and handing out its children through AspectRatioProvider. Each getter looks up a
 * fixed id in that single root on every call, so all returned views belong to one tree, and the
 * store view is the root itself. The aspect ratio is a fixed 1.2.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import kotlin.jvm.internal.Intrinsics;

public final class TemplateNativeView implements AspectRatioProvider {
    private final View rootView;

    public TemplateNativeView() {
        // Inflated with no parent, so the root stays detached until a caller adds it to a
        // container.
        View inflate = LayoutInflater.from((Context) AppHolder.INSTANCE.getContext()).inflate(R.layout.template_wkbase_enter_skip_native, null);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecryptor.decryptString(""));
        this.rootView = inflate;
    }

    @Override
    public float getAspectRatio() {
        return 1.2f;
    }

    @Override
    public View getStoreView() {
        return this.rootView;
    }

    @Override
    public View getAdChoicesView() {
        // Ids are used as the code states rather than as the getter names suggest: here the view
        // with id title comes back. Each lookup fails with an exception when the id is absent from
        // the layout.
        View findViewById = this.rootView.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecryptor.decryptString(""));
        return findViewById;
    }

    @Override
    public ImageView getIconView() {
        // Cast before the null check, so a view under this id that is not an ImageView throws
        // ClassCastException.
        ImageView findViewById = (ImageView) this.rootView.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecryptor.decryptString(""));
        return findViewById;
    }

    @Override
    public View getCallToActionView() {
        View findViewById = this.rootView.findViewById(R.id.banner);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecryptor.decryptString(""));
        return findViewById;
    }

    @Override
    public View getBodyView() {
        View findViewById = this.rootView.findViewById(R.id.description);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecryptor.decryptString(""));
        return findViewById;
    }

    @Override
    public View getHeadlineView() {
        // The headline getter returns the view with id cta.
        View findViewById = this.rootView.findViewById(R.id.cta);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecryptor.decryptString(""));
        return findViewById;
    }

    @Override
    public View getAdvertiserView() {
        View findViewById = this.rootView.findViewById(R.id.ad_choice);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecryptor.decryptString(""));
        return findViewById;
    }

    @Override
    public View getRatingView() {
        View findViewById = this.rootView.findViewById(R.id.tag);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecryptor.decryptString(""));
        return findViewById;
    }

    @Override
    public ImageView getImageView() {
        // Cast after the null check; a layout where opt_out_view is not an ImageView throws
        // ClassCastException here, as does flurry_brand_logo in getPriceView.
        View findViewById = this.rootView.findViewById(R.id.opt_out_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecryptor.decryptString(""));
        return (ImageView) findViewById;
    }

    @Override
    public ImageView getPriceView() {
        View findViewById = this.rootView.findViewById(R.id.flurry_brand_logo);
        Intrinsics.checkNotNullExpressionValue(findViewById, StringDecryptor.decryptString(""));
        return (ImageView) findViewById;
    }
}
