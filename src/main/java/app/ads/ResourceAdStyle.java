/*
 * Supplies a fixed set of colors and drawables for an ad style, one getter per state, all read
 * from the Resources of the given context. Each call looks the value up again. States without a
 * resource return 0 for a color or null for a drawable, and tinting is reported as off.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

import static app.ads.StringDecoder.decryptString;

/**
 * 资源(类型的)适配
 */
public final class ResourceAdStyle implements ResourceSet {

    private final Resources resources;

    /**
     * The context is used only to reach its Resources; the Resources object is kept, but the
     * context itself is not stored.
     */
    public ResourceAdStyle(Context context) {
        Intrinsics.checkNotNullParameter(context, decryptString(""));
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, decryptString(""));
        this.resources = resources;
    }

    @Override
    public int getSelectedColor() {
        return resources.getColor(R.color.material_tag_text_color);
    }

    @Override
    public boolean isTinted() {
        return false;
    }

    @Override
    public int getFocusedColor() {
        return resources.getColor(R.color.white_ad_text_color);
    }

    @Override
    public int getDisabledColor() {
        return resources.getColor(R.color.white_ad_cta_color);
    }

    @Override
    public int getNormalColor() {
        // Returns a plain 0 instead of looking up a resource color.
        return 0;
    }

    @Override
    public int getPressedColor() {
        return resources.getColor(R.color.white_ad_description_color);
    }

    @Override
    public Drawable getPressedDrawable() {
        return resources.getDrawable(R.drawable.white_material_bg);
    }

    @Override
    public Drawable getNormalDrawable() {
        return resources.getDrawable(R.drawable.white_material_cta_bg);
    }

    @Override
    public Drawable getDisabledDrawable() {
        // No drawable for this state, so callers must handle null.
        return null;
    }

    @Override
    public Drawable getFocusedDrawable() {
        return null;
    }

    @Override
    public Drawable getSelectedDrawable() {
        return resources.getDrawable(R.drawable.material_tag_bg);
    }
}
