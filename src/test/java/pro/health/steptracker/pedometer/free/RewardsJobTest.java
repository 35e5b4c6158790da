package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.ads.DailySignQueryRequest;
import app.ads.DailySignRequest;
import app.ads.DailySignResponse;
import app.ads.HostConfig;
import app.ads.PreferenceCache;
import app.ads.RequestException;
import app.ads.ResultMapper;
import com.google.gson.JsonParser;
import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftInfo;
import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftRewardInfo;
import health.steptracker.pedometer.free.main.model.bean.SignCheckBean;
import health.steptracker.pedometer.free.main.model.http.DailySignApiService;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.HttpsURLConnection;
import okhttp3.OkHttpClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class RewardsJobTest {

  /** The donate page opens on its own layout with its back and donate buttons wired, and reports its showing. */
  @Test
  public void donatePageOpens() {
    List<String> events = new ArrayList<>();
    app.ads.AdTracker before = app.ads.AppHolder.AppServicesHolder.INSTANCE.getAdTracker();
    app.ads.AppHolder.AppServicesHolder.INSTANCE.setAdTracker((app.ads.AdTracker) java.lang.reflect.Proxy.newProxyInstance(
        getClass().getClassLoader(), new Class<?>[] {app.ads.AdTracker.class},
        (proxy, method, args) -> { if (method.getName().equals("trackMap")) events.add(args[0] + " " + args[1]); return null; }));
    app.components.DonateActivity activity = org.robolectric.Robolectric.buildActivity(app.components.DonateActivity.class).setup().get();
    assertTrue(activity.findViewById(R.id.tv_donate).hasOnClickListeners());
    assertTrue(activity.findViewById(R.id.iv_back).hasOnClickListeners());
    app.ads.AppHolder.AppServicesHolder.INSTANCE.setAdTracker(before);
    assertEquals(List.of("charity_page {action=show}"), events);
  }

  /** The cash gift presenter's call goes through ApiClient; its header name is hidden (""), so OkHttp refuses it and the view gets the error state. */
  @Test
  public void cashGiftCallFailsIntoTheViewsErrorState() throws Exception {
    PreferenceCache.Companion.getInstance().putString(HostConfig.INSTANCE.getUrlKey(), ServerSetup.start());
    List<String> seen = new ArrayList<>();
    app.ads.CashGiftCallbacks.CashGiftListener view = new app.ads.CashGiftCallbacks.CashGiftListener() {
      @Override public void onGiftInfo(CashGiftInfo info) { seen.add("info"); }
      @Override public void onRewardInfo(CashGiftRewardInfo info) { seen.add("reward"); }
      @Override public void onGiftError(String message) { seen.add("error"); seen.add(message); }
      @Override public void onRewardError(String message) { seen.add("rewardError"); }
      @Override public void hideLoading() { seen.add("hide"); }
      @Override public void showLoading(String message) { seen.add("show"); }
    };
    app.ads.CashGiftPresenter presenter = new app.ads.CashGiftPresenter();
    presenter.attachView(view, RuntimeEnvironment.getApplication());
    presenter.requestCashGift();
    for (int i = 0; i < 100 && !seen.contains("error") && !seen.contains("info"); i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(List.of("show", "hide", "error", "name is empty"), seen);
  }

  /** Through the app's DailySignApiService and ResultMapper: today checks in once, a second check-in is refused. */
  @Test
  public void checkInOnceADay() throws Exception {
    String host = ServerSetup.start();
    String token = login(host, "rewards-" + System.nanoTime());
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(c -> c.proceed(c.request().newBuilder().header("Authorization", "Bearer " + token).build()))
        .build();
    DailySignApiService api = new Retrofit.Builder().baseUrl("https://" + host + "/").client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).build().create(DailySignApiService.class);

    DailySignRequest request = new DailySignRequest("", null, null, 6, null);
    DailySignResponse first = api.startSignCheckin(request).compose(new ResultMapper<DailySignResponse>()).blockingFirst();
    assertTrue(first.getRewardCoins() > 0);
    assertEquals(first.getRewardCoins(), first.getTotalCoins());
    try {
      api.startSignCheckin(request).compose(new ResultMapper<DailySignResponse>()).blockingFirst();
      fail("second check-in on one day");
    } catch (RuntimeException e) {
      assertTrue(e.getCause() instanceof RequestException);
      assertFalse(((RequestException) e.getCause()).getErrorCode() == 0);
    }
    SignCheckBean status = api.queryDailySign(new DailySignQueryRequest(null, null, 3, null))
        .compose(new ResultMapper<SignCheckBean>()).blockingFirst();
    assertTrue(status.isTodaySigned());
    assertEquals(1, status.getSignContinueDays());
  }

  private static String login(String host, String account) throws Exception {
    HttpsURLConnection c = (HttpsURLConnection) new URL("https://" + host + "/i/auth/login/v3").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.getOutputStream().write(("{\"account_type\":\"oauth2.google\",\"account_token\":\"" + account + "\"}").getBytes(StandardCharsets.UTF_8));
    return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
        .getAsJsonObject().get("auth_token").getAsString();
  }
}
