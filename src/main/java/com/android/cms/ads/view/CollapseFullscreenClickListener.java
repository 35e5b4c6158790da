/*
 * Handles taps on the controller's collapse-fullscreen icon. A tap wraps this listener, the view
 * and a join point into a task for AspectManager. The static onClick carries the effect: it
 * reports fullscreen off, then restores the expand icon.
 */
package com.android.cms.ads.view;

import android.view.View;

import app.ads.AspectManager;
import app.ads.CollapseFullscreenTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StringDecryptor;

public class CollapseFullscreenClickListener implements View.OnClickListener {
    private static JoinPoint.JoinPointSignature joinPoint = null;
    final AdsMediaController controller;

    static {
        // Runs once when the class loads, so the shared signature exists before any instance
        // handles a click.
        initJoinPoints();
    }

    CollapseFullscreenClickListener(AdsMediaController c) {
        this.controller = c;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("", CollapseFullscreenClickListener.class);
        joinPoint = factory.createStaticPart(StringDecryptor.decryptString(""),
                factory.createSignature(StringDecryptor.decryptString(""),
                        StringDecryptor.decryptString(""),
                        StringDecryptor.decryptString(""),
                        StringDecryptor.decryptString(""),
                        StringDecryptor.decryptString(""),
                        "",
                        StringDecryptor.decryptString("")),
                0
        );
    }

    public static final void onClick(CollapseFullscreenClickListener fullscreenControlListener, View view, JoinPoint joinPoint) {
        // The listener is notified even when setFullscreen then does nothing because fullscreen is
        // disabled on the controller.
        if (fullscreenControlListener.controller.listener != null) {
            fullscreenControlListener.controller.listener.onFullscreenChanged(false);
        }
        fullscreenControlListener.controller.setFullscreen(false);
    }

    @Override
    public void onClick(View view) {
        // Does no UI work itself; it passes the same three values the static onClick takes to
        // AspectManager.hookViewClick.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(this.joinPoint, this, this, view);
        AspectManager.getInstance().hookViewClick(new CollapseFullscreenTask(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
