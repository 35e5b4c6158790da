/*
 * Two static helpers for a WebView. One answers every JavaScript alert, confirm, prompt and
 * before-unload dialog by logging its message and confirming it. The other stops and pauses the
 * view.
 */
package app.ads;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public class WebViewHelper {

    /**
     * Logs JS dialog messages and confirms them without showing a dialog.
     */
    public static void disableDialogs(@NonNull WebView webView) {
        // Replaces any WebChromeClient already set on the view.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(@NonNull WebView view, @NonNull String url, @NonNull String message, @NonNull JsResult result) {
                DebugLog.log(message);
                // Returning true after confirm tells the WebView the dialog was handled, so no
                // dialog appears and the page gets a positive answer.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(@NonNull WebView view, @NonNull String url, @NonNull String message, @NonNull JsResult result) {
                DebugLog.log(message);
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsPrompt(@NonNull WebView view, @NonNull String url, @NonNull String message, @NonNull String defaultValue, @NonNull JsPromptResult result) {
                DebugLog.log(message);
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsBeforeUnload(@NonNull WebView view, @NonNull String url, @NonNull String message, @NonNull JsResult result) {
                DebugLog.log(message);
                // Confirming here lets the page unload without asking the user.
                result.confirm();
                return true;
            }
        });
    }


    public static void release(@NonNull WebView webView, boolean destroy) {
        // Loading is stopped and an empty URL loaded only when destroy is set; onPause runs in
        // both cases.
        if (destroy) {
            webView.stopLoading();
            webView.loadUrl("");
        }
        webView.onPause();
    }
}
