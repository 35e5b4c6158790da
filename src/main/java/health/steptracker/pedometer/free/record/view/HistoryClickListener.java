/*
 * Click handler for the ll_history view in each report page. onHistoryClick opens
 * StepHistoryActivity when the fragment has a context, then reports the click with the fragment's
 * period label and page name. onClick packs this listener, the view and a join point into an array
 * matching onHistoryClick's parameters and passes it, wrapped in a BaseReportPageClickInvoker, to
 * AspectManager.hookViewClick. The join point is built once when the class loads.
 */
package health.steptracker.pedometer.free.record.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ads.AspectManager;
import app.ads.BaseReportPageClickInvoker;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.ReportTracker;

import app.components.StepHistoryActivity;

/**
 * 打开历史数据
 *
 */
public final class HistoryClickListener implements View.OnClickListener {
    /**
     * Static and shared by every instance; filled by createJoinPoint in the static block.
     */
    private static JoinPoint.StaticPart joinPoint;
    final BaseReportPageFragment fragment;

    @Override
    public void onClick(View it) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(HistoryClickListener.joinPoint, this, this, it);
        AspectManager aspectManager = AspectManager.getInstance();
        Object[] params = new Object[]{this, it, joinPoint};
        BaseReportPageClickInvoker invoker = new BaseReportPageClickInvoker(params);
        aspectManager.hookViewClick(invoker.linkClosureAndJoinPoint(69648));
    }

    /**
     * Builds the static join point info of onClick
     */
    private static void createJoinPoint() {
        JoinPointFactory factory = new JoinPointFactory("BaseReportPageFragment.kt", HistoryClickListener.class);
        joinPoint = factory.makeMethodExecution("method-execution", factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.record.view.BaseReportPageFragment$historyClickListener$1", "android.view.View", "it", "", "void"), 354);
    }

    HistoryClickListener(BaseReportPageFragment fragment) {
        this.fragment = fragment;
    }

    public static final void onHistoryClick(HistoryClickListener listener, View it, JoinPoint joinPoint) {
        Context context = listener.fragment.getContext();
        if (context != null) {
            Intent intent = new Intent(context, StepHistoryActivity.class);
            listener.fragment.startActivity(intent);
        }
        // Sent even when no activity was started because the context was null; getPeriodName
        // reports "Year" when the picker is absent.
        ReportTracker.INSTANCE.reportHistoryClick(listener.fragment.getPeriodName(), listener.fragment.getPageName());
    }

    static {
        createJoinPoint();
    }
}
