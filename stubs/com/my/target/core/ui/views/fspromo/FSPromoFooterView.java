// Stand-in for the myTarget SDK's full-screen promo footer: a bar that opens the network's page when tapped.
package com.my.target.core.ui.views.fspromo;

import android.content.Context;
import android.widget.TextView;

public class FSPromoFooterView extends TextView {
    public FSPromoFooterView(Context context) {
        super(context);
        setOnClickListener(new FooterClickListener(this));
    }
}
