/*
 * Emits at most one drink reminder type. It asks DrinkWaterManager for the type due at the current
 * hour and minute, records that drink for today, then emits the type. A null type or
 * DRINK_TYPE_NONE emits nothing and never completes.
 */
package app.ads;


import java.util.Calendar;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

final class DrinkSource<T> implements ObservableOnSubscribe<DrinkType> {
    public static final DrinkSource INSTANCE = new DrinkSource();

    @Override
    public final void subscribe(ObservableEmitter<DrinkType> emitter) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        DrinkType type = DrinkWaterManager.instance.getNextDrinkType(hour, minute);
        DrinkType none = DrinkType.DRINK_TYPE_NONE;
        if (type != null && type != none) {
            DrinkWaterManager.instance.addDrink(DateUtils3.today(), type);
            emitter.onNext(type);
        }
    }
}
