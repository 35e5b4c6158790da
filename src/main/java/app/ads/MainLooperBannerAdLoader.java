package app.ads;

import java.util.Collection;

/** Loads one banner view ads (BannerAdContainer, bound to views on the main looper) for a placement's waterfall (BaseAdLoader.createAd). */
public final class MainLooperBannerAdLoader extends AdLoader2 {

    public MainLooperBannerAdLoader(TaskInfo taskInfo, AdAdapter adAdapter, String uid, int positionId) {
        super(taskInfo, adAdapter, uid, positionId);
    }

    @Override
    public AdBase2 createAdItem(AdBase ad) {
        return new BannerAdContainer(getPlacement(), ad, getTimeout(), getCapacity());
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
