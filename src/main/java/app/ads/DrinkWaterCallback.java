/*
 * Consumes the drink type that DrinkSource emits. It shows the drink water reminder for that type
 * and logs a "should_show" message with the type's index as text. It then disposes the
 * subscription stored in the shared holder, since the source emits once and never completes.
 */
package app.ads;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;


final class DrinkWaterCallback<T> implements Consumer {
    final Ref.ObjectRef disposableRef;

    @Override
    public void accept(Object value) {
        this.handleDrink((DrinkType) value);
    }

    public final void handleDrink(DrinkType type) {
        NotificationSender.INSTANCE.showDrinkWaterReminder(AppHolder.INSTANCE.app(),
                "health.free.steps.notification.drink.water", type);
        NotificationEventLogger.instance.reportNotiMessage("should_show", "drink",
                String.valueOf(type.getIndex()));

        Ref.ObjectRef disposableRef = this.disposableRef;
        Disposable disposable = (Disposable) disposableRef.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    DrinkWaterCallback(Ref.ObjectRef disposableRef) {
        this.disposableRef = disposableRef;
    }
}
