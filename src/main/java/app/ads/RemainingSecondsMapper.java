/*
 * Maps each count emitted by an RxJava interval to the seconds still left, durationSeconds minus
 * the count; with durationSeconds 5, count 0 gives 5 and count 5 gives 0.
 */
package app.ads;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class RemainingSecondsMapper<T, R> implements Function<T, R> {

    @Override
    public Object apply(Object it) {
        return this.remainingOf((Long) it);
    }

    public final long remainingOf(Long it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return this.durationSeconds - it;
    }

    RemainingSecondsMapper(long durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    final long durationSeconds;
}
