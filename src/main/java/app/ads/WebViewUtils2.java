/*
 * Installs a WebChromeClient that answers every JavaScript alert, confirm, prompt and
 * before-unload dialog with confirm and shows no UI, so page scripts never wait on a user.
 */
package app.ads;

import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public class WebViewUtils2 {
    public static void autoConfirmJsDialogs(@NonNull WebView webView) {
        // Replaces any WebChromeClient set earlier on this WebView.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(@NonNull WebView view, @NonNull String url, @NonNull String message, @NonNull JsResult result) {
                result.confirm();
                // Returning true tells WebView that the dialog is handled, so no default dialog
                // appears.
                return true;
            }
            @Override
            public boolean onJsBeforeUnload(@NonNull WebView view, @NonNull String url, @NonNull String message, @NonNull JsResult result) {
                result.confirm();
                // Confirming lets the page unload without asking the user.
                return true;
            }
            @Override
            public boolean onJsConfirm(@NonNull WebView view, @NonNull String url, @NonNull String message, @NonNull JsResult result) {
                result.confirm();
                return true;
            }
            @Override
            public boolean onJsPrompt(@NonNull WebView view, @NonNull String url, @NonNull String message, @NonNull String defaultValue, @NonNull JsPromptResult result) {
                // The prompt is confirmed without a value being supplied.
                result.confirm();
                return true;
            }
        });
    }
}
