/*
 * Maps an index into the configuration's other ad placement list to that entry's davinci id.
 */
package app.ads;

import java.util.List;

public final class TabIdHelper {

    public static final TabIdHelper INSTANCE = new TabIdHelper();
    public static final TabIdHelper instance = INSTANCE;

    private TabIdHelper() {
    }

    /**
     * Treats a missing placement config or list as size 0, so any index then returns -1. For
     * example, with three entries, index 2 returns the third entry's id and index 3 returns -1.
     * Null comes back only if the in-range entry is null or the config is gone between the two
     * reads.
     */
    public final Integer getTabId(int index) {
        int count;
        ConfigModel.AdPlacements placements = AppContext3.INSTANCE.getConfigModel().getAdPlacements();
        List<ConfigModel.ConfigEntry> otherPlacements;
        if (placements == null || (otherPlacements = placements.getOtherPlacements()) == null) {
            count = 0;
        } else {
            count = otherPlacements.size();
        }
        if (index < 0 || count <= index) {
            return -1;
        }
        ConfigModel.AdPlacements placements2 = AppContext3.INSTANCE.getConfigModel().getAdPlacements();
        ConfigModel.ConfigEntry adUnit;
        if (placements2 != null && (otherPlacements = placements2.getOtherPlacements()) != null && (adUnit = otherPlacements.get(index)) != null) {
            return adUnit.getDavinciId();
        }
        return null;
    }
}
