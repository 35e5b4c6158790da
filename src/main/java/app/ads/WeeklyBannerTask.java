/*
 * Marks the weekly report read and emits true once; onComplete is never called.
 */
package app.ads;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;


final class WeeklyBannerTask implements ObservableOnSubscribe<Boolean> {
    public static final WeeklyBannerTask INSTANCE = new WeeklyBannerTask();

    @Override
    public final void subscribe(ObservableEmitter<Boolean> it) {
        WeeklyReportManager.INSTANCE.markReportRead();
        it.onNext(true);
    }
}
