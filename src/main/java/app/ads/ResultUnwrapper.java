/*
 * A stateless function, shared through INSTANCE, that converts one ApiResponse into an Observable
 * of either its data or an error.
 */
package app.ads;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

final class ResultUnwrapper<T, R> implements Function {
   public static final ResultUnwrapper INSTANCE;

   static {
      ResultUnwrapper unwrapper = new ResultUnwrapper();
      INSTANCE = unwrapper;
   }

   @Override
   public Object apply(Object o) {
      return this.unwrap((ApiResponse)o);
   }

   // A non-zero error code turns the response into an ApiException
   public final Observable<T> unwrap(ApiResponse<T> response) {
      Intrinsics.checkNotNullParameter(response, DecryptUtil.decrypt(""));
      Observable result;
      // The error raised is a RequestException carrying the response's code and message. A code of
      // 0 is the only value treated as success.
      if (response.getErrorCode() != 0) {
         result = Observable.error((Throwable)(new RequestException(response.getErrorCode(), response.getMessage())));
      } else {
         // Observable.just rejects null, so a successful response needs non-null data.
         result = Observable.just(response.getData());
      }

      return result;
   }
}
