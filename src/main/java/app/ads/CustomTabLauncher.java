/*
 * Opens a uri in a custom tab when BrowserPackageResolver finds a browser package and an intent is
 * given. Otherwise it falls back to the caller's FallbackLauncher, or to CustomTabHelper when
 * there is none. The returned string labels which path was taken, and on success the package name
 * is appended.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import app.components.CustomTabsActivity;

public class CustomTabLauncher {
    private static final String tag = StringDecryptor.decryptString("");

    // Opens the uri in a browser tab when possible, otherwise through the fallback or the helper
    public static String openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri, @Nullable FallbackLauncher fallbackLauncher, CustomTabHelper.Callback2 callback) {
        String packageName = BrowserPackageResolver.findBrowserPackage(context);
        if (packageName != null && customTabsIntent != null) {
            try {
                Intent intent = customTabsIntent.intent;
                intent.setPackage(packageName);
                // A non-activity context does not launch the tab directly; it starts
                // CustomTabsActivity in a new task, since starting from outside an activity
                // requires FLAG_ACTIVITY_NEW_TASK.
                if (!(context instanceof Activity)) {
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(context, CustomTabsActivity.class);
                    context.startActivity(intent);
                } else {
                    intent = customTabsIntent.intent;
                    // From an activity, an extra built from the app's own package name is added
                    // before launchUrl.
                    intent.putExtra(StringDecryptor.decryptString(""), Uri.parse(StringDecryptor.decryptString("") + context.getApplicationContext().getPackageName()));
                    customTabsIntent.launchUrl(context, uri);
                }
                return StringDecryptor.decryptString("") + packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (fallbackLauncher != null) {
            fallbackLauncher.openUri(context, uri);
            return StringDecryptor.decryptString("");
        } else {
            // With no fallback, CustomTabHelper opens its own activity, given the uri as a string
            // and the callback.
            CustomTabHelper.getInstance().openActivity(context, uri.toString(), callback);
            return StringDecryptor.decryptString("");
        }
    }

    public interface FallbackLauncher {
        void openUri(Context context, Uri uri);
    }
}
