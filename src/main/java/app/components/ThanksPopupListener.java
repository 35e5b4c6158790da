/*
 * Handles the OK button of the helpful-thanks dialog: onClick routes through AspectManager, and
 * onThanksOkClick finishes the feedback activity reached through the owning HelpfulListener, then
 * logs an "ok" feedback_thanks_popup event.
 */
package app.components;

import android.view.View;

import app.ads.AppLogger;
import app.ads.AspectManager;
import app.ads.ClickTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;


public final class ThanksPopupListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * The HelpfulListener that created the dialog; its activity field is the screen to close.
     */
    final HelpfulListener helpfulListener;

    static {
        initJoinPoints();
    }

    @Override
    public final void onClick(View view) {
        // A fresh join point per click, built from the static part set in initJoinPoints.
        JoinPoint makeJoinPoint = JoinPointFactory.ppp(joinPoint, this, this, view);
        AspectManager instance = AspectManager.getInstance();
        Object[] objArr = {this, view, makeJoinPoint};
        // The handler body is in onThanksOkClick. onClick only passes this listener, the view and
        // the join point to AspectManager.
        instance.hookViewClick(new ClickTask(objArr).linkClosureAndJoinPoint(69648));
    }

    ThanksPopupListener(HelpfulListener helpfulListener2) {
        this.helpfulListener = helpfulListener2;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("FeedBackActivity.kt", ThanksPopupListener.class);
        joinPoint = factory.ppp("method-execution", factory.ppp("11", "onClick", "health.steptracker.pedometer.free.mine.view.FeedBackActivity$initListeners$2$1", "android.view.View", "it", "", "void"), 87);
    }

    public static final void onThanksOkClick(ThanksPopupListener thanksPopupListener, View view, JoinPoint joinPoint2) {
        // Finishing happens before logging, as on the feedback back path.
        thanksPopupListener.helpfulListener.activity.finish();

        AppLogger.instance.logKeyValue("feedback_thanks_popup", "action", "ok");
    }

}
