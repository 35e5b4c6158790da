package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ads.AdRiskControlRepository;
import app.ads.DailySignRepository;
import app.ads.EnergyClaimRepository;
import app.ads.GoldApi;
import app.ads.HostConfig;
import app.ads.LoginApi;
import app.ads.OperationRepository;
import app.ads.PreferenceCache;
import app.ads.StepSyncRepository;
import app.ads.TaskEnergyRepo;
import retrofit2.Retrofit;

/**
 * The app's server calls go to the host stored as the API host setting (HostConfig's key in
 * PreferenceCache), here the server stand-in on this machine. Each repository reads the host once, when its class
 * loads; the extra instrumented package gives this class its own sandbox, so they load here for the first time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "pro.health.steptracker.pedometer.free.server")
public class HostSettingTest {
  @Test
  public void repositoriesCallTheStoredHost() throws Exception {
    String host = ServerSetup.start();
    PreferenceCache.Companion.getInstance().putString(HostConfig.INSTANCE.getUrlKey(), host);
    String expected = "https://" + host + "/";
    assertEquals(expected, baseUrl(GoldApi.class, "service"));
    assertEquals(expected, baseUrl(TaskEnergyRepo.class, "apiService"));
    assertEquals(expected, baseUrl(DailySignRepository.class, "apiService"));
    assertEquals(expected, baseUrl(EnergyClaimRepository.class, "apiService"));
    assertEquals(expected, baseUrl(OperationRepository.class, "apiService"));
    assertEquals(expected, baseUrl(AdRiskControlRepository.class, "apiService"));
    assertEquals(expected, baseUrl(StepSyncRepository.class, "api"));
    assertEquals(expected, baseUrl(LoginApi.class, "service"));
  }

  /** The base URL of the Retrofit behind a repository's service (Retrofit's proxy handler holds its Retrofit). */
  private static String baseUrl(Class<?> repository, String field) throws Exception {
    Field f = repository.getDeclaredField(field);
    f.setAccessible(true);
    Object handler = Proxy.getInvocationHandler(f.get(null));
    Field retrofit = handler.getClass().getDeclaredField("this$0");
    retrofit.setAccessible(true);
    return ((Retrofit) retrofit.get(handler)).baseUrl().toString();
  }
}
