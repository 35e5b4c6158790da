/*
 * Handles the back icon on the feedback screen: the click is routed through AspectManager, and the
 * static onBackClick closes the activity and logs a "back" feedback_page event.
 */
package app.components;

import android.view.View;

import app.ads.AppLogger;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.SwitchTask;


public final class FeedBackBackClickListener implements View.OnClickListener {
    /**
     * Static description of the intercepted onClick execution, built once in the static
     * initializer before any click.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    final FeedBackActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("FeedBackActivity.kt", FeedBackBackClickListener.class);
        joinPoint = factory.ppp("method-execution", factory.ppp("11", "onClick", "health.steptracker.pedometer.free.mine.view.FeedBackActivity$initListeners$1", "android.view.View", "it", "", "void"), 80);
    }

    /**
     * Finishes before logging; the event matches the one FeedBackActivity.onBackPressed logs.
     */
    public static final void onBackClick(FeedBackBackClickListener backClickListener, View view, JoinPoint joinPoint2) {
        backClickListener.activity.finish();
        AppLogger.instance.logKeyValue("feedback_page", "action", "back");
    }

    @Override
    public final void onClick(View view) {
        // A new join point is made per click from the shared static part, this listener and the
        // clicked view.
        JoinPoint makeJoinPoint = JoinPointFactory.ppp(joinPoint, this, this, view);
        AspectManager instance = AspectManager.getInstance();
        Object[] objArr = {this, view, makeJoinPoint};
        // The handler body is in onBackClick. onClick only passes this listener, the view and the
        // join point to AspectManager.
        instance.hookViewClick(new SwitchTask(objArr).linkClosureAndJoinPoint(69648));
    }

    FeedBackBackClickListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }
}
