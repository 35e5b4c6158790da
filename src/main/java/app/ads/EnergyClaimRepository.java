/*
 * Sends energy reward claims to the API host. A single EnergyClaimApiService is built once in the
 * static initializer against the root path of the configured host, and claimReward sends a Gold
 * body through it and passes the response through ResultMapper before returning the Observable.
 */
package app.ads;

import android.net.Uri;

import health.steptracker.pedometer.free.gold.bean.Gold;
import health.steptracker.pedometer.free.gold.bean.GoldResponseData;
import health.steptracker.pedometer.free.main.model.http.EnergyClaimApiService;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import kotlin.jvm.internal.Intrinsics;

public final class EnergyClaimRepository {
   public static final EnergyClaimRepository INSTANCE = new EnergyClaimRepository();
   private static final EnergyClaimApiService apiService;

   static {
      ApiClient factory = ApiClient.instance;
      // Runs when the class loads, so HostConfig must already report the API host by then; the URL
      // is the https scheme, that host and a root path.
      String baseUrl = new Uri.Builder().scheme("https").authority(HostConfig.INSTANCE.getApiHost()).path("/").build().toString();
      Intrinsics.checkNotNullExpressionValue(baseUrl, "Uri.Builder().scheme(\"ht\u2026h(\"/\").build().toString()");
      apiService = factory.createRetrofit(baseUrl).create(EnergyClaimApiService.class);
   }

   public final Observable<GoldResponseData> claimReward(String type, int delta, String tag, String name) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(name, "name");
      EnergyClaimApiService service = apiService;
      // Only type, delta, name and tag come from the caller; every other constructor argument is
      // fixed.
      Gold gold = new Gold(type, delta, name, tag, 0, null, false, 112, null);
      Observable result = (Observable)service.claimReward(gold).compose((ObservableTransformer)(new 
          ResultMapper()));
      Intrinsics.checkNotNullExpressionValue(result, "api.claimReward(Gold(typ\u2026ose(HttpApiTransformer())");
      return result;
   }

   private EnergyClaimRepository() {
   }
}
