/*
 * ImageView subclass that changes only drawing: onDraw catches and prints any exception from the
 * standard ImageView draw, so one failed draw skips the rest of that image's frame instead of
 * crashing the app. Each of the three constructors passes its arguments to ImageView and then
 * rejects a null context.
 */
package com.dorvitec.business.func.fluyt;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.ads.SecureStrings;
import kotlin.jvm.internal.Intrinsics;

public final class WKBaseFluytImageView extends ImageView {

    public WKBaseFluytImageView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, SecureStrings.decryptString(""));
    }

    public WKBaseFluytImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, SecureStrings.decryptString(""));
    }

    public WKBaseFluytImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Intrinsics.checkNotNullParameter(context, SecureStrings.decryptString(""));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, SecureStrings.decryptString(""));

        // Only Exception is caught, so Errors thrown during drawing still propagate.
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
