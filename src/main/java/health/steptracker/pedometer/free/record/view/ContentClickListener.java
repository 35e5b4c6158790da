/*
 * Click handler for ll_content that refreshes each of the fragment's charts that exists. onClick
 * does not run the body itself. It packs this listener, the view and a join point into an array,
 * in the same order as onContentClick's parameters, then wraps the array in a
 * BaseReportPageSecondClickInvoker and passes it to AspectManager.hookViewClick. The static join
 * point describing onClick is built once in the static initializer.
 */
package health.steptracker.pedometer.free.record.view;

import android.view.View;

import app.ads.AspectManager;
import app.ads.BaseReportPageSecondClickInvoker;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

import health.steptracker.pedometer.free.record.view.widget.linechart.ReportRecordBarChart;

public final class ContentClickListener implements View.OnClickListener {
    /**
     * Shared by every instance; set once by createJoinPoint from the static block.
     */
    private static JoinPoint.StaticPart joinPoint;
    final BaseReportPageFragment fragment;

    @Override
    public void onClick(View it) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(ContentClickListener.joinPoint, this, this, it);
        AspectManager aspectManager = AspectManager.getInstance();
        Object[] params = new Object[]{this, it, joinPoint};
        BaseReportPageSecondClickInvoker invoker = new BaseReportPageSecondClickInvoker(params);
        aspectManager.hookViewClick(invoker.linkClosureAndJoinPoint(69648));
    }

    /**
     * Builds the static join point info of onClick
     */
    private static void createJoinPoint()
    {
        JoinPointFactory factory = new JoinPointFactory("BaseReportPageFragment.kt", ContentClickListener.class);
        joinPoint = factory.makeMethodExecution("method-execution", factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.record.view.BaseReportPageFragment$initWidget$2", "android.view.View", "it", "", "void"),198);
    }

    ContentClickListener(BaseReportPageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Null checks are needed because a chart stays null for any period the fragment has not yet
     * shown.
     */
    public static final void onContentClick(ContentClickListener listener, View it, JoinPoint joinPoint) {
        ReportRecordBarChart record = BaseReportPageFragment.getWeekChart(listener.fragment);
        if (record != null) {
            record.refresh();
        }
        ReportRecordBarChart monthChart = BaseReportPageFragment.getMonthChart(listener.fragment);
        if (monthChart != null) {
            monthChart.refresh();
        }
        ReportRecordBarChart yearsChart = BaseReportPageFragment.getYearChart(listener.fragment);
        if (yearsChart != null) {
            yearsChart.refresh();
        }
    }

    static {
        createJoinPoint();
    }
}
