package app.ads;

import app.ads.drf;
import app.ads.koq;
import app.ads.kor;

final class DailyReportCallback<T> implements koq {
    final drf.ppo recordRef;
    final drf.ppo disposableRef;

    @Override
    public void accept(Object value) {
        this.handleReport((Boolean) value);
    }

    /**
     * The report shows only for true with a stored record, and unboxing a null success would
     * throw. Disposal runs on both true and false.
     */
    public final void handleReport(Boolean success) {
        if (success && ((StepData) recordRef.element) != null) {
            NotificationSender.INSTANCE.showDailyReport(AppHolder.INSTANCE.app(),
                    "health.free.steps.notification.daily.report",
                    (StepData) recordRef.element);
            NotificationEventLogger.reportFeatureAppear$default(NotificationEventLogger.instance,
                    "daily_report", "should_show", null, 4, null);
            NotificationEventLogger.reportNotiMessage$default(NotificationEventLogger.instance,
                    "should_show", "daily_report", null, 4, null);
        }

        drf.ppo disposableRef = this.disposableRef;
        kor disposable = (kor) disposableRef.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    DailyReportCallback(drf.ppo recordRef, drf.ppo disposableRef) {
        this.recordRef = recordRef;
        this.disposableRef = disposableRef;
    }
}
