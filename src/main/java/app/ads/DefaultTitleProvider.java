package app.ads;

import android.content.Context;

/** Used when the app gives no platform config: there is no JSON to match the platforms against. */
public final class DefaultTitleProvider implements AdTitleProvider {
    @Override
    public String getTitle(Context context) {
        return null;
    }
}
