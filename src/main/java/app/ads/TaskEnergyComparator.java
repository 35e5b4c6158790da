/*
 * Orders TaskEnergyItem objects by their claimed flag: Boolean false sorts before true, so
 * unclaimed items come first. Elements must be TaskEnergyItem or the cast throws.
 */
package app.ads;

import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyItem;

import java.util.Comparator;

public final class TaskEnergyComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T obj, T obj2) {
        return kotlin.comparisons.ComparisonsKt.compareValues((Comparable) Boolean.valueOf(((TaskEnergyItem) obj).isClaimed()),
                (Comparable) Boolean.valueOf(((TaskEnergyItem) obj2).isClaimed()));
    }
}
