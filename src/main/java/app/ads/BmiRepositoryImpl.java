/*
 * getLatest returns the newest stored record or a default one. save writes the record and its
 * per-day StatureHistory row on a background thread, then refreshes water needs and posts a change
 * event on the main thread. Both lookups use the record's day string, so a later save for the same
 * day reuses the row found for that day.
 */
package app.ads;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Reads and saves BMI records in the local database.
 */
public final class BmiRepositoryImpl implements BmiRepository {
    @Override
    public StatureRecord getLatest() {
        StatureRecord latest = BmiDbQuery.INSTANCE.queryLatestOrDefault();
        return latest;
    }

    @Override
    public void save(StatureRecord record) {
        // Ref holders let the anonymous callbacks below write values declared by this method.
        Ref.ObjectRef dateName = new Ref.ObjectRef();
        dateName.element = ((String) null);
        // A null record is ignored: nothing is saved, tracked or posted.
        if (record != null) {
            Ref.ObjectRef disposable = new Ref.ObjectRef();
            disposable.element = ((Disposable) null);
            Observable observable = Observable.create(new ObservableOnSubscribe<StatureRecord>() {
                @Override
                public final void subscribe(ObservableEmitter<StatureRecord> emitter) throws ParseException {
                    Intrinsics.checkNotNull(emitter, "emitter");

                    String day = record.getCurrentDay();
                    StatureRecord tempInfo = day != null ? BmiDbQuery.INSTANCE.queryByDay(day) : null;

                    // Copying the id of the record already stored for this day ties this save to
                    // that row.
                    boolean isInsert = tempInfo == null;
                    if (!isInsert) {
                        record.set_id(tempInfo != null ? tempInfo.get_id() : -1);
                    }
                    // A failing record save is only printed; the history row and the steps after
                    // it still run.
                    try {
                        DatabaseHelper2.getInstance().save2(record);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    SimpleDateFormat formatYYYYMMDD = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                    String today = day;
                    StatureHistory historyBmi = today != null ? BmiDbQuery.INSTANCE.queryInfoByDay(today) : null;
                    isInsert = historyBmi == null;
                    if (historyBmi == null) {
                        historyBmi = new StatureHistory();
                    }

                    SimpleDateFormat dateNameSdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
                    StatureHistory model = historyBmi;
                    model.setCurrentDay(day);
                    // Parsing expects yyyy/MM/dd; a day that does not match throws ParseException
                    // here, ending the stream before the history save and the later steps.
                    Date date = formatYYYYMMDD.parse(day);

                    // Same date rewritten without separators as yyyyMMdd, stored on both the
                    // history row and the record.
                    dateName.element = (dateNameSdf.format(date));
                    model.setDate_name(((String) dateName.element));
                    model.setHeight(record.getHeightInCm());
                    model.setWeight(record.getWeightInKg());
                    model.setTargetWeightInKg(record.getTargetWeightInKg());

                    record.setDateName((String) dateName.element);
                    // Insert or update depends on whether a history row for the day was found
                    // above.
                    if (isInsert) {
                        DatabaseHelper2.getInstance().save2(model);
                    } else {
                        DatabaseHelper2.getInstance().update2(model);
                    }

                    TaskEnergyManager.INSTANCE.markRookieStatureDone();
                    TaskEnergyManager.INSTANCE.saveStatureDoneDate(DateUtils3.getToday());
                    StepSyncHandler.INSTANCE.modifyStature(record);
                    // Emits once and never completes, so the consumer disposes the subscription
                    // itself.
                    emitter.onNext(record);
                }
            });
            Consumer onNext = new Consumer() {
                @Override
                public final void accept(Object t) {
                    this.onRecordSaved((StatureRecord) t);
                }

                // Runs on the main thread: refreshes water needs, then disposes the stored
                // subscription if it is set and still live.
                public final void onRecordSaved(StatureRecord t) {
                    BmiRepositoryImpl.updateStatureFor(BmiRepositoryImpl.this, t);
                    Disposable current = (Disposable) disposable.element;
                    if (current != null && !current.isDisposed()) {
                        current.dispose();
                    }
                }
            };
            // Database work runs on the io scheduler, and the result reaches the consumer on the
            // Android main thread.
            disposable.element = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(onNext);
        }
    }

    private final void updateStature(StatureRecord record) {
        float quantity = record != null ? record.getWeightInKg() : 60;
        // The cast binds before the multiply, so weight is cut to whole kilograms: 62.7 kg gives
        // 62 * 40 = 2480, and a null record uses 60, giving 2400.
        int waterNeeded = (int) quantity * 40;
        DrinkWaterManager.INSTANCE.loadDrinks(waterNeeded);
        EventBus.INSTANCE.post(ComMsgEvent.STATURE_RECORD_CHANGE);
    }

    /**
     * Static bridge that lets the anonymous consumer reach the private updateStature.
     */
    public static final void updateStatureFor(BmiRepositoryImpl receiver, StatureRecord record) {
        receiver.updateStature(record);
    }
}
