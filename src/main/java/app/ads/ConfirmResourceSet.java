/*
 * Gives the fixed colours and drawables a ResourceSet supplies for each button state, here the
 * full-screen confirm background for the normal state and the tag background for the selected
 * state. Focused and pressed drawables are null, and tinting is off.
 */
package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmResourceSet implements ResourceSet {
    /**
     * Kept from the constructor's context so the drawables are loaded from it on each call.
     */
    private final Resources resources;

    public ConfirmResourceSet(Context context) {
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
        // A new ColorDrawable on every call, so no two callers share one instance.
        return new ColorDrawable(-1);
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
        return -1;
    }

    @Override
    public Drawable getFocusedDrawable() {
        return null;
    }

    @Override
    public int getPressedColor() {
        return -1258291201;
    }

    @Override
    public Drawable getPressedDrawable() {
        return null;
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
