package app.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The cache of a list placement: hands out up to the position's count of loaded in-feed ads. */
public final class InterstitialCache extends BaseAdLoader {

    public InterstitialCache(TaskInfo info) {
        super(info);
    }

    public final List<EmbeddedAd> getItems(Context context) {
        List<EmbeddedAd> list = new ArrayList<>();
        for (AdBase2 item : fetchItems(context, Math.max(1, getRequest().getAttempts()))) {
            if (item instanceof EmbeddedAd) {
                list.add((EmbeddedAd) item);
            }
        }
        return list;
    }
}
