/*
 * A single shared instance that answers whether an ad entry is usable and takes requests to load,
 * prefetch and remove posters; loadPosters$default sets omitted callbacks to null before
 * delegating.
 */
package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PosterLoader {
    public static final PosterLoader INSTANCE = new PosterLoader();
    private static final Map<Integer, Boolean> posterCache = new LinkedHashMap<>();

    private PosterLoader() {
    }

    public final boolean isAvailable(Integer data) {
        // A null entry id is never available; any non-null id defers to AdManager.isAvailable,
        // whatever the id's value.
        if (data != null) {
            data.intValue();
            return AdManager.INSTANCE.isAvailable();
        }

        return false;
    }

    // 默认参数：mask 对应位为 1 时回调取 null
    public static void loadPosters$default(PosterLoader loader, Poster[] posters, Function0 onSuccess, Function0 onError, int mask, Object marker) {
        // Bit 2 drops onSuccess and bit 4 drops onError; bit 1 is not checked, so posters is
        // always passed through. Example: mask 6 passes both callbacks as null.
        if ((mask & 2) != 0) {
            onSuccess = null;
        }

        if ((mask & 4) != 0) {
            onError = null;
        }

        loader.loadPosters(posters, onSuccess, onError);
    }

    public final void prefetch(Integer tabId) {
    }

    public final void removePoster(Integer adPosition) {
    }

    public final void loadPosters(Poster[] posters, Function0<Unit> onSuccess, Function0<Unit> onError) {
    }
}
