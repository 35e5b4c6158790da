/*
 * Handles clicks on the landing page's back view by passing them through an aspect hook instead of
 * acting directly. A join-point descriptor is built once when the class loads. Each click packs
 * this listener, the view and a fresh join point into a closure for the shared AspectManager, and
 * onBackClick steps the activity back.
 */
package com.android.cms.ads.activity;

import android.view.View;

import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.AspectManager;
import app.ads.ScreenClickClosure;
import app.ads.Decryptor;


public class BackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPointRef = null;
    final WebPageActivity activity;

    static {
        // Runs once per class load, so every instance and every click share the same descriptor.
        initJoinPoint();
    }

    BackClickListener(WebPageActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        JoinPointFactory pointFactory = new JoinPointFactory("", BackClickListener.class);
        clickPointRef = pointFactory.ppp(Decryptor.decryptString(""),
                pointFactory.ppp(Decryptor.decryptString(""),
                        Decryptor.decryptString(""),
                        Decryptor.decryptString(""),
                        Decryptor.decryptString(""),
                        Decryptor.decryptString(""),
                        "",
                        Decryptor.decryptString("")), 0);
    }

    // Click body, invoked through the click aspect's closure.
    public static final void onBackClick(BackClickListener backClickListener, View view, JoinPoint joinPoint) {
        backClickListener.activity.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Builds a per-click join point from the shared descriptor, this listener and the clicked
        // view.
        JoinPoint joinPoint = JoinPointFactory.ppp(clickPointRef, this, this, view);
        AspectManager aspectManager = AspectManager.getInstance();
        // The array order matches onBackClick's parameters: listener, view, join point.
        Object[] closureArgs = {this, view, joinPoint};
        aspectManager.hookViewClick(new ScreenClickClosure(closureArgs).linkClosureAndJoinPoint(69648));
    }
}
