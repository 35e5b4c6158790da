// Stand-in for AppLovin's mediation debugger AdControlButton: a button whose woven click body (ppp) tells its listener.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.aspectj.lang.JoinPoint;

public class AdControlButton extends FrameLayout implements View.OnClickListener {
    public interface OnClickListener {
        void onClick(AdControlButton button);
    }

    private OnClickListener listener;

    public AdControlButton(Context context) {
        super(context);
        super.setOnClickListener(this);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        ppp(this, view, null);
    }

    /** The click body the click advice proceeds to. */
    public static void ppp(AdControlButton button, View view, JoinPoint joinPoint) {
        if (button.listener != null) {
            button.listener.onClick(button);
        }
    }
}
