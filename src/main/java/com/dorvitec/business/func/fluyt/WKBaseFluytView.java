package com.dorvitec.business.func.fluyt;

import android.content.Context;
import android.util.AttributeSet;

import com.gardavio.android.armada.compat.ArmadaViewCompat;

import app.ads.PaddingMarginApplier;
import app.ads.Preconditions;
import app.ads.SecureStrings;

public final class WKBaseFluytView extends ArmadaViewCompat {
    private PaddingMarginApplier borderDelegate;

    public final PaddingMarginApplier getBorderDelegate() {
        if (borderDelegate == null) {
            borderDelegate = new PaddingMarginApplier();
        }
        PaddingMarginApplier paddingMarginApplier = borderDelegate;
        if (paddingMarginApplier == null) {
            Preconditions.throwNpe();
        }
        return paddingMarginApplier;
    }

    public WKBaseFluytView(Context context) {
        super(context);
        Preconditions.checkParameterIsNotNull(context, SecureStrings.decryptString(""));
    }

    public WKBaseFluytView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Preconditions.checkParameterIsNotNull(context, SecureStrings.decryptString(""));
        Preconditions.checkParameterIsNotNull(attributeSet, SecureStrings.decryptString(""));
    }

    public WKBaseFluytView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Preconditions.checkParameterIsNotNull(context, SecureStrings.decryptString(""));
        Preconditions.checkParameterIsNotNull(attributeSet, SecureStrings.decryptString(""));
    }

}
