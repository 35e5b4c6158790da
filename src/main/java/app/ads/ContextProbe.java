/*
 * Reports an identifier and an availability flag, each computed from a given Android Context.
 */
package app.ads;

import android.content.Context;

public interface ContextProbe {
    String getIdentifier(Context context);

    boolean isAvailable(Context context);
}
