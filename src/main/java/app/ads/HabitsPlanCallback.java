/*
 * Consumes the plan item from HabitsPlanSource and shows the habits plan notification for it. It
 * reports the plan twice: to HabitsAnalytics with item name, finished days and plan name, and to
 * the notification event logger with the item name. Every plan field read is guarded by a null
 * check, so a null plan reports nulls rather than throwing. It ends by disposing the subscription
 * held in the shared holder.
 */
package app.ads;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;


final class HabitsPlanCallback<T> implements Consumer {
    final Ref.ObjectRef disposableRef;

    @Override
    public void accept(Object value) {
        this.handlePlan((HabitPlanItem2) value);
    }

    public final void handlePlan(HabitPlanItem2 plan) {
        NotificationSender.INSTANCE.showHabitsPlan(AppHolder.INSTANCE.app(),
                "health.free.steps.notification.habits.plan", plan);
        HabitsAnalytics.reportPlanPush("should_show",
                plan != null ? plan.getPlanItemName() : null,
                plan != null ? plan.getFinishedDays() : null,
                plan != null ? plan.getPlanName() : null);
        NotificationEventLogger.instance.reportNotiMessage("should_show", "habits",
                plan != null ? plan.getPlanItemName() : null);

        Ref.ObjectRef disposableRef = this.disposableRef;
        Disposable disposable = (Disposable) disposableRef.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    HabitsPlanCallback(Ref.ObjectRef disposableRef) {
        this.disposableRef = disposableRef;
    }
}
