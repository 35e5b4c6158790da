/*
 * Counts started minus stopped activities to detect when the app moves to the background and back,
 * and notifies an optional listener of each start and of both transitions.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 用于判断App是否处于后台的生命周期回调.
 */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities that have started but not yet stopped.
     */
    private int startedCount;

    /**
     * Set when the count drops to zero and cleared on the next start, so onForeground fires once
     * per return.
     */
    private boolean wasBackgrounded;

    private ActivityListener listener;

    //设置生命周期监听回调
    public final void setListener(ActivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // onStarted fires for every activity start, before the count changes.
        ActivityListener current = this.listener;
        if (current != null) {
            current.onStarted(activity);
        }
        startedCount++;

        // This starts as false, so the very first launch does not trigger onForeground.
        if (wasBackgrounded) {
            wasBackgrounded = false;
            ActivityListener foregroundListener = this.listener;
            if (foregroundListener != null) {
                foregroundListener.onForeground(activity);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;

        // Example: A starts (1), B starts (2), A stops (1), B stops (0), and onBackground is
        // called with B.
        if (startedCount == 0) {
            wasBackgrounded = true;
            ActivityListener current = this.listener;
            if (current != null) {
                current.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public interface ActivityListener {
        //每个Activity启动时调用
        void onStarted(Activity activity);

        //回到前台时调用
        void onForeground(Activity activity);

        //进入后台时调用
        void onBackground(Activity activity);
    }
}
