// Stand-in for MoPub's BaseNativeAd.
package com.mopub.nativeads;

import android.view.View;

public abstract class BaseNativeAd {
    public abstract void prepare(View view);

    public abstract void destroy();
}
