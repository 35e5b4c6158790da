/*
 * Declares one callback taking a step total, a timestamp and an int named changed.
 */
package app.ads;

public interface StepListener {

    public void onStepsUpdated(final int steps, long stepTimestamp, int changed);

}
