/*
 * Handles the withdraw button on the cash-gift page. onClick builds a join point from the static
 * part made once at class load, packs the listener, the view and that join point into an args
 * array ordered like the parameters of onClick_aroundBody0, and hands a WithdrawClickRunner built
 * from it to AspectManager.hookViewClick. The body logs a "withdraw" click and then shows one of
 * two toasts, chosen by the balance that CashGiftActivity last received. Neither path starts a
 * withdrawal or sends a request.
 */
package app.components;

import android.view.View;

import app.ads.AppLogger;
import app.ads.AspectManager;
import app.ads.CashGiftHelper;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.NullChecks;
import app.ads.TipPresenter;
import app.ads.WithdrawClickRunner;

import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;

public final class WithdrawClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every click.
     */
    private static JoinPoint.StaticPart joinPointCache = null;
    /**
     * The page whose intent, balance and strings the body reads.
     */
    final CashGiftActivity activity;

    static {
        initJoinPoints();
    }

    WithdrawClickListener(CashGiftActivity arg1) {
        this.activity = arg1;
    }

    private static void initJoinPoints() {
        JoinPointFactory jo = new JoinPointFactory("CashGiftActivity.kt", WithdrawClickListener.class);
        joinPointCache = jo.makeStaticPart("method-execution",
                jo.makeMethodSignature("11", "onClick",
                "health.steptracker.pedometer.free.cashgift.view.CashGiftActivity$initListeners$3", "android.view.View",
                "it", "", "void"), 145);
    }

    public static final void onClick_aroundBody0(WithdrawClickListener listener, View it, JoinPoint joinPoint) {
        AppLogger logger = AppLogger.instance;
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "click");
        params.put("source", listener.activity.getIntent().getStringExtra("sub_source"));
        params.put("click_record", "withdraw");
        params.put("days", CashGiftHelper.instance.updateUserEnterDays());
        logger.logWithExtras("cash_page", params);
        // The balance is the last one from onGiftInfo and is 0 before that answer arrives, so a
        // click before loading always takes this branch. Example: 9.99 shows the first message,
        // while exactly 10.0 shows the second.
        if (CashGiftActivity.getTotalAmount(listener.activity) < 10.0f) {
            TipPresenter toastUtil = TipPresenter.instance;
            CashGiftActivity context = listener.activity;
            String string = context.getString(R.string.db);
            NullChecks.checkExpressionValueIsNotNull(string, "getString(R.string.cash_reach_withdraw)");
            toastUtil.showToast(context, string);
        } else {
            TipPresenter toastUtil2 = TipPresenter.instance;
            CashGiftActivity context2 = listener.activity;
            String string2 = context2.getString(R.string.di);
            NullChecks.checkExpressionValueIsNotNull(string2, "getString(R.string.cash_withdraw_tips)");
            toastUtil2.showToast(context2, string2);
        }
    }

    // The click is passed to the click aspect, which runs onClick_aroundBody0 through the closure
    @Override
    public final void onClick(View view) {
        // Each click gets a new join point from the shared static part, with this listener as both
        // this and target and the view as the argument.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(joinPointCache, this, this, view);
        AspectManager aspectOf = AspectManager.getInstance();
        Object[] args = {this, view, joinPoint};
        aspectOf.hookViewClick(new WithdrawClickRunner(args).linkClosureAndJoinPoint(69648));
    }
}
