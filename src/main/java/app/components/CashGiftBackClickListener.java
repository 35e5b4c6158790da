/*
 * Handles the on-screen back arrow of the cash-gift page. onClick does not act directly: it builds
 * a join point from the static part made once at class load, packs the listener, the view and that
 * join point into an args array ordered like the parameters of onClick_aroundBody0, and hands a
 * ViewActionTaskG built from it to AspectManager.hookViewClick. The body logs a "back_button"
 * click on "cash_page" and then calls finishPage.
 */
package app.components;

import android.view.View;

import app.ads.AppLogger;
import app.ads.AspectManager;
import app.ads.ViewActionTaskG;
import app.ads.CashGiftHelper;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

import java.util.HashMap;

public final class CashGiftBackClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart joinPointCache = null;
    /**
     * The page whose intent and finishPage the body uses.
     */
    final CashGiftActivity activity;

    static {
        initJoinPoints();
    }

    CashGiftBackClickListener(CashGiftActivity arg1) {
        this.activity = arg1;
    }

    private static void initJoinPoints() {
        JoinPointFactory jo = new JoinPointFactory("CashGiftActivity.kt", CashGiftBackClickListener.class);
        joinPointCache = jo.makeStaticPart("method-execution",
                jo.makeMethodSignature("11", "onClick",
                "health.steptracker.pedometer.free.cashgift.view.CashGiftActivity$initListeners$1", "android.view.View",
                "it", "", "void"), 124);
    }

    public static final void onClick_aroundBody0(CashGiftBackClickListener listener, View it, JoinPoint joinPoint) {
        AppLogger logger = AppLogger.instance;
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "click");
        params.put("source", listener.activity.getIntent().getStringExtra("sub_source"));
        params.put("click_record", "back_button");
        params.put("days", CashGiftHelper.instance.updateUserEnterDays());
        logger.logWithExtras("cash_page", params);
        listener.activity.finishPage();
    }

    // The click is passed to the click aspect, which runs onClick_aroundBody0 through the closure
    @Override
    public final void onClick(View view) {
        // Each click gets a new join point made from the shared static part, with this listener as
        // both this and target and the view as the argument.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointCache, this, this, view);
        AspectManager aspectOf = AspectManager.getInstance();
        Object[] args = {this, view, joinPoint};
        aspectOf.hookViewClick(new ViewActionTaskG(args).linkClosureAndJoinPoint(69648));
    }
}
