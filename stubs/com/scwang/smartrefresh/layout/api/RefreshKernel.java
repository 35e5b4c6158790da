// Stand-in for SmartRefreshLayout's RefreshKernel (com.scwang.smartrefresh.layout): what a header or footer may ask of its layout; the app's own copy (app.ads.RefreshKernel) holds the rest.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorInt;

public interface RefreshKernel extends app.ads.RefreshKernel {
    /** Paints the layout's area behind the header or footer that asks, in this color. */
    RefreshKernel pph(@ColorInt int backgroundColor);
}
