/*
 * Turns a stream of ApiResponse wrappers into a stream of their data by flat-mapping each one
 * through ResultUnwrapper.INSTANCE. A response with an error code therefore ends the stream with
 * an error instead of a value. It is applied to an Observable as an ObservableTransformer.
 */
package app.ads;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public final class ResultMapper<T> implements ObservableTransformer<ApiResponse<T>, T> {
   @Override
   public ObservableSource<T> apply(Observable<ApiResponse<T>> upstream) {
      Intrinsics.checkNotNullParameter(upstream, DecryptUtil.decrypt(""));
      Observable result = upstream.flatMap((Function)ResultUnwrapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(result, DecryptUtil.decrypt(""));
      return (ObservableSource)result;
   }
}
