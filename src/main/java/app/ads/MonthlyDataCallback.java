/*
 * Month strategy for RecordGrouper. adjust walks the list merging records that
 * CalendarUtils.compare ranks equal into the first of them and dropping records ranked later than
 * the open one. fillPlaceholders appends records stepping back a month at a time from the start of
 * today down to the last record's time, or a single today record when the list is empty.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MonthlyDataCallback implements RecordGrouper.DataCallback {
    public void fillPlaceholders(List<StepData> records) {
        Intrinsics.checkNotNullParameter(records, "dataList");
        List tmp = (List)(new ArrayList());
        long curTime = System.currentTimeMillis();
        if (records.isEmpty()) {
            tmp.add(RecordGrouper.factory.create(DateUtils3.startOfDay(curTime)));
        } else {
            StepData td = CollectionsKt.lastOrNull(records);
            long time = td != null ? td.getDateMills() : 0L;
            if (time == 0L) {
                time = curTime;
            }

            Calendar cal = Calendar.getInstance();
            Calendar caBase = Calendar.getInstance();
            Intrinsics.checkNotNull(caBase, "caBase");
            caBase.setTimeInMillis(time);
            Intrinsics.checkNotNull(cal, "ca");
            cal.setTimeInMillis(DateUtils3.startOfDay(curTime));

            // Each pass adds a record at cal's current instant and then moves one month earlier,
            // so the loop stops once cal is no longer ranked after the last record's time (or now,
            // when that time is 0).
            while(CalendarUtils.compare(cal, caBase) > 0) {
                tmp.add(RecordGrouper.factory.create(cal.getTimeInMillis()));
                cal.add(Calendar.MONTH, -1);
            }
        }

        records.addAll((Collection)tmp);
    }

    public List<StepData> adjust(List<StepData> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        if (dataList.isEmpty()) {
            return dataList;
        } else {
            Calendar cLast = Calendar.getInstance();
            Calendar cCur = Calendar.getInstance();
            StepData  item = null;
            List<StepData> adjusted = (List)(new ArrayList());

            for (StepData data : dataList) {
                // Every record, including ones later merged or dropped, has validDays reset from
                // getRealValidDays.
                data.setValidDays(data.getRealValidDays());
                if (item != null) {
                    Intrinsics.checkNotNull(cLast, "cLast");
                    cLast.setTimeInMillis(item.getDateMills());
                    Intrinsics.checkNotNull(cCur, "cCurrent");
                    cCur.setTimeInMillis(data.getDateMills());
                    // An equal rank folds data into item and keeps item open; a later rank drops
                    // data without touching item; an earlier rank emits item and makes data the
                    // new item. E.g. A, then B equal to A, then C earlier gives [A with B added,
                    // C].
                    int __cResult = CalendarUtils.compare(cCur, cLast);
                    if (__cResult == 0) {
                        item.increase(data);
                        continue;
                    }

                    if (__cResult >= 0) {
                        continue;
                    }
                    adjusted.add(item);
                }

                item = data;
            }

            // Inside the loop an item is emitted only when an earlier record follows it, so the
            // last open item is added here.
            if (null != item) {
                adjusted.add(item);
            }

            return adjusted;
        }
    }
}
