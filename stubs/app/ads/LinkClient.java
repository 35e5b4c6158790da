// Stand-in for Firebase Dynamic Links' client: takes the deep link from the opening intent (a long link's "link" parameter, else the intent's data); there is no link service to expand short links.
package app.ads;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class LinkClient {
    private static final LinkClient INSTANCE = new LinkClient();

    private LinkClient() {
    }

    public static LinkClient getInstance() {
        return INSTANCE;
    }

    /** Completes with null when the intent carries no link. */
    public Task<LinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) {
            return Tasks.forResult(null);
        }
        String deepLink = data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(new LinkData(deepLink != null ? Uri.parse(deepLink) : data));
    }
}
