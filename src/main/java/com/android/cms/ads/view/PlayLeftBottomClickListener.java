/*
 * Handles taps on the bottom-left play icon, with the same effect as the center play icon. A tap
 * wraps this listener, the view and a join point into a task for AspectManager. The static onClick
 * requests playback start through the controller.
 */
package com.android.cms.ads.view;

import android.view.View;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StringDecryptor;
import app.ads.ViewTask;

public class PlayLeftBottomClickListener implements View.OnClickListener {
    private static JoinPoint.JoinPointSignature joinPoint = null;
    final AdsMediaController controller;

    static {
        // Runs once at class load, so the shared signature is ready before any instance exists.
        initJoinPoints();
    }

    PlayLeftBottomClickListener(AdsMediaController c) {
        this.controller = c;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("", PlayLeftBottomClickListener.class);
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

    public static final void onClick(PlayLeftBottomClickListener playLeftBottomClickListener, View view, JoinPoint joinPoint) {
        // Same path as the center play icon: requestPlay notifies the listener and leaves the
        // icons for setState to change.
        playLeftBottomClickListener.controller.requestPlay();
    }

    @Override
    public void onClick(View view) {
        // Does no UI work itself; it passes the same three values the static onClick takes to
        // AspectManager.hookViewClick.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(this.joinPoint, this, this, view);
        AspectManager.getInstance().hookViewClick(new ViewTask(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
