package app.ads;

import app.ads.drf;
import app.ads.koq;
import app.ads.kor;

final class DrinkWaterCallback<T> implements koq {
    final drf.ppo disposableRef;

    @Override
    public void accept(Object value) {
        this.handleDrink((DrinkType) value);
    }

    /**
     * DrinkSource never emits null, so getIndex is reached with a real type. The index is logged
     * as a string, then the subscription is disposed.
     */
    public final void handleDrink(DrinkType type) {
        NotificationSender.INSTANCE.showDrinkWaterReminder(AppHolder.INSTANCE.app(),
                "health.free.steps.notification.drink.water", type);
        NotificationEventLogger.instance.reportNotiMessage("should_show", "drink",
                String.valueOf(type.getIndex()));

        drf.ppo disposableRef = this.disposableRef;
        kor disposable = (kor) disposableRef.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    DrinkWaterCallback(drf.ppo disposableRef) {
        this.disposableRef = disposableRef;
    }
}
