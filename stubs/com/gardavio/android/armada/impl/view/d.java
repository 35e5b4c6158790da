// Stand-in for the Flurry ads SDK's tracking frame (a shortened class name): the container its native ads track.
package com.gardavio.android.armada.impl.view;

import android.content.Context;
import android.widget.FrameLayout;

public class d extends FrameLayout {
    public d(Context context) {
        super(context);
    }

    public void setDisableSystemWindowFocus(boolean disable) {
        setFocusable(!disable);
    }
}
