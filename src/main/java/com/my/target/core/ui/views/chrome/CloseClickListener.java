/*
 * Turns a click into a notification that a CustomWebView was closed, by calling onWebViewClosed on
 * its webViewListener. The click is not handled directly. onClick packs this listener, the clicked
 * view and a join point into a CloseClickClosure and gives it to AspectManager, which runs doClick
 * through that closure. The static join point part is built once when the class loads and is
 * reused for every click.
 */
package com.my.target.core.ui.views.chrome;

import android.view.View;

import app.ads.JoinPointFactory;
import app.ads.AspectManager;
import app.ads.JoinPoint;

final class CloseClickListener implements View.OnClickListener {
    final CustomWebView webView;

    private static JoinPoint.StaticPart joinPointField;
    private static void initJoinPoints() {
        JoinPointFactory joinpointFactory = new JoinPointFactory("CustomWebView.java", CloseClickListener.class);

        CloseClickListener.joinPointField = joinpointFactory.makeExecutionPoint(
                "method-execution",
                joinpointFactory.makeSignature(
                        "11",
                        "onClick",
                        "com.my.target.core.ui.views.chrome.CustomWebView$3",
                        "android.view.View",
                        "arg0", "", "void"), 301);
    }

    static final void doClick(com.my.target.core.ui.views.chrome.CloseClickListener listener, android.view.View view, JoinPoint joinPoint) {

        // When no webViewListener is set, a click does nothing.
        if (listener.webView.webViewListener != null) {
            listener.webView.webViewListener.onWebViewClosed();
        }
    }

    CloseClickListener(CustomWebView webView) {
        this.webView = webView;
    }

    static {
        initJoinPoints();
    }


    @Override
    public final void onClick(View view) {
        // onClick never calls doClick itself. doClick runs only when AspectManager invokes the
        // closure.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointField, this, this, view);
        // The actual click handling runs through the woven around-advice
        AspectManager.getInstance().hookViewClick(new CloseClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
    }
}
