/*
 * Keeps the guide-shown switch in the guide_nav store. Reads default to true, so the guide counts
 * as needed until setNeedGuide(false) is saved.
 */
package app.ads;

public final class GuidePrefs {

    public static final GuidePrefs INSTANCE;
    public static final GuidePrefs instance;
    private static final KeyValueStore4 guideStore = KeyValueStore4.Companion.getStore("guide_nav");

    static {
        GuidePrefs guidePrefs = new GuidePrefs();
        INSTANCE = guidePrefs;
        instance = guidePrefs;
    }

    private GuidePrefs() {
    }

    public final void setNeedGuide(boolean val) {
        guideStore.putBoolean("need_guide_show", val);
    }

    public final boolean isNeedGuide() {
        return guideStore.getBoolean("need_guide_show", true);
    }

    /**
     * Blocks nothing: the answer is a constant false, whatever is stored.
     */
    public final boolean isGuideBlocked() {
        return false;
    }
}
