package app.components;

import android.view.View;

import app.ads.AppLogger;
import app.ads.ClickHooks;
import app.ads.ClickTask;

import app.ads.dti;
import app.ads.dts;

/**
 * OK button of the thanks dialog that HelpfulListener opens. It reaches the activity through that
 * listener.
 */
public final class ThanksPopupListener implements View.OnClickListener {
    private static dts.ppp joinPoint = null;
    final HelpfulListener helpfulListener;

    static {
        // The join point is built once per class load and reused for every click.
        initJoinPoints();
    }

    @Override
    public final void onClick(View view) {
        dts makeJoinPoint = dti.ppp(joinPoint, this, this, view);
        ClickHooks instance = ClickHooks.getInstance();
        Object[] objArr = {this, view, makeJoinPoint};
        // The handler body is in onThanksOkClick. onClick only passes this listener, the view and
        // the join point to ClickHooks.
        instance.hookViewClick(new ClickTask(objArr).linkClosureAndJoinPoint(69648));
    }

    ThanksPopupListener(HelpfulListener helpfulListener2) {
        this.helpfulListener = helpfulListener2;
    }

    private static void initJoinPoints() {
        dti factory = new dti("FeedBackActivity.kt", ThanksPopupListener.class);
        joinPoint = factory.ppp("method-execution", factory.ppp("11", "onClick", "health.steptracker.pedometer.free.mine.view.FeedBackActivity$initListeners$2$1", "android.view.View", "it", "", "void"), 87);
    }

    public static final void onThanksOkClick(ThanksPopupListener thanksPopupListener, View view, dts joinPoint2) {
        // Finishing the activity also closes the feedback flow. The OK event is logged after
        // finish is called.
        thanksPopupListener.helpfulListener.activity.finish();

        AppLogger.instance.logKeyValue("feedback_thanks_popup", "action", "ok");
    }

}
