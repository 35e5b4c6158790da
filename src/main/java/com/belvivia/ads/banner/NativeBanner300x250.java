package com.belvivia.ads.banner;

import android.content.Context;

import app.ads.ResourceIds2;

public class NativeBanner300x250 extends BaseNativeBanner {
    public NativeBanner300x250(Context context) {
        super(context);
    }

    @Override
    protected int removePreDrawListener() {
        return ResourceIds2.layout.__ads__native_300x250;
    }

}
