package com.my.target.core.ui.views.chrome;

import android.view.View;

import app.ads.AspectManager;
import app.ads.BaseTask;
import app.ads.JoinPoint;

/**
 * Adapts the click to the task form AspectManager runs, carrying the listener, view and join point.
 */
public class OpenUrlClickClosure extends BaseTask {

    public OpenUrlClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the array built in OpenUrlClickListener.onClick: listener,
        // view, join point.
        com.my.target.core.ui.views.chrome.OpenUrlClickListener.doClick((com.my.target.core.ui.views.chrome.OpenUrlClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
