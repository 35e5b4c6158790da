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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads.EnergyLimitChecker;
import app.ads.RequestException;
import app.ads.ResultMapper;
import health.steptracker.pedometer.free.gold.api.GoldApiService;
import health.steptracker.pedometer.free.gold.bean.Gold;
import health.steptracker.pedometer.free.gold.bean.GoldInfoData;
import health.steptracker.pedometer.free.gold.bean.GoldResponseData;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Issues 9 and 13: a request the server refuses takes the app's error path. Through the app's GoldApiService and
 * ResultMapper, a reward over the day's limit fails with the server's code, and the energy-limit check that the
 * energy popup, the home bubbles and the task centre run on a failed claim knows it and shows the limit tip.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRefusalTest {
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

  private static GoldApiService goldApi(String host, String token) {
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(c -> c.proceed(c.request().newBuilder().header("Authorization", "Bearer " + token).build()))
        .build();
    return new Retrofit.Builder().baseUrl("https://" + host + "/").client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).build().create(GoldApiService.class);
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
