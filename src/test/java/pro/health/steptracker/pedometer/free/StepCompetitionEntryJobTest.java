package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.ads.CompRewardDialog;
import app.ads.CompetitionConfig;
import app.ads.CompetitionViewModel;
import app.ads.EventBus;
import app.ads.HostConfig;
import app.ads.PreferenceCache;
import app.ads.ResultMapper;
import app.ads.StepCoreHandler;
import app.ads.TaskConsumeAdapter;
import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyConsumeItem;
import app.components.CompActivity;
import app.components.MainActivity;
import app.components.TaskEnergyActivity;
import health.steptracker.pedometer.free.comp.model.bean.CompResult;
import health.steptracker.pedometer.free.gold.api.GoldApiService;
import health.steptracker.pedometer.free.gold.bean.Gold;
import health.steptracker.pedometer.free.gold.bean.GoldResponseData;
import health.steptracker.pedometer.free.main.view.CompResultDialogAction;
import health.steptracker.pedometer.free.main.view.CompResultObserver;
import health.steptracker.pedometer.free.main.view.MainV2Fragment;

/**
 * The step competition from where the app opens it: the home tab's competition card, the launch_to_comp target and the task centre's
 * item open the competition screen; a finished competition's result dialog and its reward request.
 */
@RunWith(RobolectricTestRunner.class)
public class StepCompetitionEntryJobTest {

  private final HomeTabJobTest.CounterState counter = new HomeTabJobTest.CounterState();

  /** The step counter's state shares the hidden key "" with every other setting (HomeTabJobTest says why). */
  @Before
  public void counterState() throws Exception {
    counter.set();
  }

  @After
  public void restoreCounterState() throws Exception {
    counter.restore();
  }

  private static void closeHomeTab(ActivityController<MainActivity> main, MainV2Fragment home) {
    StepCoreHandler.getInstance().removeListener(home);
    EventBus.INSTANCE.unregister(main.get());
    CompetitionConfig.INSTANCE.clearSignUp();
  }

  /**
   * The card's listener is set before the tab's first step update, which ends at the hidden telephony service name;
   * the competition result is observed after that update, so from the home tab a finished competition is not judged.
   */
  @Test
  public void homeCompetitionCardOpensTheCompetitionScreen() {
    CompetitionConfig.INSTANCE.clearSignUp();
    CompetitionConfig.INSTANCE.signUp(2000);
    ActivityController<MainActivity> main =
        Robolectric.buildActivity(MainActivity.class, new Intent(ScreenDump.app(), MainActivity.class));
    MainV2Fragment home = HomeTabJobTest.openHomeTab(main);
    assertEquals(2000, CompetitionConfig.INSTANCE.getSignedUpTarget());

    assertTrue(home.getView().findViewById(R.id.lucky_wheel_view).performClick());
    Intent opened = shadowOf(main.get()).getNextStartedActivity();
    assertEquals(CompActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("Mainclick", opened.getStringExtra("source"));
    closeHomeTab(main, home);
  }

  /**
   * The home tab's result observer: a lost competition shows its dialog at once; a won one asks the coin server for
   * its energy, and that call ends at the API header's hidden name, so the app's error toast shows and no dialog.
   */
  @Test
  public void resultObserverShowsALossAtOnceAndAWinsRefusedRewardAsAToast() {
    CompetitionConfig.INSTANCE.clearSignUp();
    // GoldApi builds its base URL once, from this host (a bare host: Uri.Builder.authority escapes a port's ':').
    PreferenceCache.Companion.getInstance().putString(HostConfig.INSTANCE.getUrlKey(), "127.0.0.1");
    ActivityController<MainActivity> main =
        Robolectric.buildActivity(MainActivity.class, new Intent(ScreenDump.app(), MainActivity.class));
    MainV2Fragment home = HomeTabJobTest.openHomeTab(main);
    CompResultObserver<Object> observer = new CompResultObserver<>(home);

    observer.onChanged(new CompResult("", "", 2000, false));
    Dialog lost = ShadowDialog.getLatestDialog();
    assertTrue(lost instanceof CompRewardDialog && lost.isShowing());
    assertEquals(View.VISIBLE, lost.findViewById(R.id.tv_comp_reward_failed).getVisibility());
    assertEquals(View.GONE, lost.findViewById(R.id.tv_comp_reward_energy).getVisibility());
    lost.dismiss();

    // The screen is not laid out again while the reply is awaited: that would build the stopped pager's pages again.
    ((View) home.getView().getParent()).setVisibility(View.GONE);
    observer.onChanged(new CompResult("", "", 2000, true));
    for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
      ShadowLooper.idleMainLooper();
    }
    assertEquals("name is empty", ShadowToast.getTextOfLatestToast());
    assertSame(lost, ShadowDialog.getLatestDialog());
    closeHomeTab(main, home);
  }

  /**
   * The reward request as GoldApi.reward builds it (the app's GoldApiService path, its Gold body, through ResultMapper)
   * with a signed-in token in place of the hidden header: the server stand-in books a tenth of the target, and the
   * win's dialog shows that energy.
   */
  @Test
  public void wonCompetitionsRewardRequestIsBookedAndItsDialogShowsTheEnergy() throws Exception {
    String host = ServerSetup.start();
    String token = login(host);
    OkHttpClient client = new OkHttpClient.Builder()
        .addInterceptor(c -> c.proceed(c.request().newBuilder().header("Authorization", "Bearer " + token).build()))
        .build();
    GoldApiService api = new Retrofit.Builder().baseUrl("https://" + host + "/").client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).build().create(GoldApiService.class);

    int target = 2000;
    int coins = CompetitionViewModel.rewardFor(target);
    GoldResponseData reply = api.reward(new Gold(CompetitionViewModel.REWARD_TYPE, coins, "", String.valueOf(target), 0, null,
        false, 112, null)).compose(new ResultMapper<GoldResponseData>()).blockingFirst();
    assertEquals(200, reply.getBalance().intValue());
    assertEquals(200, reply.getRewardedToday().intValue());

    FragmentActivity host2 = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    CompResult won = new CompResult("", "", target, true);
    new CompResultDialogAction(host2, new CompResultObserver<>(new MainV2Fragment()), won, "").invoke(coins);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof CompRewardDialog && dialog.isShowing());
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_comp_reward_energy).getVisibility());
    assertEquals("+200", ((TextView) dialog.findViewById(R.id.tv_comp_reward_energy)).getText().toString());
  }

  private static String login(String host) throws Exception {
    HttpsURLConnection c = (HttpsURLConnection) new URL("https://" + host + "/i/auth/login/v3").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    c.getOutputStream().write(("{\"account_type\":\"oauth2.google\",\"account_token\":\"comp-" + System.nanoTime() + "\"}")
        .getBytes(StandardCharsets.UTF_8));
    return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
        .getAsJsonObject().get("auth_token").getAsString();
  }

  /** launch_to_comp (the competition notification's target) and the task centre's item both open the screen. */
  @Test
  public void launchToCompTargetAndTheTaskCentreItemOpenTheCompetitionScreen() {
    Intent target = new Intent(ScreenDump.app(), MainActivity.class).putExtra("extra_navigation_target_id", "launch_to_comp");
    MainActivity main = Robolectric.buildActivity(MainActivity.class, target).create().get();
    Intent opened = shadowOf(main).getNextStartedActivity();
    assertEquals(CompActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("Noti", opened.getStringExtra("from"));
    CompActivity screen = Robolectric.buildActivity(CompActivity.class, opened).setup().get();
    assertNotNull(screen.findViewById(R.id.comp_card));

    TaskEnergyActivity centre = Robolectric.buildActivity(TaskEnergyActivity.class).setup().get();
    consumeItem(centre, "Step Competition").performClick();
    Intent fromCentre = shadowOf(centre).getNextStartedActivity();
    assertEquals(CompActivity.class.getName(), fromCentre.getComponent().getClassName());
    assertEquals("TaskCenter", fromCentre.getStringExtra("from"));
  }

  /** The task centre's consume list item of this type, laid out. */
  static View consumeItem(TaskEnergyActivity centre, String type) {
    RecyclerView list = centre.findViewById(R.id.rv_consume_task);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    @SuppressWarnings("unchecked")
    List<TaskEnergyConsumeItem> items = ((TaskConsumeAdapter<TaskEnergyConsumeItem>) list.getAdapter()).getItems();
    for (int i = 0; i < items.size(); i++) {
      if (type.equals(items.get(i).getType())) {
        return list.findViewHolderForAdapterPosition(i).itemView;
      }
    }
    throw new AssertionError("no item " + type);
  }
}
