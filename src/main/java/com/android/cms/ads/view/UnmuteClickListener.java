/*
 * Handles taps on the no-volume icon, turning sound on. A tap wraps this listener, the view and a
 * join point into a task for AspectManager. The static onClick carries the effect: it reports
 * volume on, then swaps the icon to the has-volume one.
 */
package com.android.cms.ads.view;

import android.view.View;

import app.ads.AspectManager;
import app.ads.BannerViewTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StringDecryptor;

public class UnmuteClickListener implements View.OnClickListener {
    private static JoinPoint.JoinPointSignature joinPoint = null;
    final AdsMediaController controller;

    static {
        // Runs once at class load, so every instance shares one signature, built before any click.
        initJoinPoints();
    }

    UnmuteClickListener(AdsMediaController c) {
        this.controller = c;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("", UnmuteClickListener.class);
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

    public static final void onClick(UnmuteClickListener unmuteClickListener, View view, JoinPoint joinPoint) {
        // The listener is notified before the icons change; with no listener set, only the icons
        // change.
        if (unmuteClickListener.controller.listener != null) {
            unmuteClickListener.controller.listener.onVolumeChanged(true);
        }
        unmuteClickListener.controller.setVolumeOn(true);
    }

    @Override
    public void onClick(View view) {
        // Does no UI work itself; it passes the same three values the static onClick takes to
        // AspectManager.hookViewClick.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(this.joinPoint, this, this, view);
        AspectManager.getInstance().hookViewClick(new BannerViewTask(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
