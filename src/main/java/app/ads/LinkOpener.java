package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Hands an ad's address to the app that handles it. */
public class LinkOpener {
    public static boolean openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}
