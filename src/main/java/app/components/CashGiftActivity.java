/*
 * Runs the cash-gift page. It asks CashGiftPresenter for the user's gift info and rewards, and the
 * answers come back through the CashGiftListener callbacks onGiftInfo and onRewardInfo, which fill
 * in the balance, the task list and the step-reward label. A signed-out user is sent to a sign-in
 * prompt first; after a pause, onResume reloads the page, or closes it if the user is still signed
 * out. Each user action is logged to the "cash_page" event with the "sub_source" extra that
 * Companion.start puts in the launch intent. findCachedView looks each view up once and keeps it
 * in viewCache.
 */
package app.components;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import app.ads.AppLogger;
import app.ads.AppNavigator;
import app.ads.BaseMvpActivity;
import app.ads.BasePresenter;
import app.ads.CashGiftCallbacks;
import app.ads.CashGiftHelper;
import app.ads.CashGiftPresenter;
import app.ads.CashGiftTaskAdapter;
import app.ads.CashGiftTaskType;
import app.ads.ComMsgEvent;
import app.ads.GoldManager;
import app.ads.KeyValueStore;
import app.ads.LoginSession;
import app.ads.EventBus;
import app.ads.NullChecks;
import app.ads.SignInArgs;
import app.ads.StringUtils;
import app.ads.TextFormats;

import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftInfo;
import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftRewardInfo;
import health.steptracker.pedometer.free.cashgift.model.bean.CashGiftTaskItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;

public final class CashGiftActivity extends BaseMvpActivity implements CashGiftCallbacks.CashGiftListener {
    /**
     * Both fields hold the same Companion instance, so callers may use either name.
     */
    public static final Companion Companion = new Companion(null);
    public static final Companion companion = Companion;
    /**
     * onPause sets this only while active is true; onResume clears it and uses it to tell a return
     * to the page apart from the first resume.
     */
    private boolean pausedWhileActive;
    /**
     * Both branches of initData set this to true, so once setup has run, a pause followed by a
     * resume always goes through the reload check in onResume.
     */
    private boolean active;
    /**
     * The last balance from onGiftInfo. It is 0 until the first answer arrives or when the balance
     * is null, and WithdrawClickListener reads it through getTotalAmount.
     */
    private float totalAmount;
    /**
     * Maps a view id to the view found for it; findCachedView creates the map on first use.
     */
    private HashMap viewCache;
    /**
     * Each gift-info answer replaces this with a fresh adapter; markTaskClaimed and onDestroy work
     * on the current one and do nothing when it is null.
     */
    private CashGiftTaskAdapter taskAdapter;

    /**
     * Static accessor that lets WithdrawClickListener read the private balance.
     */
    public static final float getTotalAmount(CashGiftActivity activity) {
        return activity.totalAmount;
    }

    /**
     * Static accessor used by the task-click callback in setupTaskList to reach the presenter as
     * its concrete type.
     */
    public static final CashGiftPresenter accessPresenter(CashGiftActivity activity) {
        return (CashGiftPresenter)activity.getPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return (BasePresenter)buildPresenter();
    }

    /**
     * createPresenter delegates here, so a subclass can override this method to supply another
     * CashGiftPresenter.
     */
    protected CashGiftPresenter buildPresenter() {
        return new CashGiftPresenter();
    }

    @Override
    public void initViews() {
        // Makes the status bar transparent, lets the layout draw beneath it and keeps the
        // status-bar icons light.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        NullChecks.checkExpressionValueIsNotNull(immersionBar, "this");
        immersionBar.transparentStatusBar();
        immersionBar.fitsSystemWindows(false);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
        ((TextView)findCachedView(R.id.tv_cash_contact_us)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        TextView tv_cash_steps_amount = (TextView)findCachedView(R.id.tv_cash_steps_amount);
        NullChecks.checkExpressionValueIsNotNull(tv_cash_steps_amount, "tv_cash_steps_amount");
        // Shows the step reward saved by onRewardInfo, or 0 after the "$" when nothing has been
        // stored yet.
        tv_cash_steps_amount.setText(getResources().getString(R.string.dd, "$", TextFormats.formatWithPattern(KeyValueStore.Companion.getInstance().getFloat("CASH_STEP_REWARDS_KEY", 0.0f))));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // When signed in, this fetches gift info, whose answer arrives in onGiftInfo, and starts
        // the ticker at once without waiting for it.
        if (LoginSession.INSTANCE.isLoggedIn()) {
            this.active = true;
            CashGiftPresenter cashGiftPresenter = (CashGiftPresenter)getPresenter();
            if (cashGiftPresenter != null) {
                cashGiftPresenter.requestCashGift();
            }
            startRewardFeed();
        }
        else {
            // active is set here too, so returning from the sign-in prompt passes through
            // onResume, which reloads when the user is signed in and closes the page otherwise.
            this.active = true;
            AppNavigator.INSTANCE.showPrompt(this, new SignInArgs("cash_gift", null, 2, null));
        }
        AppLogger logger = AppLogger.instance;
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "show");
        params.put("source", getIntent().getStringExtra("sub_source"));
        // The day count comes from updateUserEnterDays, which every logged event on this page
        // calls again.
        params.put("days", CashGiftHelper.instance.updateUserEnterDays());
        logger.logWithExtras("cash_page", params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload once the user comes back to a page that was left while active
        if (this.pausedWhileActive && this.active) {
            // Cleared first so that a second resume without a new pause does not request again.
            this.pausedWhileActive = false;
            this.active = true;
            if (LoginSession.INSTANCE.isLoggedIn()) {
                CashGiftPresenter cashGiftPresenter = (CashGiftPresenter)getPresenter();
                if (cashGiftPresenter != null) {
                    cashGiftPresenter.requestCashGift();
                }
                startRewardFeed();
                return;
            }
            // The user is still signed out after a pause and resume, for example after leaving the
            // sign-in prompt without signing in, so the page closes.
            finishPage();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only flags the pause; the reload itself waits for onResume.
        if (this.active) {
            this.pausedWhileActive = true;
        }
    }

    @Override
    public void initListeners() {
        ((ImageView)findCachedView(R.id.imgv_cash_git_back)).setOnClickListener((View.OnClickListener)new CashGiftBackClickListener(this));
        ((TextView)findCachedView(R.id.tv_cash_contact_us)).setOnClickListener((View.OnClickListener)new ContactClickListener(this));
        ((TextView)findCachedView(R.id.tv_cash_withdraw_btn)).setOnClickListener((View.OnClickListener)new WithdrawClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // The system back path is logged as "back_sys", separate from the on-screen arrow that
        // CashGiftBackClickListener logs as "back_button". This entry is written after
        // super.onBackPressed has run.
        super.onBackPressed();
        AppLogger logger = AppLogger.instance;
        HashMap<String, Object> params = new HashMap<>();
        params.put("action", "click");
        params.put("source", getIntent().getStringExtra("sub_source"));
        params.put("click_record", "back_sys");
        params.put("days", CashGiftHelper.instance.updateUserEnterDays());
        logger.logWithExtras("cash_page", params);
    }

    @Override
    public void onGiftInfo(CashGiftInfo cashGiftInfo) {
        NullChecks.checkParameterIsNotNull(cashGiftInfo, "cashGiftInfo");
        CashGiftHelper instance = CashGiftHelper.instance;
        // A step task that exists but has not been rewarded is claimed automatically, and its
        // answer arrives in onRewardInfo just like a tapped claim.
        CashGiftTaskItem findStepTask = instance.findStepTask(cashGiftInfo.getTasks());
        if (findStepTask != null && !findStepTask.isRewarded()) {
            CashGiftPresenter cashGiftPresenter = (CashGiftPresenter)getPresenter();
            if (cashGiftPresenter != null) {
                cashGiftPresenter.requestReward(CashGiftTaskType.CASH_TASK_TYPE_STEP.getNames());
            }
        }
        // The task list is rebuilt before the balance is shown; a null task list leaves the
        // current list as it is.
        setupTaskList(cashGiftInfo.getTasks(), cashGiftInfo.getEnergyTaskPrice());
        Float balance = cashGiftInfo.getBalance();
        // Example: a balance of 12.5 is kept as 12.5 for the withdraw check and shown through
        // buildAmountText with its integer part enlarged.
        totalAmount = balance != null ? balance.floatValue() : 0.0f;
        ((TextView)findCachedView(R.id.tv_cash_total_amount)).setText(buildAmountText(TextFormats.formatWithPattern(totalAmount)));
    }

    @Override
    public void onRewardInfo(CashGiftRewardInfo rewardInfo) {
        NullChecks.checkParameterIsNotNull(rewardInfo, "rewardInfo");
        // Every reward answer opens the reward dialog, whatever task it is for.
        CashGiftDialogActivity.CashGiftDialogLauncher.start(this, rewardInfo, "");
        if (TextUtils.equals(rewardInfo.getTaskName(), CashGiftTaskType.CASH_TASK_TYPE_STEP.getNames())) {
            KeyValueStore instance = KeyValueStore.Companion.getInstance();
            Float rewardedDollar = rewardInfo.getRewardedDollar();
            // Stored so initViews can show the same step reward the next time the page opens; a
            // null amount stores 0.
            instance.setFloat("CASH_STEP_REWARDS_KEY", rewardedDollar != null ? rewardedDollar.floatValue() : 0.0f);
            TextView tv_cash_steps_amount = (TextView)findCachedView(R.id.tv_cash_steps_amount);
            NullChecks.checkExpressionValueIsNotNull(tv_cash_steps_amount, "tv_cash_steps_amount");
            Float shownDollar = rewardInfo.getRewardedDollar();
            tv_cash_steps_amount.setText(getResources().getString(R.string.dd, "$", TextFormats.formatWithPattern(shownDollar != null ? shownDollar.floatValue() : 0.0f)));
        }
        // Marks the matching row as claimed in the current adapter.
        markTaskClaimed(rewardInfo);
    }

    private final void setupTaskList(List<CashGiftTaskItem> taskList, int energyPrice) {
        if (taskList != null) {
            // The helper decides which tasks are shown and in what order; the adapter receives
            // only that result.
            List<CashGiftTaskItem> tasks = CashGiftHelper.instance.filterAndSortTasks(taskList);
            Context context = this;
            taskAdapter = new CashGiftTaskAdapter(context, tasks, energyPrice);
            CashGiftTaskAdapter cashGiftTaskAdapter = taskAdapter;
            if (cashGiftTaskAdapter != null) {
                cashGiftTaskAdapter.setListener(new CashGiftTaskAdapter.TaskClickCallback() {
                    @Override
                    public void onTaskSelected(String taskName) {
                        if (taskName != null) {
                            // Without enough energy the energy page is opened instead of claiming
                            if (TextUtils.equals(taskName, CashGiftTaskType.CASH_TASK_TYPE_USE_ENERGY.getNames())
                                    && GoldManager.companion.getInstance().getBalance() < energyPrice) {
                                // Opens the energy page without calling requestReward, so no
                                // reward answer follows. Example: with energyPrice 50, a gold
                                // balance of 30 opens this page, while a balance of 50 claims the
                                // reward.
                                CashGiftEnergyActivity.companion.launch(CashGiftActivity.this);
                            }
                            else {
                                CashGiftPresenter presenter = CashGiftActivity.accessPresenter(CashGiftActivity.this);
                                if (presenter != null) {
                                    presenter.requestReward(taskName);
                                }
                            }
                            // Logged for every non-null task name, whichever branch ran; open_item
                            // is "use_energy" only for that task type and "daily_rewards" for all
                            // the others.
                            AppLogger logger = AppLogger.instance;
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("action", "click");
                            params.put("source", CashGiftActivity.this.getIntent().getStringExtra("sub_source"));
                            params.put("click_record", "open");
                            params.put("open_item", TextUtils.equals(taskName, CashGiftTaskType.CASH_TASK_TYPE_USE_ENERGY.getNames()) ? "use_energy" : "daily_rewards");
                            params.put("days", CashGiftHelper.instance.updateUserEnterDays());
                            logger.logWithExtras("cash_page", params);
                        }
                    }
                });
            }
            // After the first lookup the other two come from viewCache, so all three refer to the
            // same RecyclerView; the adapter and layout manager are both set before the refresh.
            RecyclerView rv_task_list = (RecyclerView)findCachedView(R.id.rv_task_list);
            if (rv_task_list != null) {
                rv_task_list.setAdapter(taskAdapter);
            }
            RecyclerView rv_task_list2 = (RecyclerView)findCachedView(R.id.rv_task_list);
            if (rv_task_list2 != null) {
                rv_task_list2.setLayoutManager(new LinearLayoutManager(context));
            }
            RecyclerView rv_task_list3 = (RecyclerView)findCachedView(R.id.rv_task_list);
            if (rv_task_list3 != null) {
                RecyclerView.Adapter adapter = rv_task_list3.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Sets rewarded on the first item whose task name equals the reward's task name; any later
     * item with the same name keeps its state.
     */
    private final void markTaskClaimed(CashGiftRewardInfo rewardInfo) {
        CashGiftTaskAdapter cashGiftTaskAdapter = taskAdapter;
        if (cashGiftTaskAdapter != null) {
            List<CashGiftTaskItem> items = cashGiftTaskAdapter.getItems();
            if (items != null) {
                Iterator<CashGiftTaskItem> it = items.iterator();
                CashGiftTaskItem first = null;
                while (it.hasNext()) {
                    CashGiftTaskItem item = it.next();
                    if (TextUtils.equals(item.getTaskName(), rewardInfo.getTaskName())) {
                        first = item;
                        break;
                    }
                }
                if (first != null) {
                    first.setRewarded(true);
                }
            }
            // The list is redrawn even when no item matched or the items were null.
            cashGiftTaskAdapter.notifyDataSetChanged();
        }
    }

    // Enlarges the integer part of the amount (everything before the decimal point)
    private final SpannableString buildAmountText(String amount) {
        SpannableString spannableStr = new SpannableString(amount);
        // Example: "12.50" has its '.' at index 2, so characters 0 to 2 ("12") get the 48 dp size;
        // "12" with no point has the whole text enlarged.
        if (StringUtils.indexOf(amount, ".", 0, false, 6, null) != -1) {
            // Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
            spannableStr.setSpan(new AbsoluteSizeSpan(48, true), 0, StringUtils.indexOf(amount, ".", 0, false, 6, null), 18);
        } else {
            spannableStr.setSpan(new AbsoluteSizeSpan(48, true), 0, amount.length(), 18);
        }
        return spannableStr;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CashGiftTaskAdapter cashGiftTaskAdapter = taskAdapter;
        if (cashGiftTaskAdapter != null) {
            // Removes the task-click callback so the adapter no longer holds one that points back
            // to this activity.
            cashGiftTaskAdapter.clearListener();
        }
        // Posted on every destroy of this page, whatever state it is in.
        EventBus.INSTANCE.post(ComMsgEvent.NORMAL_WEB_DESTROY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact pair of request code and result code closes the page; other results are
        // ignored here.
        if (requestCode == 10001 && resultCode == 20001) {
            finishPage();
        }
    }

    // Fills the scrolling ticker with randomly picked reward messages
    private final void startRewardFeed() {
        // Each call builds a new list, and each pick is removed after use, so no entry of the list
        // is drawn twice within one call.
        ArrayList nameList = CollectionsKt.arrayListOf(new String[]{"Ch**ah", "T.**ns", "ma**hi", "Ke**la", "Da**on", "Ar**on", "Qu**ed", "Ma**er", "Hu**tt", "Ro**ne", "Hy**en", "Gu**rd", "Mi**er", "Lu**nt", "Pr**is", "El**rt", "Ye**ad", "Bu**es", "Mo**on", "Ro**ce", "El**ng", "Br**ck", "Sa**on", "Ja**ay", "An**ry", "Ma**ie", "Wa**sh", "Ra**en", "Ma**es", "Ge**ry", "Pr**le", "Ja**in", "Co**yd", "Be**ed", "He**tt", "Ti**gy", "Gr**on", "Re**nk", "Ha**ia", "Ru**se", "Te**me", "Da**ix", "Ly**ha", "Wa**ld", "Gi**am", "Xa**ny", "Za**an", "Fr**us", "Wi**th", "Ph**ld", "Au**I.", "Be**am", "An**oe", "My**et", "Br**od", "Jo**st", "By**an", "Os**um", "Ca**er", "Li**vy", "Ia**er", "Fl**tt", "At**te", "Yv**ft", "Ma**rd", "Cl**ce", "St**ra", "Tr**ry", "Vi**lt", "Ha**ry", "Da**id", "Ju**is", "Lu**le", "Tr**on", "Ab**th", "Ga**ay", "Br**au", "Le**on", "Hy**es", "Da**ce", "Ni**ll", "Qu**ny", "Ev**or", "Hu**rt", "He**tt", "Po**ce", "Ju**in", "Yo**gh", "Me**ll", "Po**ie", "Hu**ft", "Am**ng", "Ji**on", "Vi**el", "Ra**am", "An**ne", "Da**my", "Ma**ni", "Fu**ry"});
        StringBuilder nameStr = new StringBuilder();
        // The loop runs for i from 0 up to the starting size inclusive, one pass more than there
        // are names; on the last pass the list is empty and nothing is appended.
        int endIndex = nameList.size();
        if (endIndex >= 0) {
            int i = 0;
            while (true) {
                if (nameList.size() > 0) {
                    // nextInt(size) picks an index within the list, which shrinks on every pass.
                    Object obj = nameList.get(new Random().nextInt(nameList.size()));
                    NullChecks.checkExpressionValueIsNotNull(obj, "nameList[Random().nextInt(nameList.size)]");
                    String name = (String)obj;
                    // remove(Object) drops only the first equal string, so a name that appears
                    // twice in the list can show up twice in the ticker.
                    nameList.remove(name);
                    // When i % 10 is 2 (i = 2, 12, 22, ...) the entry is the "$10" message.
                    // Otherwise nextInt(400) + 1 gives 1 to 400, which divided by 1000 becomes
                    // 0.001 to 0.4; for example, 250 from nextInt becomes "$0.251".
                    nameStr.append(name + (i % 10 == 2 ? " won $10, congrats!    " : " claimed $" + ((float)(new Random().nextInt(400) + 1) / 1000.0f) + "    "));
                }
                if (i == endIndex) {
                    break;
                }

                i += 1;
            }
        }
        // The ticker row is made visible only here, so for a signed-out user it keeps its layout
        // state until a reload.
        LinearLayout ll_reward_msg = (LinearLayout)findCachedView(R.id.ll_reward_msg);
        if (ll_reward_msg != null) {
            ll_reward_msg.setVisibility(View.VISIBLE);
        }
        TextView tv_reward_users = (TextView)findCachedView(R.id.tv_reward_users);
        if (tv_reward_users != null) {
            tv_reward_users.setText(nameStr.toString());
        }
        TextView tv_reward_users2 = (TextView)findCachedView(R.id.tv_reward_users);
        if (tv_reward_users2 != null) {
            // A TextView set to marquee scrolls only while it is selected.
            tv_reward_users2.setSelected(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad;
    }

    @Override
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View v = (View)viewCache.get(i);
        // A missing view is stored as null and looked up again on every later call, because a null
        // entry reads the same as no entry.
        if (v == null) {
            View findViewById = findViewById(i);
            viewCache.put(i, findViewById);
            v = findViewById;
        }
        return v;
    }

    @Override
    public void onGiftError(String msg) {
    }

    @Override
    public void onRewardError(String msg) {
    }

    /**
     * Holds the static start helper; the marker constructor only forwards to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * source must not be null, and a null context starts nothing. source becomes the
         * "sub_source" extra that every log call on the page reads.
         */
        public final void start(Context context, String source) {
            NullChecks.checkParameterIsNotNull(source, "source");
            if (context != null) {
                Intent intent = new Intent(context, CashGiftActivity.class);
                intent.putExtra("sub_source", source);
                context.startActivity(intent);
            }
        }
    }
}
