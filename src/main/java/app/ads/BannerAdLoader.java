package app.ads;

import java.util.Collection;

/** Loads one display ads shown through AdDisplayTask for a placement's waterfall (BaseAdLoader.createAd). */
public final class BannerAdLoader extends AdLoader2 {

    public BannerAdLoader(TaskInfo taskInfo, AdAdapter adAdapter, String uid, int positionId) {
        super(taskInfo, adAdapter, uid, positionId);
    }

    @Override
    public AdBase2 createAdItem(AdBase ad) {
        return new AdDisplayTask(getPlacement(), ad, getTimeout(), getCapacity());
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
        clearAds();
        return order;
    }

    @Override
    public int getMaxAds() {
        return 1;
    }
}
