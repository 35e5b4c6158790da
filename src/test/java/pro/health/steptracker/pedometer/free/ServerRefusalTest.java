package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads.DailySignRequest;
import app.ads.DailySignResponse;
import app.ads.EnergyLimitChecker;
import app.ads.HostConfig;
import app.ads.PreferenceCache;
import app.ads.RequestException;
import app.ads.ResultMapper;
import app.components.TaskEnergyActivity;
import health.steptracker.pedometer.free.gold.api.GoldApiService;
import health.steptracker.pedometer.free.main.model.http.DailySignApiService;
import health.steptracker.pedometer.free.gold.bean.Gold;
import health.steptracker.pedometer.free.gold.bean.GoldInfoData;
import health.steptracker.pedometer.free.gold.bean.GoldResponseData;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Issues 9 and 13: a request the server refuses takes the app's error path. The app's own calls end in OkHttp (the
 * API header's name is hidden), so these go through the app's Retrofit interfaces and ResultMapper, and the
 * refusal's message is handed on as the app's error callbacks hand it on.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRefusalTest {
  /** A reward over the day's limit is refused; the energy-limit check that the energy popup, the home bubbles and
   * the task centre run on a failed claim knows it and shows the limit tip. */
  @Test
  public void rewardOverTheDailyLimitIsRefusedAndShowsTheLimitTip() throws Exception {
    String host = ServerSetup.start();
    GoldApiService api = goldApi(host, login(host));

    GoldResponseData first = api.reward(new Gold("steps", 400, "", "", 0, null, false, 32, null))
        .compose(new ResultMapper<GoldResponseData>()).blockingFirst();
    assertEquals(400, first.getBalance().intValue());
    try {
      api.reward(new Gold("steps", 200, "", "", 0, null, false, 32, null)).compose(new ResultMapper<GoldResponseData>()).blockingFirst();
      fail("a reward over the day's limit was granted");
    } catch (RuntimeException refused) {
      RequestException e = (RequestException) refused.getCause();
      assertTrue(EnergyLimitChecker.instance.isEnergyLimitError(e.getMessage()));
    }
    ShadowLooper.idleMainLooper();
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ie), ShadowToast.getTextOfLatestToast());
    assertEquals(400, api.queryInfo().compose(new ResultMapper<GoldInfoData>()).blockingFirst().getBalance().intValue());
  }

  /** A check-in dated other than the server's today is refused; the task centre shows its date-error tip for it. */
  @Test
  public void checkInNotDatedTodayIsRefusedAndTheTaskCentreShowsItsDateError() throws Exception {
    String host = ServerSetup.start();
    PreferenceCache.Companion.getInstance().putString(HostConfig.INSTANCE.getUrlKey(), host);
    DailySignApiService api = api(host, login(host), DailySignApiService.class);
    String yesterday = java.time.LocalDate.now().minusDays(1).toString();
    String message = null;
    try {
      api.startSignCheckin(new DailySignRequest(yesterday, null, null, 6, null))
          .compose(new ResultMapper<DailySignResponse>()).blockingFirst();
      fail("a check-in dated yesterday was accepted");
    } catch (RuntimeException refused) {
      message = refused.getCause().getMessage();
    }
    TaskEnergyActivity centre = Robolectric.buildActivity(TaskEnergyActivity.class).setup().get();
    centre.showError(message);
    ShadowLooper.idleMainLooper();
    assertEquals(centre.getString(R.string.sv), ShadowToast.getTextOfLatestToast());
  }

  private static GoldApiService goldApi(String host, String token) {
    return api(host, token, GoldApiService.class);
  }

  private static <T> T api(String host, String token, Class<T> service) {
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(c -> c.proceed(c.request().newBuilder().header("Authorization", "Bearer " + token).build()))
        .build();
    return new Retrofit.Builder().baseUrl("https://" + host + "/").client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).build().create(service);
  }

  private static String login(String host) throws Exception {
    HttpsURLConnection c = (HttpsURLConnection) new URL("https://" + host + "/i/auth/login/v3").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.getOutputStream().write(("{\"account_type\":\"oauth2.google\",\"account_token\":\"limit-" + System.nanoTime() + "\"}")
        .getBytes(StandardCharsets.UTF_8));
    return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
        .getAsJsonObject().get("auth_token").getAsString();
  }
}
