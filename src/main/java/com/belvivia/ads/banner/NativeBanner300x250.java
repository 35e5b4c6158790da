/*
 * A native banner that inflates the 300x250 layout and takes all other behaviour from
 * BaseNativeBanner.
 */
package com.belvivia.ads.banner;

import pro.health.steptracker.pedometer.free.R;
import android.content.Context;


public class NativeBanner300x250 extends BaseNativeBanner {
    public NativeBanner300x250(Context context) {
        super(context);
    }

    @Override
    protected int removePreDrawListener() {
        return R.layout.__ads__native_300x250;
    }

}
