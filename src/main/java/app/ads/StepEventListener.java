package app.ads;

/** The step engine's callbacks to the step service: new totals, a reached step milestone, a day's record to save. */
public interface StepEventListener {

    void onStepChanged(int steps, float distance, float calories, long activeTime, int goal, int sensorType);

    void onStepGoalReached(int steps, float distance, float calories, String pedometerType,
                           TaskEnergyItem2 item, TaskEnergyItem2 nextItem);

    void onAccountSync(String date, int steps, long activeTime, int targetSteps);
}
