/*
 * Handles the result of PlanNameCheck. When it is true and the shared holder has a non-empty
 * target name, it gets a notification key for that name. It then builds a StepData from the
 * current step count, today's date and the target steps. If the key is not null, it shows the
 * daily report notification with that key and logs a feature appearance and a notification
 * message. Whether or not anything was shown, it finally disposes the subscription in the second
 * holder, because PlanNameCheck emits once and never completes.
 */
package app.ads;

import android.text.TextUtils;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;


final class TargetNotifyCallback<T> implements Consumer {
    final Ref.ObjectRef targetRef;
    final Ref.ObjectRef disposableRef;

    @Override
    public void accept(Object value) {
        this.handleTargetResult((Boolean) value);
    }

    public final void handleTargetResult(Boolean success) {
        if (success) {
            String targetName = (String) targetRef.element;
            if (!TextUtils.isEmpty(targetName)) {
                StepTargetNotifier notifier = StepTargetNotifier.Companion.getInstance();
                String targetKey = notifier.getNotificationText((String) targetRef.element);
                // The counts come from StepCoreHandler at the time of this call, not from a stored
                // row.
                StepData stepData = new StepData();
                StepCoreHandler coreHandler = StepCoreHandler.getInstance();
                stepData.setStep(coreHandler.getSteps());
                stepData.setToday(DateUtils3.today());
                StepCoreHandler coreHandler2 = StepCoreHandler.getInstance();
                stepData.setTargetSteps(coreHandler2.getTargetSteps());

                if (targetKey != null) {
                    NotificationSender.INSTANCE.showDailyReport(AppHolder.INSTANCE.app(), targetKey, stepData);
                    NotificationEventLogger.reportFeatureAppear$default(NotificationEventLogger.instance,
                            NotificationEventLogger.instance.targetKeyToLabel(targetKey), "should_show", null, 4, null);

                    String eventName;
                    // Maps the notification key to a short event name by matching the key's
                    // hashCode first and confirming with equals, since different strings can share
                    // a hash. A key whose hash matches but whose text differs, or any other key,
                    // yields an empty name, which is still logged.
                    switch (targetKey.hashCode()) {
                        case -2068837632:
                            if (targetKey.equals("health.free.steps.notification.target.all.done")) {
                                eventName = "done";
                                break;
                            }
                            eventName = "";
                            break;
                        case -1432913986:
                            if (targetKey.equals("health.free.steps.notification.target.fiftieth.done")) {
                                eventName = "steps_50";
                                break;
                            }
                            eventName = "";
                            break;
                        case 85254956:
                            if (targetKey.equals("health.free.steps.notification.target.half.done")) {
                                eventName = "half";
                                break;
                            }
                            eventName = "";
                            break;
                        case 1789292817:
                            if (targetKey.equals("health.free.steps.notification.target.one.four.done")) {
                                eventName = "quarter";
                                break;
                            }
                            eventName = "";
                            break;
                        default:
                            eventName = "";
                    }
                    NotificationEventLogger.reportNotiMessage$default(NotificationEventLogger.instance,
                            "should_show", eventName, null, 4, null);
                }
            }
        }

        Ref.ObjectRef disposableRef = this.disposableRef;
        Disposable disposable = (Disposable) disposableRef.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    TargetNotifyCallback(Ref.ObjectRef targetRef, Ref.ObjectRef disposableRef) {
        this.targetRef = targetRef;
        this.disposableRef = disposableRef;
    }
}
