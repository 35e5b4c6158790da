package app.ads;

import java.util.List;

public final class TabIdHelper {

    public static final TabIdHelper INSTANCE = new TabIdHelper();
    public static final TabIdHelper instance = INSTANCE;

    private TabIdHelper() {
    }

    public final Integer getTabId(int index) {
        int count;
        AdConfig.AdPlacements placements = AppContext3.INSTANCE.getConfigModel().getAdPlacements();
        List<AdConfig.AdUnit> otherPlacements;
        if (placements == null || (otherPlacements = placements.getOtherPlacements()) == null) {
            count = 0;
        } else {
            count = otherPlacements.size();
        }
        if (index < 0 || count <= index) {
            return -1;
        }
        AdConfig.AdPlacements placements2 = AppContext3.INSTANCE.getConfigModel().getAdPlacements();
        AdConfig.AdUnit adUnit;
        if (placements2 != null && (otherPlacements = placements2.getOtherPlacements()) != null && (adUnit = otherPlacements.get(index)) != null) {
            return adUnit.getDavinciId();
        }
        return null;
    }
}
