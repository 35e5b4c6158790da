/*
 * Relays a tap on the splash image to SplashImageAdView.bindClick by way of the aspect manager
 * rather than acting directly. A static join-point signature is built once when the class loads.
 * Each onClick packs the listener, the clicked view and a fresh join point into a SplashViewTask
 * and passes it to AspectManager.hookViewClick. onImageClicked takes those same three values and
 * forwards the ad connection's status to bindClick.
 */
package com.android.cms.ads.splash;

import android.view.View;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.SplashViewTask;
import app.ads.StringDecryptor;

public class ImageClickListener implements View.OnClickListener {

    /**
     * The owning image view. Its adData must be set before any tap, because onImageClicked reads
     * adData.connection.status through it.
     */
    final SplashImageAdView splashImageAdView;

    ImageClickListener(SplashImageAdView splashImageAdView) {
        this.splashImageAdView = splashImageAdView;
    }

    /**
     * Shared by every instance and set once by the static initializer, so onClick can use it from
     * the first tap on.
     */
    private static JoinPoint.StaticPart signature;

    static {
        initSignature();
    }

    private static void initSignature() {
        JoinPointFactory factory = new JoinPointFactory("", ImageClickListener.class);
        signature = factory.createMethodSignature(
                StringDecryptor.decryptString(""), factory.createSignature(
                        StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""),
                        StringDecryptor.decryptString(""), StringDecryptor.decryptString(""),
                        "", StringDecryptor.decryptString("")),
                0);
    }

    // Wraps the click in a join point and hands it to the aspect manager.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(signature, this, this, v);
        AspectManager aspectManager = AspectManager.getInstance();
        // The listener, view and join point go into the task in the same order as the parameters
        // of onImageClicked.
        aspectManager.hookViewClick(new SplashViewTask(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    public static final void onImageClicked(ImageClickListener splashImageAdListener, android.view.View view, JoinPoint joinPoint) {
        splashImageAdListener.splashImageAdView.bindClick(splashImageAdListener.splashImageAdView.adData.connection.status);
    }

}
