/*
 * Declares a BaseView callback that receives the gained achievements list and a separate boolean
 * result.
 */
package app.ads;

import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedBean;

import java.util.ArrayList;

public interface AchieveApi {
interface AchieveCallback extends BaseView {
void onAchievements(ArrayList<AchieveGainedBean> achievements);

void onResult(boolean result);
}
}
