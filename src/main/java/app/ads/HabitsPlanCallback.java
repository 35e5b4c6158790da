package app.ads;

import app.ads.drf;
import app.ads.koq;
import app.ads.kor;

/**
 * Shows one emitted plan and logs it. It then disposes the subscription in disposableRef if one is
 * set and not yet disposed.
 */
final class HabitsPlanCallback<T> implements koq {
    final drf.ppo disposableRef;

    @Override
    public void accept(Object value) {
        this.handlePlan((HabitPlanItem2) value);
    }

    public final void handlePlan(HabitPlanItem2 plan) {
        NotificationSender.INSTANCE.showHabitsPlan(AppHolder.INSTANCE.app(),
                "health.free.steps.notification.habits.plan", plan);
        // plan may be null here. Each analytics field then falls back to null instead of throwing.
        HabitsAnalytics.reportPlanPush("should_show",
                plan != null ? plan.getPlanItemName() : null,
                plan != null ? plan.getFinishedDays() : null,
                plan != null ? plan.getPlanName() : null);
        NotificationEventLogger.instance.reportNotiMessage("should_show", "habits",
                plan != null ? plan.getPlanItemName() : null);

        drf.ppo disposableRef = this.disposableRef;
        kor disposable = (kor) disposableRef.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    HabitsPlanCallback(drf.ppo disposableRef) {
        this.disposableRef = disposableRef;
    }
}
