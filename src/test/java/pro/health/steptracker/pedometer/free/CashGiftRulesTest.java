package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads.CashGiftRequest;
import app.ads.GoldManager;
import app.ads.HostConfig;
import app.ads.PreferenceCache;
import app.ads.ResultMapper;
import app.components.CashGiftActivity;
import app.components.CashGiftEnergyActivity;
import app.components.TaskEnergyActivity;
import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftInfo;
import health.steptracker.pedometer.free.cashgift.model.net.CashGiftApiService;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The rules on the cash gift screen, with the task list and balance of the server stand-in's reply: the
 * use-energy task without enough energy opens the not-enough-energy dialog instead of claiming, and a withdrawal
 * below $10 is refused with its tip. The screen's own request ends in OkHttp (hidden header name), so the test
 * fetches the reply through the app's CashGiftApiService and hands it to the screen as its presenter does.
 */
@RunWith(RobolectricTestRunner.class)
public class CashGiftRulesTest {
  private final int balanceBefore = GoldManager.companion.getInstance().getBalance();

  @After
  public void restoreBalance() {
    GoldManager.companion.getInstance().setBalance(balanceBefore);
  }

  @Test
  public void energyTaskWithoutEnoughEnergyOpensTheEnergyDialogAndSmallWithdrawalIsRefused() throws Exception {
    String host = ServerSetup.start();
    PreferenceCache.Companion.getInstance().putString(HostConfig.INSTANCE.getUrlKey(), host);
    GoldManager.companion.getInstance().setBalance(100);

    Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
    CashGiftActivity.companion.start(opener, "noti");
    Intent opened = shadowOf(opener).getNextStartedActivity();
    CashGiftActivity screen = Robolectric.buildActivity(CashGiftActivity.class, opened).setup().visible().get();

    CashGiftInfo info = cashGiftApi(host, login(host)).queryCashGiftInfo(new CashGiftRequest(""))
        .compose(new ResultMapper<CashGiftInfo>()).blockingFirst();
    assertEquals(500, info.getEnergyTaskPrice());
    screen.onGiftInfo(info);
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

    // the step task is claimed on its own; the list offers the daily and the use-energy task
    RecyclerView list = screen.findViewById(R.id.rv_task_list);
    assertEquals(2, list.getAdapter().getItemCount());
    RecyclerView.ViewHolder energyRow = list.findViewHolderForAdapterPosition(1);
    energyRow.itemView.findViewById(R.id.wr).performClick();
    ShadowActivity.IntentForResult dialog = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(CashGiftEnergyActivity.class.getName(), dialog.intent.getComponent().getClassName());
    assertEquals(10001, dialog.requestCode);
    // the dialog's icons dispatch by the ids their listeners are set on
    CashGiftEnergyActivity energy = Robolectric.buildActivity(CashGiftEnergyActivity.class, dialog.intent).setup().get();
    energy.findViewById(R.id.iv_go_daily_task).performClick();
    assertEquals(TaskEnergyActivity.class.getName(), shadowOf(energy).getNextStartedActivity().getComponent().getClassName());
    assertTrue(energy.isFinishing());

    // the server's balance, $0, is below the $10 a withdrawal needs
    screen.findViewById(R.id.tv_cash_withdraw_btn).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals(screen.getString(R.string.db), ShadowToast.getTextOfLatestToast());
  }

  private static CashGiftApiService cashGiftApi(String host, String token) {
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(c -> c.proceed(c.request().newBuilder().header("Authorization", "Bearer " + token).build()))
        .build();
    return new Retrofit.Builder().baseUrl("https://" + host + "/").client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).build().create(CashGiftApiService.class);
  }

  private static String login(String host) throws Exception {
    HttpsURLConnection c = (HttpsURLConnection) new URL("https://" + host + "/i/auth/login/v3").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.getOutputStream().write(("{\"account_type\":\"oauth2.google\",\"account_token\":\"cash-" + System.nanoTime() + "\"}")
        .getBytes(StandardCharsets.UTF_8));
    return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
        .getAsJsonObject().get("auth_token").getAsString();
  }
}
