/*
 * Builds analytics events for habit plans and sends them through AppHolder's analytics tracker,
 * with one method for each event name. Each method copies its arguments into a HashMap under fixed
 * keys. A null string argument becomes an empty string and a null day count becomes 0, so these
 * arguments never reach the payload as null. Every method is static except reportHomeHabitsModule,
 * which is reached through the instance singleton.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

public final class HabitsAnalytics {
   public static final HabitsAnalytics instance;

   /**
    * Sends only the event name, with no parameters.
    */
   public static final void reportPageShow() {
      AppHolder.INSTANCE.getAnalytics().trackEvent("habits_page_show");
   }

   /**
    * For example, reportPlan(null, "walk") sends habits_plan with action "" and plan "walk".
    */
   public static final void reportPlan(String action, String plan) {
      Map<String, Object> data = new HashMap<>();
      if (action == null) {
         action = "";
      }

      data.put("action", action);
      if (plan == null) {
         plan = "";
      }

      data.put("plan", plan);
      AppHolder.INSTANCE.getAnalytics().trackEvent("habits_plan", data);
   }

   /**
    * Uses the same keys and null handling as reportPlan, under a different event name.
    */
   public static final void reportPlanSuccessToast(String action, String plan) {
      Map<String, Object> data = new HashMap<>();
      if (action == null) {
         action = "";
      }

      data.put("action", action);
      if (plan == null) {
         plan = "";
      }

      data.put("plan", plan);
      AppHolder.INSTANCE.getAnalytics().trackEvent("habits_plan_success_toast", data);
   }

   /**
    * finishDays is sent under the key finished_days.
    */
   public static final void reportPlanDonePopup(String action, String plan, Integer finishDays) {
      Map<String, Object> data = new HashMap<>();
      if (action == null) {
         action = "";
      }

      data.put("action", action);
      if (plan == null) {
         plan = "";
      }

      data.put("plan", plan);
      // A null finishDays becomes 0 instead of being left out, so the finished_days key is always
      // present.
      if (finishDays == null) {
         finishDays = 0;
      }

      data.put("finished_days", finishDays);
      AppHolder.INSTANCE.getAnalytics().trackEvent("habits_plan_done_popup", data);
   }

   /**
    * The argument order differs from the payload order, and finishDays goes under done_days rather
    * than finished_days.
    */
   public static final void reportPlanPush(String action, String task, Integer finishDays, String plan) {
      Map<String, Object> data = new HashMap<>();
      if (action == null) {
         action = "";
      }

      data.put("action", action);
      if (plan == null) {
         plan = "";
      }

      data.put("plan", plan);
      if (finishDays == null) {
         finishDays = 0;
      }

      data.put("done_days", finishDays);
      if (task == null) {
         task = "";
      }

      data.put("task", task);
      AppHolder.INSTANCE.getAnalytics().trackEvent("habits_plan_push", data);
   }

   /**
    * status is always sent as "disable", whatever action the caller passes.
    */
   public static final void reportPlanPushEnable(String action) {
      Map<String, Object> data = new HashMap<>();
      if (action == null) {
         action = "";
      }

      data.put("action", action);
      data.put("status", "disable");
      AppHolder.INSTANCE.getAnalytics().trackEvent("habits_plan_push_enable", data);
   }

   public static final void reportPlanDetails(String action) {
      Map<String, Object> data = new HashMap<>();
      if (action == null) {
         action = "";
      }

      data.put("action", action);
      AppHolder.INSTANCE.getAnalytics().trackEvent("habits_plan_details", data);
   }

   /**
    * A null taskItem sends nothing. Otherwise plan and task come from the item, together with its
    * finished flag, finished days, and current and maximum progress as its getters return them.
    */
   public static final void reportPlanTaskStatus(HabitPlanItem taskItem, String recordId, String source) {
      if (taskItem != null) {
         Map<String, Object> data = new HashMap<>();
         String habitPlanName = taskItem.getHabitPlanName();
         if (habitPlanName == null) {
            habitPlanName = "";
         }

         data.put("plan", habitPlanName);
         String planItemName = taskItem.getPlanItemName();
         if (planItemName == null) {
            planItemName = "";
         }

         data.put("task", planItemName);
         data.put("task_status", taskItem.isFinished());
         data.put("task_done_days", taskItem.getFinishedDays());
         data.put("progress", taskItem.getCurProgress());
         data.put("max_progress", taskItem.getMaxProgress());
         if (recordId == null) {
            recordId = "";
         }

         data.put("record_id", recordId);
         if (source == null) {
            source = "";
         }

         data.put("source", source);
         AppHolder.INSTANCE.getAnalytics().trackEvent("habits_plan_task_status", data);
      }

   }

   /**
    * clickRecord is sent under the key click_record, and each null argument becomes an empty
    * string.
    */
   public static final void reportPlanTaskClick(String plan, String task, String clickRecord) {
      Map<String, Object> data = new HashMap<>();
      if (plan == null) {
         plan = "";
      }

      data.put("plan", plan);
      if (task == null) {
         task = "";
      }

      data.put("task", task);
      if (clickRecord == null) {
         clickRecord = "";
      }

      data.put("click_record", clickRecord);
      AppHolder.INSTANCE.getAnalytics().trackEvent("habits_plan_task_click", data);
   }

   public static final void reportUndoToast() {
      AppHolder.INSTANCE.getAnalytics().trackEvent("habits_undo_toast");
   }

   /**
    * Sends home_habits_module with action, habits and task, replacing each null with an empty
    * string.
    */
   public final void reportHomeHabitsModule(String action, String habits, String task) {
      Map<String, Object> data = new HashMap<>();
      if (action == null) {
         action = "";
      }

      data.put("action", action);
      if (habits == null) {
         habits = "";
      }

      data.put("habits", habits);
      if (task == null) {
         task = "";
      }

      data.put("task", task);
      AppHolder.INSTANCE.getAnalytics().trackEvent("home_habits_module", data);
   }

   private HabitsAnalytics() {
   }

   static {
      // The singleton is created once here, and the private constructor stops anyone else from
      // creating one.
      instance = new HabitsAnalytics();
   }
}
