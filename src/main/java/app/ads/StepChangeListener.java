package app.ads;

/** Told by StepCounter how a step-counter reading was spread over the time since the last one. */
public interface StepChangeListener {

    void onStepChanged(long startTime, long endTime, int startSteps, int endSteps, int distributedSteps,
                       int previousTotalSteps, String tag);
}
