/*
 * Opens an ad's click URL. Under the default landing setting, a URL starting with either of two
 * prefixes goes to an external activity. Any other case, including an exception during that
 * attempt, falls through to WebPageActivity.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.android.cms.ads.activity.WebPageActivity;

import java.util.List;

public class UrlOpener {
    public static void openUrl(String url, ClientInfo clientInfo) {
        Context context = AdSdk.getContext();

        try {
            // Matching URLs are handed to an external activity; everything else falls back to the web page
            if (clientInfo.config.landingUrl == AdConfig.Defaults.landingUrlDefault && (url.toLowerCase().startsWith(StringDecryptor.decryptString("")) || url.toLowerCase().startsWith(StringDecryptor.decryptString("")))) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(StringDecryptor.decryptString(""), uri);
                // With trackers above zero, the intent starts without first checking whether any
                // activity can handle it.
                if (clientInfo.config.trackers > 0) {
                    IntentUtils.startActivitySafely(context, intent);
                    return;
                }

                // Otherwise the first resolving activity's package is pinned on the intent. If no
                // activity resolves, control reaches the web page fallback.
                List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
                if (activities.size() > 0) {
                    intent.setPackage(activities.get(0).activityInfo.packageName);
                    IntentUtils.startActivitySafely(context, intent);
                    return;
                }
            }
        } catch (Exception e) {
            Logger5.printStackTrace(e);
        }

        // Reads clientInfo.connection for the price info, so that field must be non-null here.
        WebPageActivity.start(context, url, clientInfo.token, clientInfo.connection.priceInfo, clientInfo);
    }
}
