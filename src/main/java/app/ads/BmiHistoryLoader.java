/*
 * Loads the newest height record and a day-by-day list of history entries off the main thread,
 * then hands both to the presenter on the main thread. loadBmiHistory runs queryLatestBmi and
 * buildDailyBmiList inside one Observable on the io scheduler, and the results travel through Ref
 * holders shared by the anonymous classes. The subscription is registered with the presenter
 * through addDisposable and removed through removeDisposable once the result has been delivered.
 * buildDailyBmiList sorts stored entries by their yyyyMMdd date name and fills each missing day
 * between the first and last with a zero-valued placeholder.
 */
package app.ads;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class BmiHistoryLoader {
    /**
     * May be null; every use below checks it before calling the presenter.
     */
    private StatureReportPresenter view;

    public BmiHistoryLoader(StatureReportPresenter view) {
        this.view = view;
    }

    public final void loadBmiHistory() {
        // Ref holders let the anonymous subscribe and consumer bodies write and read the results,
        // since locals captured by inner classes cannot be reassigned.
        Ref.ObjectRef disposableRef = new Ref.ObjectRef();
        disposableRef.element = (Disposable)null;
        StatureRecord bmiRecord = null;
        Ref.ObjectRef recordRef = new Ref.ObjectRef();
        recordRef.element = bmiRecord;
        List bmiList = null;
        Ref.ObjectRef listRef = new Ref.ObjectRef();
        listRef.element = bmiList;
        Observable observableData = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public final void subscribe(ObservableEmitter<Boolean> emitter) {
                // Both queries run on an io thread because subscribeOn(Schedulers.io()) moves this
                // subscribe body there.
                recordRef.element = queryLatestBmi();
                listRef.element = (List)buildDailyBmiList();
                // The single emission only signals that both holders are filled; the data itself
                // is read from recordRef and listRef.
                emitter.onNext(true);
                emitter.onComplete();
            }
        });
        // observeOn(mainThread) delivers handleResult on the main thread, so the presenter
        // receives the record and list there.
        disposableRef.element = observableData.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                handleResult((Boolean)o);
            }

            public final void handleResult(Boolean state) {
                StatureReportPresenter presenter = view;
                if(presenter != null){
                    presenter.showReport((StatureRecord)recordRef.element,(List)listRef.element);
                }
                // The disposable is read when the result arrives; if the holder is still null at
                // that point, removal from the presenter is skipped.
                Disposable disposable = (Disposable)disposableRef.element;
                if(disposable != null){
                    StatureReportPresenter presenter2 = view;
                    if(presenter2 !=null){
                        presenter2.removeDisposable(disposable);
                    }
                }
            }
        });
        // Registering right after subscribing lets the presenter track the running load until
        // handleResult removes it.
        StatureReportPresenter presenter = view;
        if (presenter != null) {
            presenter.addDisposable((Disposable)disposableRef.element);
        }
    }

    /**
     * Fetches up to five records with height_cm above 0, newest mSelectTime first, and keeps only
     * the first; returns null when the ORM is unavailable or no row matches.
     */
    private final StatureRecord queryLatestBmi() {
        ArrayList list = null;
        StatureRecord record = null;
        QueryBuilder queryBuilder = (new QueryBuilder(StatureRecord.class)).whereGreaterThan("height_cm", 0).appendOrderDescBy("mSelectTime").limit(0, 5);
        DatabaseHelper2 dbHelper = DatabaseHelper2.getInstance();
        LiteOrm liteOrm = dbHelper.getLiteOrm();
        if(liteOrm !=null){
            list = liteOrm.query(queryBuilder);
        }
        if(list != null && !list.isEmpty()){
            record = (StatureRecord) list.get(0);
        }
        return record;
    }

    /**
     * Returns entries for every day from the earliest to the latest stored date, inclusive, using
     * stored entries where present and placeholders elsewhere; returns an empty list when nothing
     * is stored.
     */
    private final ArrayList<StatureHistory> buildDailyBmiList() {
        ArrayList bmiList = new ArrayList();
        SimpleDateFormat oldFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        SimpleDateFormat newFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        // The queried list is sorted in place so that its first and last entries bound the date
        // range.
        List mDataBases = DatabaseHelper2.getInstance().queryAll(StatureHistory.class);
        if (mDataBases != null && !mDataBases.isEmpty()) {
            DateNameComparator dateComparator = new DateNameComparator(oldFormat);
            Collections.sort(mDataBases, (Comparator)dateComparator);
            int size = mDataBases.size();
            if (size > 0) {
                String startDate = ((StatureHistory)mDataBases.get(0)).getDate_name();
                String endDate = ((StatureHistory)mDataBases.get(size - 1)).getDate_name();
                long startTs = 0L;
                long endTs = 0L;

                // If either date name fails to parse, the matching timestamp stays 0 and the range
                // below is built from that value.
                try {
                    Date startDate2 = oldFormat.parse(startDate);
                    startTs = startDate2.getTime();
                    Date endDate2 = oldFormat.parse(endDate);
                    endTs = endDate2.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(startTs);
                // Advances one calendar day per pass; Calendar.add keeps each step on the same
                // local time of day even across daylight-saving changes, where adding fixed
                // milliseconds could drift. A three-day span with the middle day missing yields
                // the first stored entry, one placeholder, then the last stored entry.
                for (long time = startTs; time <= endTs; cal.add(Calendar.DATE, 1), time = cal.getTimeInMillis()) {
                    boolean find = false;

                    StatureHistory item;
                    String currentDate;
                    // Linear search for an entry whose date name equals this day's yyyyMMdd text;
                    // with duplicates for one day, only the first one found is added.
                    for (Iterator iterator = mDataBases.iterator(); iterator.hasNext(); ) {
                        item = (StatureHistory)iterator.next();
                        currentDate = oldFormat.format(new Date(time));
                        if (Intrinsics.areEqual((Object) item.getDate_name(), (Object)currentDate)) {
                            bmiList.add(item);
                            find = true;
                            break;
                        }
                    }

                    // The placeholder carries both the slash-separated display date and the
                    // yyyyMMdd name, with a BMI of 0.
                    if (!find) {
                        item = new StatureHistory();
                        item.setCurrentDay(newFormat.format(new Date(time)));
                        currentDate = oldFormat.format(new Date(time));
                        item.setDate_name(currentDate);
                        item.setBmi(0.0F);
                        bmiList.add(item);
                    }
                }
            }

            // Sorts the finished list with the same comparator, so the result is ordered by date
            // name.
            Collections.sort((List)bmiList, (Comparator)dateComparator);
        }

        return bmiList;
    }
}
