// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData: the deep link a dynamic link carries.
package app.ads;

import android.net.Uri;

public final class LinkData {
    private final Uri link;

    LinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
