/*
 * Display callbacks for a habit plan screen: messages, errors, title, progress, a whole plan, one
 * item's detail and plan lists.
 */
package app.ads;

import java.util.List;

public interface HabitPlanView extends BaseView {
   void showMessage(String message);

   void showItemDetail(HabitPlanItem item);

   void showPlan(HabitPlanData plan);

   void showError(String error);

   void showSubItems(List<HabitPlan> entries);

   void showProgress(int progress);

   void showTitle(String title);

   void showItems(List<HabitPlan> entries);
}
