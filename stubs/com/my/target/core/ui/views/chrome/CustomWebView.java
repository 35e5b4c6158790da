// Stand-in for the myTarget SDK's in-ad browser view: a WebView with a close button and an open-in-browser button.
package com.my.target.core.ui.views.chrome;

import android.content.Context;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

public class CustomWebView extends LinearLayout {

    public interface WebViewListener {
        void onWebViewClosed();
    }

    final WebView webView;
    WebViewListener webViewListener;

    public CustomWebView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button close = new Button(context);
        close.setText("\u2715");
        close.setOnClickListener(new CloseClickListener(this));
        Button open = new Button(context);
        open.setText("\u2197");
        open.setOnClickListener(new OpenUrlClickListener(this));
        bar.addView(close);
        bar.addView(open);
        addView(bar);
        webView = new WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
