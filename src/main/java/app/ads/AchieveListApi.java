/*
 * Declares a BaseView callback whose single method receives an AchieveGainedList.
 */
package app.ads;

import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedList;

public interface AchieveListApi {
interface AchieveListCallback extends BaseView {
void onAchieveList(AchieveGainedList achieveGainedList);
}
}
