/*
 * Adds delayed resubscription to an RxJava Observable. On each error the source is subscribed
 * again after a fixed delay, up to a set number of times, after which the error reaches the
 * subscriber.
 */
package app.ads;

import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

public final class RetryWithDelayKt {
   public static final <T> Observable<T> retryWithDelay(Observable<T> source, int maxRetries, long delay, TimeUnit unit) {
      Intrinsics.checkNotNullParameter(source, DecryptUtil.decrypt(""));
      Intrinsics.checkNotNullParameter(unit, DecryptUtil.decrypt(""));
      Observable result = source.retryWhen(new Function() {
         public final Observable<Object> retryErrors(Observable<Throwable> errors) {
            Intrinsics.checkNotNullParameter(errors, DecryptUtil.decrypt(""));
            // Created each time retryWhen sets up its handler, which RxJava does per subscription,
            // so separate subscribers keep separate counts. The count is never reset, so it covers
            // every error in that subscription, not only consecutive ones.
            final Ref.IntRef retryCount = new Ref.IntRef();
            retryCount.element = 0;
            return errors.flatMap(new Function() {
               // Retries after the delay until maxRetries is used up, then passes the error on
               public final ObservableSource retryOrFail(Throwable error) {
                  Intrinsics.checkNotNullParameter(error, DecryptUtil.decrypt(""));
                  Ref.IntRef count = retryCount;
                  ++count.element;
                  // With maxRetries 2, the first and second errors give counts 1 and 2, and each
                  // waits for delay before the source is resubscribed. The third error gives 3 and
                  // is passed on. With maxRetries 0, no retry ever happens.
                  return count.element <= maxRetries ? (ObservableSource)Observable.timer(delay, unit) : (ObservableSource)Observable.error(error);
               }

               @Override
               public Object apply(Object o) {
                  return this.retryOrFail((Throwable)o);
               }
            });
         }

         @Override
         public Object apply(Object o) {
            return this.retryErrors((Observable)o);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(result, DecryptUtil.decrypt(""));
      return result;
   }

   // Default-argument variant: each set bit of mask selects the default for that parameter
   public static Observable retryWithDelay$default(Observable source, int maxRetries, long delay, TimeUnit unit, int mask, Object marker) {
      if ((mask & 1) != 0) {
         maxRetries = 1;
      }

      if ((mask & 2) != 0) {
         delay = 3L;
      }

      if ((mask & 4) != 0) {
         unit = TimeUnit.SECONDS;
      }

      // With mask 6 and maxRetries 5, the call keeps 5 retries but takes a delay of 3 seconds.
      return retryWithDelay(source, maxRetries, delay, unit);
   }
}
