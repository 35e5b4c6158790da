/*
 * Handles the next button on the drink guide page by sending each click through the AspectManager
 * click hook as a GuideDrinkBindTask. onNextClicked reads the owning GuideDrinkFragment's cb_drink
 * check box and stores its state with DrinkWaterManager as the drink push setting. It then reports
 * that state as the reminder value when a tracker exists, and moves the guide on through
 * GuideDrinkFragment.finishGuide. The listener keeps no state beyond the fragment it was built
 * with.
 */
package health.steptracker.pedometer.free.guide.view.drink;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import android.view.View;
import android.widget.CheckBox;

import app.ads.AspectManager;
import app.ads.DrinkWaterManager;
import app.ads.EventTracker9;
import app.ads.GuideDrinkBindTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.Logger;

import java.util.HashMap;

public final class DrinkNextClickListener implements android.view.View.OnClickListener {

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory
                .makeJoinPoint(clickJoinPoint, (Object) this, (Object) this, (Object) view);
        AspectManager.getInstance().hookViewClick((new
                GuideDrinkBindTask(new Object[]{this,
                                                view, joinPoint}))
                                                          .linkClosureAndJoinPoint(69648));
    }

    /**
     * The check box is looked up three times, and the fragment's cache returns the same view each
     * time. Each Intrinsics check throws if the fragment's view is gone, and the first check fails
     * before anything is saved or sent.
     */
    public static final void onNextClicked(DrinkNextClickListener listener, View
            view, JoinPoint joinPoint) {
        CheckBox checkBox = (CheckBox) listener.fragment
                .findCachedView(R.id.cb_drink);
        Intrinsics
                .checkNotNullExpressionValue(checkBox, "cb_drink");
        Logger.log("guide_ drink check:" + checkBox.isChecked());
        DrinkWaterManager.Companion manager = DrinkWaterManager.instance;
        CheckBox currentBox = (CheckBox) listener.fragment
                .findCachedView(R.id.cb_drink);
        Intrinsics
                .checkNotNullExpressionValue(currentBox, "cb_drink");
        // Saves the setting before tracking and navigating, so it is stored even when no tracker
        // is available.
        manager.setDrinkPushEnabled(currentBox.isChecked());
        EventTracker9 tracker = GuideDrinkFragment
                .getTracker(listener.fragment);
        if (tracker != null) {
            java.util.Map params = (java.util.Map) (new HashMap());
            params.put("action", "next_click");
            String key = (String) "reminder";
            CheckBox reportedBox = (CheckBox) listener.fragment
                    .findCachedView(R.id.cb_drink);
            Intrinsics
                    .checkNotNullExpressionValue(reportedBox, "cb_drink");
            params.put(key, reportedBox.isChecked());
            tracker.track("guide_drink_page", params);
        }

        // Runs last, after the setting is saved, whether or not a tracker was found.
        GuideDrinkFragment.finishGuide(listener.fragment);
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("GuideDrinkFragment.kt",
                                   DrinkNextClickListener.class);
        // Static description of the next button's onClick, named as $initActions$2. It is built
        // once in the static block and reused for every click's join point.
        clickJoinPoint = factory.makeStaticPart("method-execution", factory
                .makeMethodSig("11", "onClick",
                               "health.steptracker.pedometer.free.guide.view.drink.GuideDrinkFragment$initActions$2",
                               "android.view.View", "it", "", "void"), 61);
    }

    private static JoinPoint.StaticPart clickJoinPoint;
    /**
     * Set once by the constructor; GuideDrinkFragment.initActions passes itself in.
     */
    final GuideDrinkFragment fragment;

    DrinkNextClickListener(GuideDrinkFragment fragment) {
        this.fragment = fragment;
    }

    static {
        initJoinPoints();
    }
}
