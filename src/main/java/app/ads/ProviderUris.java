package app.ads;

import android.content.Context;
import android.net.Uri;

/** The content URI of one named preference file served across processes. */
public final class ProviderUris {
    public static final ProviderUris builder = new ProviderUris();

    private ProviderUris() {
    }

    public final Uri buildUri(Context context, String prefsName) {
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".multiprefs")
                .appendPath(prefsName).build();
    }
}
