/*
 * Ad loader variant that wraps each ad in an AdLoader3 built with the placement, timeout and
 * capacity from AdLoader2. It allows one ad at a time and reports its waterfall order as the
 * number of ads not closed.
 */
package app.ads;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class ParallelTaskScheduler extends AdLoader2 {

    public ParallelTaskScheduler(TaskInfo taskInfo, AdAdapter adAdapter, String uid, int positionId) {
        super(taskInfo, adAdapter, uid, positionId);
        Intrinsics.checkNotNull(taskInfo, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(adAdapter, StringDecryptor.decryptString(""));
    }

    @Override
    public AdBase2 createAdItem(AdBase ad) {
        Intrinsics.checkNotNull(ad, StringDecryptor.decryptString(""));
        return new AdLoader3(getPlacement(), ad, getTimeout(), getCapacity());
    }

    @Override
    public int getWaterfallOrder() {
        int order = 0;
        Collection<AdBase2> ads = getAds();
        for (AdBase2 ad : ads) {
            if (!ad.isClosed()) {
                order += 1;
            }
        }
        // The count is taken before clearAds runs, so each call reports the open count and then
        // calls clearAds.
        clearAds();
        return order;
    }

    @Override
    public int getMaxAds() {
        return 1;
    }
}
