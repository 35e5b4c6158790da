/*
 * Splits step records into periods, each padded to one entry per unit index, with unit rules
 * supplied by CalendarOps and list preparation by DataCallback. groupRecords calls
 * splitIntoPeriods, which fills daily gaps up to today, runs adjust and then fillPlaceholders,
 * then groups records of one period and passes each group through fillMonth. Placeholder records
 * come from the shared static factory, which the callbacks also use.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final public class RecordGrouper{
    public interface CalendarOps {
        boolean isSameUnit(Calendar c1, Calendar c2);
        boolean isEarlier(long last, long current);
        int getUnitIndex(Calendar ca);
        long addUnits(long time, int i);
        int getUnitMax(Calendar ca);
    }
    public interface DataCallback {
        List<StepData> adjust(List<StepData> records);
        void fillPlaceholders(List<StepData> records);
    }

    final public static RecordFactory factory = new RecordFactory();
    final private RecordGrouper.DataCallback dataCallback;
    final private CalendarOps calendarOps;
    public RecordGrouper(DataCallback dataCallback, CalendarOps callback) {
        Intrinsics.checkNotNullParameter(dataCallback, "dataCallback");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.calendarOps = callback;
        this.dataCallback = dataCallback;
    }
    public final List<List<StepData>> groupRecords(List<StepData> records) {
        List<List<StepData>> array = splitIntoPeriods(records);
        // An empty split, e.g. when every record's date is 0, still yields one padded period built
        // around the current time.
        if (array.isEmpty()) {
            array = (List) new ArrayList();
            List<StepData> rcs = (List) new ArrayList();
            rcs.add(factory.create(System.currentTimeMillis()));
            array.add(fillMonth(rcs));
        }

        return array;
    }

    private final List<List<StepData>> splitIntoPeriods(List<StepData> records) {
        Calendar cLast = Calendar.getInstance();
        Calendar cCurrent = Calendar.getInstance();
        Intrinsics.checkNotNull(cLast, "cLast");
        cLast.setTimeInMillis(0L);
        List<StepData> list = (List) (new ArrayList());
        List<List<StepData>> result = (List) (new ArrayList());
        // adjust receives the gap-filled list, and fillPlaceholders then appends to the list
        // adjust returned, in place.
        records = dataCallback.adjust(fillMissingDays(records));
        dataCallback.fillPlaceholders(records);

        for (StepData r : records) {
            long time = r.getDateMills();
            // A record is taken only if it is earlier than the last accepted one; cLast starts at
            // 0, which both ops treat as no previous record, so the first nonzero record is
            // accepted. Zero dates and records that are not earlier are skipped.
            if (time != 0L && calendarOps.isEarlier(cLast.getTimeInMillis(), time)) {
                Intrinsics.checkNotNull(cCurrent, "cCurrent");
                cCurrent.setTimeInMillis(time);
                if (calendarOps.isSameUnit(cCurrent, cLast)) {
                    // Inserting at the front leaves each group oldest first, as fillMonth needs;
                    // once a group holds getUnitMax entries further records are dropped, though
                    // cLast still advances.
                    if (list.isEmpty() || list.size() < calendarOps.getUnitMax(cCurrent)) {
                        list.add(0, r);
                    }
                }else{
                    // A new period closes the current group through fillMonth and starts a fresh
                    // one; on the first record the group is empty, so nothing is closed.
                    if (!list.isEmpty()) {
                        result.add(fillMonth(list));
                        list.clear();
                    }
                    list.add(r);
                }

                cLast.setTimeInMillis(time);
            }
        }

        if (!list.isEmpty()) {
            result.add(fillMonth(list));
            cLast.setTimeInMillis(CollectionsKt.last(list).getDateMills());
        }

        return result;
    }

    // Inserts placeholder records for the days missing between records and up to today.
    private final List<StepData> fillMissingDays(List<StepData> recordList) {
        // Expects recordList newest first by getToday: neighbours on the 10th and 7th gain
        // placeholders for the 9th and 8th, and nothing is added when the next record is not
        // older.
        List<StepData> records = (List) (new ArrayList());
        int recordsMaxIndex;
        if (recordList != null && !((Collection)recordList).isEmpty()) {
            StepData firstRecord = CollectionsKt.first(recordList);
            long lastRecordDay = DateUtils3.startOfDay(firstRecord.getToday());
            long recordDay = 0L;
            recordsMaxIndex = recordList.size();

            for(int i = 0; i < recordsMaxIndex; ++i) {
                StepData r = (StepData)recordList.get(i);
                if (i > 0) {
                    recordDay = DateUtils3.startOfDay(r.getToday());

                    for(long day = lastRecordDay - 86400000L; day > recordDay; day -= 86400000L) {
                        records.add(factory.create(DateUtils3.startOfDay(day)));
                    }

                    lastRecordDay = recordDay;
                }

                records.add(r);
            }

            long daysBetween = DateUtils3.startOfDay(firstRecord.getToday());
            recordDay = DateUtils3.startOfDay(System.currentTimeMillis());

            // Each day after the first record up to today is inserted at index 0, so today heads
            // the list; a first record two days ago gains yesterday and then today in front of it.
            for(long day = daysBetween + 86400000L; day <= recordDay; day += 86400000L) {
                records.add(0, factory.create(DateUtils3.startOfDay(day)));
            }
        } else {
            // A null or empty input yields a single placeholder for the start of today.
            records.add(factory.create(DateUtils3.startOfDay(System.currentTimeMillis())));
        }

        return records;
    }

    private final List<StepData> fillMonth(List<StepData> monthlyRecords) {
        Calendar cal = Calendar.getInstance();
        List<StepData> localRecords = (List) (new ArrayList());
        int index = 0;
        long indYearTime = 0L;

        for (StepData record : monthlyRecords) {
            indYearTime = record.getDateMills();
            Intrinsics.checkNotNull(cal, "ca");
            cal.setTimeInMillis(indYearTime);
            int indexMonth = calendarOps.getUnitIndex(cal);
            // Fills the indices between the previous record and this one, counting from this
            // record's time moved back by the gap; previous index 4 and this index 7 add 5 and 6
            // at minus 2 and minus 1 units.
            addDaysRange(localRecords, index + 1, indexMonth - 1, calendarOps.addUnits(indYearTime, -(indexMonth - index - 1)));

            localRecords.add(record);
            index = indexMonth;
        }

        Intrinsics.checkNotNull(cal, "ca");
        cal.setTimeInMillis(indYearTime);
        // Pads from after the last record up to its calendar's unit maximum, e.g. day 28 in a
        // 30-day month adds 29 and 30; with empty input the calendar at time 0 is used.
        int maxDays = calendarOps.getUnitMax(cal);
        if (localRecords.isEmpty() || index < maxDays) {
            addDaysRange(localRecords, index + 1, maxDays, calendarOps.addUnits(indYearTime, 1));
        }
        return localRecords;
    }
    private final void addDaysRange(List<StepData> monthlyRecords, final int from, final int end, long baseTime) {
        for(int i = from; i <= end; ++i) {
            monthlyRecords.add(factory.create(calendarOps.addUnits(baseTime, i - from)));
        }
    }

    final public static class RecordFactory {
        public final StepData create(long date) {
            return StepData.Companion.createForDate(date);
        }
    }
}
