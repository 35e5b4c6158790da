/*
 * Handles taps on the bottom-left pause icon, with the same effect as the center pause icon. A tap
 * wraps this listener, the view and a join point into a task for AspectManager. The static onClick
 * requests a pause through the controller.
 */
package com.android.cms.ads.view;

import android.view.View;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StringDecryptor;
import app.ads.ViewBindTask;

public class PauseLeftBottomClickListener implements View.OnClickListener {
    private static JoinPoint.JoinPointSignature joinPoint = null;
    final AdsMediaController controller;

    static {
        // Runs once at class load, so the shared signature exists before any instance handles a
        // click.
        initJoinPoints();
    }

    PauseLeftBottomClickListener(AdsMediaController c) {
        this.controller = c;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("", PauseLeftBottomClickListener.class);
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

    public static final void onClick(PauseLeftBottomClickListener playLeftBottomClickListener, View view, JoinPoint joinPoint) {
        // Same path as the center pause icon: requestPause notifies the listener and leaves the
        // icons for setState to change.
        playLeftBottomClickListener.controller.requestPause();
    }

    @Override
    public void onClick(View view) {
        // Does no UI work itself; it passes the same three values the static onClick takes to
        // AspectManager.hookViewClick.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(this.joinPoint, this, this, view);
        AspectManager.getInstance().hookViewClick(new ViewBindTask(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
