/*
 * Callback for a day's step count, calories, distance, date and task items.
 */
package app.ads;

public interface StepDataCallback {
    void onStepData(int stepCount, float calorieCount, float distance, String todayDate, TaskEnergyItem2 currTaskItem, TaskEnergyItem2 nextTaskItem);

}
