/*
 * Gives the colours and drawables a ResourceSet supplies for each button state: the confirm
 * background when normal, a new solid drawable when pressed, the tag background when selected.
 * Unlike the other sets, the focused and pressed colours come from the full_screen_text_color
 * resource, read on each call.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class TextResourceSet implements ResourceSet {
    /**
     * Kept from the constructor's context; the drawables and both text colours are loaded from it.
     */
    private final Resources resources;

    public TextResourceSet(Context context) {
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        Resources res = context.getResources();
        // Throws at construction if the context has no Resources, rather than later in a getter.
        Intrinsics.checkNotNullExpressionValue(res, StringDecoder.decode(""));
        resources = res;
    }

    @Override
    public boolean isTinted() {
        return false;
    }

    @Override
    public int getDisabledColor() {
        return -1;
    }

    @Override
    public Drawable getDisabledDrawable() {
        return null;
    }

    @Override
    public int getNormalColor() {
        return 0;
    }

    @Override
    public Drawable getNormalDrawable() {
        return resources.getDrawable(R.drawable.full_screen_confirm_bg);
    }

    @Override
    public int getFocusedColor() {
        return resources.getColor(R.color.full_screen_text_color);
    }

    @Override
    public Drawable getFocusedDrawable() {
        return null;
    }

    @Override
    public int getPressedColor() {
        return resources.getColor(R.color.full_screen_text_color);
    }

    @Override
    public Drawable getPressedDrawable() {
        // A new ColorDrawable on every call, so no two callers share one instance.
        return new ColorDrawable(-1);
    }

    @Override
    public int getSelectedColor() {
        return -1;
    }

    @Override
    public Drawable getSelectedDrawable() {
        return resources.getDrawable(R.drawable.material_tag_bg);
    }
}
