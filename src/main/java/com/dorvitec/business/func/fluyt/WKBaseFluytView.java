/*
 * Thin subclass of ArmadaViewCompat that adds a PaddingMarginApplier, created on first access
 * through getBorderDelegate and reused afterwards. The constructors pass their arguments to the
 * superclass and then check them: every form rejects a null context, and the two- and
 * three-argument forms also reject a null attribute set.
 */
package com.dorvitec.business.func.fluyt;

import android.content.Context;
import android.util.AttributeSet;

import com.gardavio.android.armada.compat.ArmadaViewCompat;

import app.ads.PaddingMarginApplier;
import app.ads.SecureStrings;
import kotlin.jvm.internal.Intrinsics;

public final class WKBaseFluytView extends ArmadaViewCompat {
    private PaddingMarginApplier borderDelegate;

    /**
     * The applier is created on the first call and the same instance is returned from then on;
     * there is no locking, so callers on different threads could each create one.
     */
    public final PaddingMarginApplier getBorderDelegate() {
        if (borderDelegate == null) {
            borderDelegate = new PaddingMarginApplier();
        }
        PaddingMarginApplier paddingMarginApplier = borderDelegate;
        if (paddingMarginApplier == null) {
            Intrinsics.throwNpe();
        }
        return paddingMarginApplier;
    }

    public WKBaseFluytView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, SecureStrings.decryptString(""));
    }

    /**
     * The superclass runs before the checks, so a null argument fails only after the base view has
     * been constructed.
     */
    public WKBaseFluytView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, SecureStrings.decryptString(""));
        Intrinsics.checkNotNullParameter(attributeSet, SecureStrings.decryptString(""));
    }

    public WKBaseFluytView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Intrinsics.checkNotNullParameter(context, SecureStrings.decryptString(""));
        Intrinsics.checkNotNullParameter(attributeSet, SecureStrings.decryptString(""));
    }

}
