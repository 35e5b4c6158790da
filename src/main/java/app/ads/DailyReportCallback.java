/*
 * Receives the boolean that ReportSource emits. When it is true and the shared record holder has a
 * StepData, it shows the daily report notification with that record and logs two "should_show"
 * events. ReportSource fills the holder before it emits, so the record is already there when this
 * reads it. In every case the subscription in the second holder is then disposed, because the
 * source never completes on its own.
 */
package app.ads;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;


final class DailyReportCallback<T> implements Consumer {
    final Ref.ObjectRef recordRef;
    final Ref.ObjectRef disposableRef;

    @Override
    public void accept(Object value) {
        this.handleReport((Boolean) value);
    }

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

        Ref.ObjectRef disposableRef = this.disposableRef;
        Disposable disposable = (Disposable) disposableRef.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    DailyReportCallback(Ref.ObjectRef recordRef, Ref.ObjectRef disposableRef) {
        this.recordRef = recordRef;
        this.disposableRef = disposableRef;
    }
}
