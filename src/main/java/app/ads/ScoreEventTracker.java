/*
 * Sends analytics events for the rating dialog through AppHolder's analytics object. The methods
 * are static and hold no state, so INSTANCE is not needed to call them.
 */
package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 统计评分弹窗相关事件（评分弹窗打开、关闭、点击星级）
 */
public final class ScoreEventTracker {
    public static final ScoreEventTracker INSTANCE = new ScoreEventTracker();

    private ScoreEventTracker() {
    }

    public static final void trackScoreDialogShow() {
        AppHolder.INSTANCE.getAnalytics().logEvent("score_dlg_show");
    }

    public static final void trackScoreDialogClose() {
        AppHolder.INSTANCE.getAnalytics().logEvent("score_dlg_close");
    }

    public static final void trackScoreStarClick(int starCount) {
        // The star count is sent as the only entry of the parameter map, under the key "star".
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("star", starCount);
        AppHolder.INSTANCE.getAnalytics().logEvent("score_star_click", params);
    }
}
