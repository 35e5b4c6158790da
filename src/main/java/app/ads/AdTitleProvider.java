/*
 * Supplies a title string that may depend on the given Android context.
 */
package app.ads;

import android.content.Context;

public interface AdTitleProvider {
    public String getTitle(Context context);
}
