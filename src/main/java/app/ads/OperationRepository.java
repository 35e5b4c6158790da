/*
 * Fetches operation activity data from the API host: fragment activities, rookie gifts and two
 * ticket reward checks. One OperationActApiService is built in the static initializer against the
 * https root of the configured host and is shared by all four calls. Three of them pass the
 * response through ResultMapper before returning the Observable, while the rookie gift query hands
 * back the service's Observable directly.
 */
package app.ads;

import android.net.Uri;

import health.steptracker.pedometer.free.gold.bean.DateRequest;
import health.steptracker.pedometer.free.main.model.http.OperationActApiService;
import kotlin.jvm.internal.DefaultConstructorMarker;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import kotlin.jvm.internal.Intrinsics;

public final class OperationRepository {
   public static final OperationRepository INSTANCE = new OperationRepository();
   private static final OperationActApiService apiService;

   static {
      ApiClient factory = ApiClient.instance;
      String baseUrl = new Uri.Builder().scheme("https").authority(HostConfig.INSTANCE.getApiHost()).path("/").build().toString();
      Intrinsics.checkNotNullExpressionValue(baseUrl, "Uri.Builder().scheme(\"ht\u2026h(\"/\").build().toString()");
      Object service = factory.createRetrofit(baseUrl).create(OperationActApiService.class);
      // If create returns null this throws, class initialization fails, and every later use of
      // OperationRepository fails with it.
      Intrinsics.checkNotNullExpressionValue(service, "HttpApiServiceFactory\n  \u2026ctApiService::class.java)");
      apiService = (OperationActApiService) service;
   }

   public final Observable<FragmentPuzzleRes> fetchFragmentActs() {
      // The Observable this returns emits the mapped FragmentPuzzleRes rather than the service's
      // raw reply.
      Observable var1 = apiService.queryFragmentActSecond(new DateRequest(0, null, 3, null))
         .compose((ObservableTransformer)(new ResultMapper()));
      Intrinsics.checkNotNullExpressionValue(var1, "api.queryFragmentActSeco\u2026ose(HttpApiTransformer())");
      return var1;
   }

   public final Observable<ErrorResponse> fetchRookieGifts() {
      // Unlike the other queries, this one returns the raw response with no ResultMapper applied.
      // Callers get the ErrorResponse as the service sends it.
      return apiService.queryRookieFragmentsGiftSecond(new DailySignQueryRequest((String)null, 
             (String)null, 3, (DefaultConstructorMarker)null));
   }

   public final Observable<OperaTicketReward> fetchTicketRewardChance() {
      // Neither ticket call sends a request body, and both yield an OperaTicketReward, so callers
      // tell them apart only by which method they call.
      Observable var1 = (Observable)apiService.queryTicketRewardAvailableChance()
                                      .compose((ObservableTransformer)(new 
                                          ResultMapper()));
      Intrinsics.checkNotNullExpressionValue(var1, "api.queryTicketRewardAva\u2026ose(HttpApiTransformer())");
      return var1;
   }

   public final Observable<OperaTicketReward> fetchTicketRewardNewOpen() {
      Observable var1 = (Observable)apiService.queryTicketRewardCheckNewOpen()
                                      .compose((ObservableTransformer)(new 
                                          ResultMapper()));
      Intrinsics.checkNotNullExpressionValue(var1, "api.queryTicketRewardChe\u2026ose(HttpApiTransformer())");
      return var1;
   }

   private OperationRepository() {
   }
}
