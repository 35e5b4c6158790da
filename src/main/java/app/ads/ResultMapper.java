package app.ads;
import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper<T> implements ObservableTransformer<ApiResponse<T>, T> {
   @Override
   public ObservableSource<T> apply(Observable2<ApiResponse<T>> upstream) {
      Intrinsics.checkNotNullParameter(upstream, DecryptUtil.decrypt(""));
      Observable2 result = upstream.flatMap((Function)ResultUnwrapper.INSTANCE);
      Intrinsics.checkExpressionValueIsNotNull(result, DecryptUtil.decrypt(""));
      return (ObservableSource)result;
   }
}
