/*
 * Routes a tap on the skip button through the aspect manager so that it ends in
 * SplashSkipAdView.closeAd. The join-point signature is built once in the static initializer. Each
 * onClick wraps the listener, the clicked view and a new join point in a SplashTask and passes it
 * to AspectManager.hookViewClick. onSkipClicked takes those same three values and closes the ad,
 * which stops the countdown and notifies the splash listener.
 */
package com.android.cms.ads.splash;

import android.view.View;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.SplashTask;
import app.ads.StringDecryptor;

public class SkipClickListener implements View.OnClickListener {

    /**
     * The view that created this listener in addSkipButton; closeAd is called on it.
     */
    final SplashSkipAdView splashSkipAdView;

    SkipClickListener(SplashSkipAdView splashSkipAdView) {
        this.splashSkipAdView = splashSkipAdView;
    }

    private static JoinPoint.StaticPart signature;

    static {
        initSignature();
    }

    private static void initSignature() {
        JoinPointFactory factory = new JoinPointFactory("", SkipClickListener.class);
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
        aspectManager.hookViewClick(new SplashTask(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    public static final void onSkipClicked(SkipClickListener splashSkipAdListener, android.view.View view, JoinPoint joinPoint) {
        // Serves image and video splash views alike, because closeAd checks the runtime type
        // itself.
        splashSkipAdListener.splashSkipAdView.closeAd();
    }

}
