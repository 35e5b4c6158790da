package com.my.target.core.ui.views.chrome;

import android.view.View;

import app.ads.AspectManager;
import app.ads.BaseTask;
import app.ads.JoinPoint;

/**
 * Adapts the click to the task form AspectManager runs, carrying the listener, view and join point.
 */
public class CloseClickClosure extends BaseTask {

    public CloseClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the array built in CloseClickListener.onClick: listener, view,
        // join point.
        com.my.target.core.ui.views.chrome.CloseClickListener.doClick((com.my.target.core.ui.views.chrome.CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
