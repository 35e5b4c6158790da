/*
 * Handles the "contact us" link on the cash-gift page. onClick builds a join point from the static
 * part made once at class load, packs the listener, the view and that join point into an args
 * array ordered like the parameters of onClick_aroundBody0, and hands a ContactClickRunner built
 * from it to AspectManager.hookViewClick. The body logs a "contact_us" click on "cash_page" and
 * opens the feedback page.
 */
package app.components;

import android.view.View;

import app.ads.AppLogger;
import app.ads.AspectManager;
import app.ads.CashGiftHelper;
import app.ads.ContactClickRunner;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

import java.util.HashMap;

public final class ContactClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart joinPointCache = null;
    /**
     * The page whose intent supplies sub_source and which launches the feedback page.
     */
    final CashGiftActivity activity;

    static {
        initJoinPoints();
    }

    ContactClickListener(CashGiftActivity arg1) {
        this.activity = arg1;
    }

    private static void initJoinPoints() {
        JoinPointFactory jo = new JoinPointFactory("CashGiftActivity.kt", ContactClickListener.class);
        joinPointCache = jo.makeStaticPart("method-execution",
                jo.makeMethodSignature("11", "onClick",
                "health.steptracker.pedometer.free.cashgift.view.CashGiftActivity$initListeners$2", "android.view.View",
                "it", "", "void"), 133);
    }

    public static final void onClick_aroundBody0(ContactClickListener listener, View it, JoinPoint joinPoint) {
        AppLogger logger = AppLogger.instance;
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "click");
        params.put("source", listener.activity.getIntent().getStringExtra("sub_source"));
        params.put("click_record", "contact_us");
        params.put("days", CashGiftHelper.instance.updateUserEnterDays());
        logger.logWithExtras("cash_page", params);
        // The feedback page is opened with the fixed source "cash_page", while the log entry above
        // uses the sub_source this page was opened with.
        FeedBackActivity.companion.start(listener.activity, "cash_page");
    }

    // The click is passed to the click aspect, which runs onClick_aroundBody0 through the closure
    @Override
    public final void onClick(View view) {
        // Each click gets a new join point from the shared static part, with this listener as both
        // this and target and the view as the argument.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointCache, this, this, view);
        AspectManager aspectOf = AspectManager.getInstance();
        Object[] args = {this, view, joinPoint};
        aspectOf.hookViewClick(new ContactClickRunner(args).linkClosureAndJoinPoint(69648));
    }
}
