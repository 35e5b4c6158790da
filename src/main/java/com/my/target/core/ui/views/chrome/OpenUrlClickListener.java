/*
 * Opens the page currently loaded in a CustomWebView's inner web view, using whichever activity
 * handles a VIEW intent for that URL. As in CloseClickListener, onClick only builds a join point
 * and wraps this listener, the view and that join point in an OpenUrlClickClosure for
 * AspectManager. doClick does the work when the closure runs. The static join point part is
 * created once in the static initializer.
 */
package com.my.target.core.ui.views.chrome;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.ads.JoinPointFactory;
import app.ads.AspectManager;
import app.ads.JoinPoint;

final class OpenUrlClickListener implements View.OnClickListener {
    final CustomWebView webView;

    private static JoinPoint.StaticPart joinPointField;
    private static void initJoinPoints() {
        JoinPointFactory joinpointFactory = new JoinPointFactory("CustomWebView.java", OpenUrlClickListener.class);

        OpenUrlClickListener.joinPointField = joinpointFactory.makeExecutionPoint(
                "method-execution",
                joinpointFactory.makeSignature(
                        "11",
                        "onClick",
                        "com.my.target.core.ui.views.chrome.CustomWebView$4",
                        "android.view.View",
                        "arg0", "", "void"), 313);
    }

    static final void doClick(com.my.target.core.ui.views.chrome.OpenUrlClickListener listener, View view, JoinPoint joinPoint) {
        // getUrl returns the inner web view's current URL. TextUtils.isEmpty treats a null URL and
        // an empty URL the same way, so either one skips the launch.
        String url = listener.webView.webView.getUrl();

        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // FLAG_ACTIVITY_NEW_TASK lets the view's context start an activity
            // even when that context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no activity can handle the URI, startActivity throws ActivityNotFoundException,
            // and nothing here catches it.
            listener.webView.getContext().startActivity(intent);
        }
    }

    OpenUrlClickListener(CustomWebView webView) {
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
        AspectManager.getInstance().hookViewClick(new OpenUrlClickClosure(new Object[] { this, view, joinPoint }).linkClosureAndJoinPoint(69648));
    }
}
