/*
 * Handles taps on the center play icon. A tap wraps this listener, the view and a join point into
 * a task for AspectManager. The static onClick asks the controller to request playback start and
 * changes no icons.
 */
package com.android.cms.ads.view;

import android.view.View;

import app.ads.AdViewClickTask;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StringDecryptor;

public class PlayClickListener implements View.OnClickListener {
    private static JoinPoint.JoinPointSignature joinPoint = null;
    final AdsMediaController controller;

    static {
        // Runs once at class load, so every instance shares one signature, built before any click.
        initJoinPoints();
    }

    PlayClickListener(AdsMediaController c) {
        this.controller = c;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("", PlayClickListener.class);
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

    public static final void onClick(PlayClickListener playClickListener, View view, JoinPoint joinPoint) {
        // requestPlay reports onStartRequested to the listener; the icons switch only when
        // setState(PLAYING) arrives.
        playClickListener.controller.requestPlay();
    }

    @Override
    public void onClick(View view) {
        // Does no UI work itself; it passes the same three values the static onClick takes to
        // AspectManager.hookViewClick.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(this.joinPoint, this, this, view);
        AspectManager.getInstance().hookViewClick(new AdViewClickTask(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
