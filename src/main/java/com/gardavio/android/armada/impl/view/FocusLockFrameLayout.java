package com.gardavio.android.armada.impl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.ads.Decryptor;
import kotlin.jvm.internal.Intrinsics;

public final class FocusLockFrameLayout extends FrameLayout {

    private boolean disableSystemWindowFocus;

    public FocusLockFrameLayout(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
    }

    public FocusLockFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
    }

    public final void setDisableSystemWindowFocus(boolean disable) {
        disableSystemWindowFocus = disable;
    }

    @Override
    public boolean hasWindowFocus() {
        if (disableSystemWindowFocus) {
            return true;
        } else {
            return super.hasWindowFocus();
        }
    }
}
