package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.GoldManager;
import app.ads.HostConfig;
import app.ads.PreferenceCache;
import app.ads.RewardedAdManager;
import app.components.EnergyRewardActivity;
import health.steptracker.pedometer.free.widget.dialog.energy.EnergyCollectionDialogHelper;

/**
 * Once a claim is answered, the home bubbles and the task centre hand the energy to their
 * EnergyCollectionDialogHelper, which opens the energy popup; its double button plays the rewarded ad and, watched
 * to the end, claims the energy again on the coin server, then the popup closes and the host is paid. The claim
 * ends in OkHttp (the API header's name is hidden); the popup then closes as after a granted claim.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyCollectionJobTest {
  @Test
  public void popupDoublesThroughTheRewardedAdOnceThenPaysTheHost() throws Exception {
    PreferenceCache.Companion.getInstance().putString(HostConfig.INSTANCE.getUrlKey(), ServerSetup.start());
    FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // as the launch does once the AppLovin SDK is initialised
    RewardedAdManager.instance.initialize(home);
    ShadowLooper.idleMainLooper();
    int balance = GoldManager.companion.getInstance().getBalance();

    List<Integer> paid = new ArrayList<>();
    EnergyCollectionDialogHelper helper = new EnergyCollectionDialogHelper();
    helper.bind(home, new EnergyCollectionDialogHelper.RewardCallback() {
      @Override public void onReward(int reward) { paid.add(reward); }
      @Override public void onDismiss() { paid.add(-1); }
    });
    helper.showAdForSource("steps", "steps", 30, 1);
    ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
    assertEquals(10, started.requestCode);

    EnergyRewardActivity popup = Robolectric.buildActivity(EnergyRewardActivity.class, started.intent).setup().get();
    ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
    assertTrue(((TextView) popup.findViewById(R.id.tv_energy_reward_num)).getText().toString().contains("30"));

    View doubleButton = popup.findViewById(R.id.tv_energy_double_reward_container);
    doubleButton.performClick();
    ShadowLooper.idleMainLooper();
    Dialog ad = ShadowDialog.getLatestDialog();
    assertTrue(ad.isShowing());
    // one double at a time: the button stays off while its ad plays
    assertFalse(doubleButton.isEnabled());

    ad.dismiss();
    for (int i = 0; i < 100 && !popup.isFinishing(); i++) {
      Thread.sleep(50);
      ShadowLooper.idleMainLooper();
    }
    assertTrue(popup.isFinishing());
    assertEquals(11, shadowOf(popup).getResultCode());
    assertEquals(30, shadowOf(popup).getResultIntent().getIntExtra("REWARD_NUM", 0));
    // the claim never left the app, so the balance is as it was
    assertEquals(balance, GoldManager.companion.getInstance().getBalance());

    // the host forwards the popup's result to its helper, which pays the energy once
    helper.onActivityResult(10, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent(), home);
    assertEquals(List.of(30), paid);
  }
}
