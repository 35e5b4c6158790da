/*
 * Handles the "not helpful" button on the feedback screen: onClick hands off to AspectManager, and
 * onNotHelpfulClick sends user feedback through AppHelper with the selected category text, then
 * logs a feedback_page "not_helpful" click. Unlike the helpful path, it shows no dialog and does
 * not finish the activity.
 */
package app.components;

import android.content.Context;
import android.view.View;

import app.ads.AppHelper;
import app.ads.AppLogger;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.TouchTask;


import health.steptracker.pedometer.free.mine.model.bean.FeedBackConsumeItem;

import java.util.HashMap;
import java.util.Map;

public final class NotHelpfulListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Source of selectedItem and the launch source at click time.
     */
    final FeedBackActivity activity;

    static {
        initJoinPoints();
    }

    @Override
    public final void onClick(View view) {
        // onClick does not run onNotHelpfulClick itself. It hands this listener, the view and the
        // join point to AspectManager.hookViewClick.
        JoinPoint makeJoinPoint = JoinPointFactory.ppp(joinPoint, this, this, view);
        AspectManager instance = AspectManager.getInstance();
        Object[] objArr = {this, view, makeJoinPoint};
        instance.hookViewClick(new TouchTask(objArr).linkClosureAndJoinPoint(69648));
    }

    NotHelpfulListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("FeedBackActivity.kt", NotHelpfulListener.class);
        // Static description of the intercepted onClick, built once in the static initializer.
        joinPoint = factory.ppp("method-execution", factory.ppp("11", "onClick", "health.steptracker.pedometer.free.mine.view.FeedBackActivity$initListeners$3", "android.view.View", "it", "", "void"), 104);
    }

    public static final void onNotHelpfulClick(NotHelpfulListener notHelpfulListener, View view, JoinPoint joinPoint2) {
        // Passes null instead of a category when no item has been tapped yet; otherwise the
        // category text is resolved from the item's resource id.
        AppHelper.INSTANCE.sendUserFeedback((Context) notHelpfulListener.activity, notHelpfulListener.activity.getSelectedItem() != null ? notHelpfulListener.activity.getString(notHelpfulListener.activity.getSelectedItem().getCategory()) : null);
        FeedBackConsumeItem selectedItem = notHelpfulListener.activity.getSelectedItem();
        HashMap<String, Object> extras = new HashMap<>();
        extras.put("action", "click");
        extras.put("source", FeedBackActivity.sourceOf(notHelpfulListener.activity));
        extras.put("click_record", "not_helpful");
        // The category key is added only when an item is selected, matching HelpfulListener.
        if (selectedItem != null) extras.put("click_helpful_source", notHelpfulListener.activity.getString(selectedItem.getCategory()));
        AppLogger.instance.logWithExtras("feedback_page", (Map) extras);
    }

}
