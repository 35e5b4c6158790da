/*
 * Daily strategy for RecordGrouper: adjust returns the list untouched, and fillPlaceholders
 * appends one placeholder per day, counting back from the start of today to just after the list's
 * last record, or a single today record when the list is empty.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DailyDataCallback implements RecordGrouper.DataCallback {
    public List<StepData> adjust(List<StepData> dataList) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        return dataList;
    }

    public void fillPlaceholders(List<StepData> records) {
        Intrinsics.checkNotNullParameter(records, "dataList");
        List tmp = (List)(new ArrayList());
        long currentTime = System.currentTimeMillis();
        if (records.isEmpty()) {
            tmp.add(RecordGrouper.factory.create(DateUtils3.startOfDay(currentTime)));
        } else {
            StepData lastRecord = CollectionsKt.lastOrNull(records);
            long lastTime = lastRecord != null ? lastRecord.getDateMills() : 0L;
            long todayStart = DateUtils3.startOfDay(currentTime);
            lastTime = lastTime == 0L ? currentTime : lastTime;

            // Steps back whole days while still strictly later than lastTime; e.g. lastTime at
            // today minus 2 days adds today and yesterday, while a zero date (treated as now) or
            // any time after today's start adds nothing.
            for(long indYearTime = todayStart; indYearTime > lastTime; indYearTime -= 86400000L) {
                tmp.add(RecordGrouper.factory.create(indYearTime));
            }
        }

        records.addAll((Collection)tmp);
    }
}
