/*
 * Declares the callback contract a cash-gift view implements on top of BaseView: one success and
 * one error method each for gift info and reward info.
 */
package app.ads;

import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftInfo;
import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftRewardInfo;

public interface CashGiftCallbacks {

    interface CashGiftListener extends BaseView {

        void onGiftInfo(CashGiftInfo cashGiftInfo);

        void onRewardInfo(CashGiftRewardInfo cashGiftRewardInfo);

        void onGiftError(String str);

        void onRewardError(String str);

    }

}
