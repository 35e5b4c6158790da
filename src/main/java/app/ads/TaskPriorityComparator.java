/*
 * Orders cash gift task items by ascending priority. compareValues puts a null priority before any
 * number, and an argument that is not a CashGiftTaskItem fails the cast.
 */
package app.ads;

import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftTaskItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TaskPriorityComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues((Comparable)((CashGiftTaskItem)first).getPriority(), (Comparable)((CashGiftTaskItem)second).getPriority());
    }
}
