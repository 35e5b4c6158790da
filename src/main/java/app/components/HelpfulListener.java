/*
 * Handles the "helpful" button: the click goes through AspectManager, and onHelpfulClick opens a
 * thanks dialog whose button, via ThanksPopupListener, finishes the feedback screen. Before the
 * dialog appears it logs a popup-show event and a feedback_page click that carries the selected
 * category when one exists.
 */
package app.components;

import android.content.Context;
import android.view.View;

import app.ads.AppLogger;
import app.ads.AspectManager;
import app.ads.ConfigTask;
import app.ads.FeedbackHelpfulDialog;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;


import health.steptracker.pedometer.free.mine.model.bean.FeedBackConsumeItem;

import java.util.HashMap;
import java.util.Map;

public final class HelpfulListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Shared with ThanksPopupListener, which reaches the activity through this field.
     */
    final FeedBackActivity activity;

    static {
        initJoinPoints();
    }

    @Override
    public final void onClick(View view) {
        // Same routing as the other listeners, with ConfigTask wrapping the arguments.
        JoinPoint makeJoinPoint = JoinPointFactory.ppp(joinPoint, this, this, view);
        AspectManager instance = AspectManager.getInstance();
        Object[] objArr = {this, view, makeJoinPoint};
        // The handler body is in onHelpfulClick. onClick only passes this listener, the view and
        // the join point to AspectManager.
        instance.hookViewClick(new ConfigTask(objArr).linkClosureAndJoinPoint(69648));
    }

    HelpfulListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("FeedBackActivity.kt", HelpfulListener.class);
        // Describes the intercepted onClick execution; built once when the class is initialised.
        joinPoint = factory.ppp("method-execution", factory.ppp("11", "onClick", "health.steptracker.pedometer.free.mine.view.FeedBackActivity$initListeners$2", "android.view.View", "it", "", "void"), 85);
    }

    public static final void onHelpfulClick(HelpfulListener helpfulListener, View view, JoinPoint joinPoint2) {
        FeedbackHelpfulDialog feedBackDialog = new FeedbackHelpfulDialog((Context) helpfulListener.activity);
        // The dialog's listener holds this HelpfulListener, so its OK click can finish the same
        // activity.
        feedBackDialog.setListener((View.OnClickListener) new ThanksPopupListener(helpfulListener));
        AppLogger.instance.logKeyValue("feedback_thanks_popup", "action", "show");
        FeedBackConsumeItem selectedItem = helpfulListener.activity.getSelectedItem();
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("action", "click");
        extras.put("source", FeedBackActivity.sourceOf(helpfulListener.activity));
        extras.put("click_record", "helpful");
        // With nothing selected the key is left out rather than logged empty.
        if (selectedItem != null) extras.put("click_helpful_source", helpfulListener.activity.getString(selectedItem.getCategory()));
        AppLogger.instance.logWithExtras("feedback_page", (Map) extras);
        // Shown only after both events are logged.
        feedBackDialog.show();
    }

}
