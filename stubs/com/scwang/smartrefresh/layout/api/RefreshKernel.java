// Stand-in for SmartRefreshLayout's RefreshKernel (com.scwang.smartrefresh.layout): what a header or footer may ask of its layout.
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.ColorInt;

public interface RefreshKernel {
    /** Paints the layout's area behind the header or footer that asks, in this color. */
    RefreshKernel pph(@ColorInt int backgroundColor);
}
