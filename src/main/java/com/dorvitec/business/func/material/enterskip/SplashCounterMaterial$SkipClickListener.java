/*
 * Routes clicks on the splash skip button through AspectManager.hookViewClick instead of acting on
 * them directly. onClick wraps the listener, the clicked view and a join point built from the
 * static signature into a SplashCounterTask and hands it over. handleSkip takes those same three
 * values and does the skip work: it fires the outer material's completion callback and then sends
 * a tracking event. The signature is built once, when the class loads.
 */
package com.dorvitec.business.func.material.enterskip;

import android.view.View;

import app.ads.AppHolder;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.SplashCounterTask;
import app.ads.StringConstants;
import app.ads.StringDecryptor;

public final class SplashCounterMaterial$SkipClickListener implements View.OnClickListener {
    /**
     * Stays null until the static initializer runs initJoinPoint, so every onClick sees the same
     * signature.
     */
    private static JoinPoint.StaticPart signature = null;
    final SplashCounterMaterial outer;

    SplashCounterMaterial$SkipClickListener(SplashCounterMaterial material) {
        this.outer = material;
    }

    @Override
    public final void onClick(View view) {
        // The listener is passed as both the "this" and the target of the join point, and the
        // clicked view is its only argument.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(signature, this, this, (Object) view);
        AspectManager hooks = AspectManager.getInstance();
        Object[] args = new Object[]{this, view, joinPoint};
        hooks.hookViewClick((new SplashCounterTask(args)).linkClosureAndJoinPoint(69648));
    }

    public static final void handleSkip(
            SplashCounterMaterial$SkipClickListener listener, View view, JoinPoint joinPoint) {
        // The callback runs before the tracking call, so if the callback throws, no skip event is
        // sent.
        SplashCounterMaterial.notifyCallbackOf(listener.outer);
        AppHolder.INSTANCE
                .getAdTracker()
                .track(StringConstants.INSTANCE.getText35());
    }

    private static void initJoinPoint() {
        JoinPointFactory factory =
                new JoinPointFactory(
                        StringDecryptor.decryptString(""),
                        SplashCounterMaterial$SkipClickListener.class);
        String kind = StringDecryptor.decryptString("");
        String modifiers = StringDecryptor.decryptString("");
        String name = StringDecryptor.decryptString("");
        String declaringType = StringDecryptor.decryptString("");
        signature = factory.makeStaticPart(
                kind,
                factory.makeMethodSignature(
                        modifiers,
                        name,
                        declaringType,
                        StringDecryptor.decryptString(""),
                        StringDecryptor.decryptString(""),
                        "",
                        StringDecryptor.decryptString("")),
                148);
    }

    static {
        initJoinPoint();
    }
}
