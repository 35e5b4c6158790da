package app.components;

import android.view.View;

import app.ads.AppLogger;
import app.ads.ClickHooks;
import app.ads.ReportItemClickClosure;

import app.ads.dti;
import app.ads.dts;

/**
 * Back icon on the weekly report. It logs "back" under "me_page_week" and then calls finishPage,
 * without the super call that onBackPressed makes.
 */
public final class WeeklyReportBackListener implements View.OnClickListener {
    private static dts.ppp joinPoint = null;
    final WeeklyReportActivity activity;

    static {
        // The join point is built once per class load and reused for every click.
        initJoinPoints();
    }

    @Override
    public final void onClick(View view) {
        dts makeJoinPoint = dti.ppp(joinPoint, this, this, view);
        ClickHooks instance = ClickHooks.getInstance();
        Object[] objArr = {this, view, makeJoinPoint};
        // The handler body is in onBackClick. onClick only passes this listener, the view and the
        // join point to ClickHooks.
        instance.hookViewClick(new ReportItemClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    WeeklyReportBackListener(WeeklyReportActivity weeklyReportActivity) {
        this.activity = weeklyReportActivity;
    }

    private static void initJoinPoints() {
        dti factory = new dti("WeeklyReportSecActivity.kt", WeeklyReportBackListener.class);
        joinPoint = factory.ppp("method-execution", factory.ppp("11", "onClick", "health.steptracker.pedometer.free.mine.view.WeeklyReportSecActivity$initListeners$1", "android.view.View", "it", "", "void"), 67);
    }

    public static final void onBackClick(WeeklyReportBackListener weeklyReportBackListener, View view, dts joinPoint2) {
        AppLogger.instance.logKeyValue("me_page_week", "action", "back");
        weeklyReportBackListener.activity.finishPage();
    }

}
