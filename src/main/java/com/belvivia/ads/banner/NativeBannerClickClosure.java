package com.belvivia.ads.banner;

import android.view.View;

import app.ads.BaseTask;
import app.ads.JoinPoint;

/**
 * Click closure of the native banner's click listener: the state holds the listener, the view and the join point.
 */
public class NativeBannerClickClosure extends BaseTask {
    public NativeBannerClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] s = this.state;
        ClickListener.handleClick((ClickListener) s[0], (View) s[1], (JoinPoint) s[2]);
        return null;
    }
}
