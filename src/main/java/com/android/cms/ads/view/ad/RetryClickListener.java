/*
 * Forwards clicks on the video ad's media controller, which VideoAdView2 attaches this listener
 * to, into an interception hook. Each click is wrapped with a join point built from one signature
 * prepared in the static initializer. The static retryLoad method, when called with a listener,
 * asks that listener's owning VideoAdView2 to report a URL with a null argument.
 */
package com.android.cms.ads.view.ad;

import android.view.View;

import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.AdViewShowTask;
import app.ads.AspectManager;
import app.ads.StringCipher;

public class RetryClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads and shared by every instance; each click's join point
     * derives from it.
     */
    private static final JoinPoint.JoinPointSignature clickJoinPoint;

    static {
        JoinPointFactory joinPointFactory = new JoinPointFactory("", RetryClickListener.class);
        clickJoinPoint = joinPointFactory.makeStaticPart(StringCipher.decryptString(""),
                joinPointFactory.makeSignature(StringCipher.decryptString(""),
                        StringCipher.decryptString(""), StringCipher.decryptString(""),
                        StringCipher.decryptString(""), StringCipher.decryptString(""), "",
                        StringCipher.decryptString("")), 0);
    }

    final VideoAdView2 owner;

    RetryClickListener(VideoAdView2 owner) {
        this.owner = owner;
    }

    public static final void retryLoad(RetryClickListener listener, View view, JoinPoint joinPoint) {
        listener.owner.reportUrl(null);
    }

    @Override
    public void onClick(View view) {
        // The listener, the clicked view and the join point travel together in one task handed to
        // the hook.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, view);
        AspectManager.getInstance().hookViewClick(
                new AdViewShowTask(new Object[]{this, view, joinPoint})
                        .linkClosureAndJoinPoint(0x11010));
    }
}
