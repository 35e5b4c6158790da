/*
 * Handles the back arrow on the stature report screen. onClick builds a join point and passes a
 * ClickActionTaskD to AspectManager, which then calls handleBackClick to close the activity.
 */
package app.components;

import android.view.View;

import app.ads.AspectManager;
import app.ads.ClickActionTaskD;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

public final class StatureReportBackClickListener implements View.OnClickListener {
    final StatureReportActivity activity;
    private static JoinPoint.StaticPart signature;

    @Override
    public final void onClick(View it) {
        // The click is handed to the aspect, which then runs handleBackClick
        JoinPoint joinPoint = JoinPointFactory.makeJP(signature, this, this, it);
        AspectManager.getInstance().hookViewClick((new ClickActionTaskD(new Object[]{this, it, joinPoint })).linkClosureAndJoinPoint(69648));
    }

    /**
     * Called from the static initializer, so signature exists before the first click.
     */
    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("StatureReportActivity.kt", StatureReportBackClickListener.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.stature.view.StatureReportActivity$initView$1", "android.view.View", "it", "", "void"), 37 );
    }

    /**
     * The view and join point are received but unused; closing the held activity is the whole
     * action.
     */
    public static void handleBackClick(final StatureReportBackClickListener listener, final View view, final JoinPoint joinPoint) {
        listener.activity.finish();
    }

    static {
        initJoinPoints();
    }

    StatureReportBackClickListener(StatureReportActivity activity) {
        this.activity = activity;
    }
}
