/*
 * Groups the view methods used by the daily sign-in screen: toasts, error messages, sign status,
 * the signed flag and the check-in result.
 */
package app.ads;

import health.steptracker.pedometer.free.main.model.bean.SignCheckBean;

public interface SignInContract {
    /**
     * Extends BaseView, so a sign-in screen implements these methods in addition to the base ones.
     */
    interface SignInView extends BaseView {
        void showToast(String msg);
        void showSignStatus(SignCheckBean signCheckBean);
        void setSigned(boolean isSigned);
        void showCheckinResult(DailySignResponse signCheckinBean);
        void showError(String msg);
    }
}
