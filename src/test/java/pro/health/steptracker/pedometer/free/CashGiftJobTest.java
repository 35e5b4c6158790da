package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.CashGiftHelper;
import app.ads.CashGiftTaskAdapter;
import app.ads.CashGiftTaskType;
import app.ads.KeyValueStore4;
import app.components.CashGiftDialogActivity;
import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftRewardInfo;
import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftTaskItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The cash gift reward dialog shows a claimed task's reward and closes on "claim". */
@RunWith(RobolectricTestRunner.class)
public class CashGiftJobTest {
  @Test
  public void rewardDialogShowsTheClaimAndClosesOnClaim() {
    Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
    CashGiftDialogActivity.CashGiftDialogLauncher.start(opener, new CashGiftRewardInfo(2.5f, 0.5f, "daily"), "cash_gift");
    Intent started = shadowOf(opener).getNextStartedActivity();
    assertEquals(CashGiftDialogActivity.class.getName(), started.getComponent().getClassName());

    CashGiftDialogActivity dialog = Robolectric.buildActivity(CashGiftDialogActivity.class, started).setup().get();
    // A daily task's reward has no step line.
    assertEquals(View.GONE, dialog.findViewById(R.id.tv_cash_yesterday_steps).getVisibility());
    assertFalse(dialog.isFinishing());

    assertTrue(dialog.findViewById(R.id.tv_cash_git_claim).performClick());
    assertTrue(dialog.isFinishing());
  }

  @Test
  public void enterDaysGoUpOnANewDayOnly() {
    KeyValueStore4 store = KeyValueStore4.getDefaultStore();
    store.putString("USER_ENTER_DATE_KEY", "20240101"); // an earlier day's visit
    store.putInt("USER_ENTER_DAYS_KEY", 1);
    try {
      assertEquals(2, CashGiftHelper.instance.updateUserEnterDays());
      assertEquals(2, CashGiftHelper.instance.updateUserEnterDays());
    } finally {
      store.remove("USER_ENTER_DATE_KEY");
      store.remove("USER_ENTER_DAYS_KEY");
    }
  }

  @Test
  public void aClaimedTaskRowNoLongerAsksForItsReward() {
    Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
    CashGiftTaskItem daily = new CashGiftTaskItem(CashGiftTaskType.CASH_TASK_TYPE_DAILY.getNames(), false, 0.5f, 1);
    CashGiftTaskAdapter adapter = new CashGiftTaskAdapter(screen, Collections.singletonList(daily), 100);
    final List<String> asked = new ArrayList<>();
    adapter.setListener(new CashGiftTaskAdapter.TaskClickCallback() {
      @Override
      public void onTaskSelected(String taskName) {
        asked.add(taskName);
      }
    });
    CashGiftTaskAdapter.TaskViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(screen), 0);
    adapter.onBindViewHolder(holder, 0);
    holder.getActionText().performClick();
    assertEquals(1, asked.size());

    // claimed: the list is bound again (CashGiftActivity.markTaskClaimed) and the row's tap asks nothing
    daily.setRewarded(true);
    adapter.onBindViewHolder(holder, 0);
    holder.getActionText().performClick();
    assertEquals(1, asked.size());
  }
}
