/*
 * Loads one ad item through BaseAdLoader.fetchItems and adapts it to an AdDisplayTask. An item
 * that already is an AdDisplayTask is returned as is. Three other item types are wrapped in
 * matching adapter classes, and anything else, or an empty result, yields null.
 */
package app.ads;

import android.content.Context;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;


public final class ShimmerLoader extends BaseAdLoader {
    public final AdDisplayTask scheduleShow(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        if (MediationManager.debugLogging) {
            AdLogger.INSTANCE.info(getRequest(), StringDecryptor.decryptString(""));
        }
        // Requests a single item. Only the first element of the returned list is examined.
        List<AdBase2> itemsList = super.fetchItems(context, 1);
        if (!itemsList.isEmpty()) {
            AdBase2 task = itemsList.get(0);
            // The type checks run in order and the first match wins, so a task that is already an
            // AdDisplayTask is never wrapped.
            if (task instanceof AdDisplayTask) {
                return (AdDisplayTask) task;
            }
            if (task instanceof NativeAd2) {
                return new AdWrapper((NativeAd2) task);
            }
            if (task instanceof BannerAdContainer) {
                return new DelayedBannerView((BannerAdContainer) task);
            }
            if (task instanceof AdLoader3) {
                return new AdWrapper2((AdLoader3) task);
            }
        }
        // Reached on an empty list or an unrecognised item type, so callers must handle null.
        return null;
    }

    public ShimmerLoader(TaskInfo request) {
        super(request);
        Intrinsics.checkNotNullParameter(request, StringDecryptor.decryptString(""));
    }
}
