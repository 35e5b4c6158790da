package app.ads;

import android.content.Context;
import android.net.Uri;

/** The ad event tables (cap counting and the policy provider's database): one per event kind. */
public enum TableNames {
    Request, Fill, NoFill, Impression, Click, FastClick;

    public final String getTableName() {
        return name();
    }

    /** This table's records in PolicyProvider (authority: the package name plus ".policy", as the manifest gives it). */
    public final Uri getUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".policy" + EventType.valueOf(name()).getPolicyPath());
    }
}
