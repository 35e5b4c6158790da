/*
 * Handles the weekly report back icon: onClick routes through AspectManager, and onBackClick logs
 * a "me_page_week" back event and calls finishPage on the activity, the same pair
 * WeeklyReportActivity.onBackPressed runs after its super call.
 */
package app.components;

import android.view.View;

import app.ads.AppLogger;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.ReportItemClickClosure;


public final class WeeklyReportBackListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * The screen this icon closes.
     */
    final WeeklyReportActivity activity;

    static {
        initJoinPoints();
    }

    @Override
    public final void onClick(View view) {
        // New join point per click from the shared static part and the clicked view.
        JoinPoint makeJoinPoint = JoinPointFactory.ppp(joinPoint, this, this, view);
        AspectManager instance = AspectManager.getInstance();
        Object[] objArr = {this, view, makeJoinPoint};
        // The handler body is in onBackClick. onClick only passes this listener, the view and the
        // join point to AspectManager.
        instance.hookViewClick(new ReportItemClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    WeeklyReportBackListener(WeeklyReportActivity weeklyReportActivity) {
        this.activity = weeklyReportActivity;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("WeeklyReportSecActivity.kt", WeeklyReportBackListener.class);
        // Static description of the intercepted onClick, created once when the class loads.
        joinPoint = factory.ppp("method-execution", factory.ppp("11", "onClick", "health.steptracker.pedometer.free.mine.view.WeeklyReportSecActivity$initListeners$1", "android.view.View", "it", "", "void"), 67);
    }

    /**
     * Unlike the feedback back handler, this logs before leaving the page.
     */
    public static final void onBackClick(WeeklyReportBackListener weeklyReportBackListener, View view, JoinPoint joinPoint2) {
        AppLogger.instance.logKeyValue("me_page_week", "action", "back");
        weeklyReportBackListener.activity.finishPage();
    }

}
