/*
 * Supplies a fixed set of per-state colors and backgrounds for a ResourceSet consumer, taken from
 * one Resources read at construction. Focused and pressed share a color resource, and disabled
 * uses another. Selected and normal return the literal ints -1 and 0, which as ARGB are opaque
 * white and fully transparent. Pressed builds a new TriangleBackgroundDrawable on every call,
 * selected and normal load resource drawables, focused and disabled are null, and isTinted is
 * false.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeResources
implements ResourceSet {
    private final Resources resources;

    public ThemeResources(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringDecryptor.decryptString(""));
        this.resources = resources;
    }

    @Override
    public int getFocusedColor() {
        return this.resources.getColor(R.color.full_screen_dark_text_color);
    }

    @Override
    public int getDisabledColor() {
        return this.resources.getColor(R.color.full_screen_light_text_color);
    }

    @Override
    public int getPressedColor() {
        return this.resources.getColor(R.color.full_screen_dark_text_color);
    }

    @Override
    public int getSelectedColor() {
        return -1;
    }

    @Override
    public int getNormalColor() {
        return 0;
    }

    @Override
    public boolean isTinted() {
        return false;
    }

    @Override
    public Drawable getPressedDrawable() {
        return new TriangleBackgroundDrawable();
    }

    @Override
    public Drawable getFocusedDrawable() {
        return null;
    }

    @Override
    public Drawable getDisabledDrawable() {
        return null;
    }

    @Override
    public Drawable getSelectedDrawable() {
        return this.resources.getDrawable(R.drawable.material_tag_bg);
    }

    @Override
    public Drawable getNormalDrawable() {
        return this.resources.getDrawable(R.drawable.full_screen_4_cta_bg);
    }
}
