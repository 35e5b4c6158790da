/*
 * ClickCounter calls onStart, then onTick with each count, then onFinish.
 */
package app.ads;

public interface TimerCallback {

    public void onTick(int count);

    public void onStart();

    public void onFinish();
}
