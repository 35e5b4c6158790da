/*
 * Source of a Uri that can be asked to reload it.
 */
package app.ads;

import android.net.Uri;

public interface UriProvider {
    Uri getUri();
    void reload();
}
