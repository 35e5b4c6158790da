/*
 * Routes a url coming from a WebView. Urls with one prefix become an email intent built from the
 * parsed mailto fields. Urls lacking a second prefix go to an outside activity through an intent,
 * and the rest load in the same WebView. It returns false only when starting an outside activity
 * throws.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.net.Uri;
import android.webkit.WebView;

public class UrlHandler {
    public boolean handleUrl(WebView webView, String string, Context context) {
        Intent intent;
        // The mail prefix is checked first, so a mail url never reaches the later branches.
        if (string.startsWith(StringDecryptor.decryptString(""))) {
            MailTo mailTo = MailTo.parse(string);
            Intent intent2 = new Intent(StringDecryptor.decryptString(""));
            intent2.putExtra(StringDecryptor.decryptString(""), new String[]{mailTo.getTo()});
            intent2.putExtra(StringDecryptor.decryptString(""), mailTo.getBody());
            intent2.putExtra(StringDecryptor.decryptString(""), mailTo.getSubject());
            intent2.putExtra(StringDecryptor.decryptString(""), mailTo.getCc());
            intent2.setType(StringDecryptor.decryptString(""));
            try {
                context.startActivity(intent2);
            }
            catch (Exception exception) {
                // A failed start returns false rather than throwing to the caller.
                return false;
            }
        }
        else if (!string.startsWith(StringDecryptor.decryptString(""))) {
            intent = new Intent(StringDecryptor.decryptString(""), Uri.parse(string));
            try {
                context.startActivity(intent);
            }
            catch (Exception exception) {
                return false;
            }
        } else {
            // webView is used only in this branch, so it can be null only for urls handled by the
            // other branches.
            webView.loadUrl(string);
        }
        return true;
    }
}
