/*
 * Handles taps on the controller's expand-to-fullscreen icon. A tap wraps this listener, the view
 * and a join point into a task for AspectManager. The static onClick carries the effect: it
 * reports fullscreen on, then swaps in the collapse icon.
 */
package com.android.cms.ads.view;

import android.view.View;

import app.ads.AdViewLoadTask;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StringDecryptor;

public class FullscreenClickListener implements View.OnClickListener {
    private static JoinPoint.JoinPointSignature joinPoint = null;
    final AdsMediaController controller;

    static {
        // Runs once at class load, so every instance shares one signature, built before any click.
        initJoinPoints();
    }

    FullscreenClickListener(AdsMediaController c) {
        this.controller = c;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("", FullscreenClickListener.class);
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

    public static final void onClick(FullscreenClickListener fullscreenControlListener, View view, JoinPoint joinPoint) {
        // The listener hears about the change first; the icon swap after it is skipped inside
        // setFullscreen if fullscreen is disabled.
        if (fullscreenControlListener.controller.listener != null) {
            fullscreenControlListener.controller.listener.onFullscreenChanged(true);
        }
        fullscreenControlListener.controller.setFullscreen(true);
    }

    @Override
    public void onClick(View view) {
        // Does no UI work itself; it passes the same three values the static onClick takes to
        // AspectManager.hookViewClick.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(this.joinPoint, this, this, view);
        AspectManager.getInstance().hookViewClick(new AdViewLoadTask(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
