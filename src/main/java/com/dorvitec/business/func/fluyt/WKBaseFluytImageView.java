package com.dorvitec.business.func.fluyt;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.ads.Preconditions;
import app.ads.SecureStrings;

public final class WKBaseFluytImageView extends ImageView {

    public WKBaseFluytImageView(Context context) {
        super(context);
        Preconditions.checkParameterIsNotNull(context, SecureStrings.decryptString(""));
    }

    public WKBaseFluytImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Preconditions.checkParameterIsNotNull(context, SecureStrings.decryptString(""));
    }

    public WKBaseFluytImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Preconditions.checkParameterIsNotNull(context, SecureStrings.decryptString(""));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Preconditions.checkParameterIsNotNull(canvas, SecureStrings.decryptString(""));

        try {
            super.onDraw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
