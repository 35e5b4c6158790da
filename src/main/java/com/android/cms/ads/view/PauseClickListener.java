/*
 * Handles taps on the center pause icon. A tap wraps this listener, the view and a join point into
 * a task for AspectManager. The static onClick asks the controller to request a pause and changes
 * no icons.
 */
package com.android.cms.ads.view;

import android.view.View;

import app.ads.AdViewBindTask;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StringDecryptor;

public class PauseClickListener implements View.OnClickListener {
    private static JoinPoint.JoinPointSignature joinPoint = null;
    final AdsMediaController controller;

    static {
        // Runs once at class load, so every instance shares one signature, built before any click.
        initJoinPoints();
    }

    PauseClickListener(AdsMediaController c) {
        this.controller = c;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("", PauseClickListener.class);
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

    public static final void onClick(PauseClickListener controlListener, View view, JoinPoint joinPoint) {
        // requestPause reports onReleaseRequested to the listener; the icons stay as they are
        // until setState is called.
        controlListener.controller.requestPause();
    }

    @Override
    public void onClick(View view) {
        // Does no UI work itself; it passes the same three values the static onClick takes to
        // AspectManager.hookViewClick.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(this.joinPoint, this, this, view);
        AspectManager.getInstance().hookViewClick(new AdViewBindTask(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
