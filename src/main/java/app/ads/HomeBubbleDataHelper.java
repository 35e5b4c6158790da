package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import health.steptracker.pedometer.free.gold.bean.ExchangeGoldConfig;
import health.steptracker.pedometer.free.gold.bean.GoldConfig;
import health.steptracker.pedometer.free.gold.bean.RandomGoldConfig;
import health.steptracker.pedometer.free.main.model.bean.HomeBubbleItem;
import health.steptracker.pedometer.free.main.model.bean.HomeBubbleList;

import java.util.Random;

/**
 * The home screen's four energy bubbles and the day's counters that decide them:
 * the two random bubbles (shown and hidden) share six claims a day and each comes back
 * five minutes after its last claim; the steps bubble fills once the steps since its last
 * claim reach 200 (100 from 200 steps on), up to 500 energy a day; the leaf bubble pays for
 * coming back after leaving the app, four times a day. The counters start again each day.
 * Amounts come from the coin server's config of each bubble type (GoldManager's cached
 * GoldConfig: reward_coins_range, exchange_rate) once it is cached.
 */
public final class HomeBubbleDataHelper {
    private static final HomeBubbleDataHelper INSTANCE = new HomeBubbleDataHelper();

    static final long RANDOM_COOLDOWN = 300000L;
    static final int MAX_RANDOM_TIMES = 6;
    static final int MAX_STEP_ENERGY = 500;
    static final int MAX_LEFT_TIMES = 4;
    static final int LEAF_REWARD = 10;

    private static final String PREFS = "home_bubble_data";
    private final Random random = new Random();
    private HomeBubbleList bubbleList;

    private HomeBubbleDataHelper() {
    }

    public static HomeBubbleDataHelper getInstance() {
        return INSTANCE;
    }

    /** The counters of today; yesterday's are dropped on the first read of a new day. */
    private SharedPreferences store() {
        SharedPreferences prefs = AppHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String today = DateUtils3.getTodayCode();
        if (!today.equals(prefs.getString("day", ""))) {
            prefs.edit().clear().putString("day", today)
                    .putLong("last_left_time", prefs.getLong("last_left_time", 0L)).apply();
        }
        return prefs;
    }

    public void setLastLeftTime(long time) {
        store().edit().putLong("last_left_time", time).apply();
    }

    public long getRandomBonusTime() {
        return store().getLong("random_bonus_time", 0L);
    }

    public long getRandomHideBonusTime() {
        return store().getLong("random_hide_bonus_time", 0L);
    }

    /** The step count at the last steps-bubble claim. */
    public int getLastSteps() {
        return store().getInt("last_steps", 0);
    }

    public void setRandomRewardTimes(int times) {
        store().edit().putInt("random_reward_times", times).apply();
    }

    public void setStepLastEnergy(int energy) {
        store().edit().putInt("step_energy", energy).apply();
    }

    public void setLeftRewardTimes(int times) {
        store().edit().putInt("left_reward_times", times).apply();
    }

    public HomeBubbleList refreshBubbleList() {
        return refreshBubbleList(false);
    }

    /** Builds the four bubbles from the counters; the random amounts are kept unless forced anew. */
    public HomeBubbleList refreshBubbleList(boolean force) {
        SharedPreferences prefs = store();
        long now = System.currentTimeMillis();
        boolean randomLeft = prefs.getInt("random_reward_times", 0) < MAX_RANDOM_TIMES;
        HomeBubbleList old = bubbleList;
        GoldConfig config = GoldManager.companion.getInstance().getCachedConfig();
        HomeBubbleItem randomShown = new HomeBubbleItem("random_show_num",
                randomAmount(old != null && !force ? old.getRandomBubble() : null, config != null ? config.getRandomShowNum() : null),
                randomLeft && now - prefs.getLong("random_bonus_time", 0L) >= RANDOM_COOLDOWN);
        HomeBubbleItem randomHidden = new HomeBubbleItem("random_hide_num",
                randomAmount(old != null && !force ? old.getRandomHideBubble() : null, config != null ? config.getRandomHideNum() : null),
                randomLeft && now - prefs.getLong("random_hide_bonus_time", 0L) >= RANDOM_COOLDOWN);
        boolean leafEnabled = prefs.getInt("left_reward_times", 0) < MAX_LEFT_TIMES
                && prefs.getLong("last_left_time", 0L) > prefs.getLong("leaf_bonus_time", 0L);
        RandomGoldConfig box = config != null ? config.getRandomBox() : null;
        HomeBubbleItem leaf = new HomeBubbleItem("leaf", box != null && box.getRewardRange() != null && !box.getRewardRange().isEmpty() ? randomAmount(null, box) : LEAF_REWARD, leafEnabled);
        bubbleList = new HomeBubbleList(randomHidden, randomShown, stepBubble(prefs), leaf);
        return bubbleList;
    }

    /** A kept amount, else one within the config's coin range (first to last value), else 5 to 20. */
    private int randomAmount(HomeBubbleItem kept, RandomGoldConfig range) {
        if (kept != null) {
            return kept.getRewardNum();
        }
        if (range != null && range.getRewardRange() != null && !range.getRewardRange().isEmpty()) {
            int low = range.getRewardRange().get(0);
            int high = range.getRewardRange().get(range.getRewardRange().size() - 1);
            return low + random.nextInt(Math.max(high - low, 0) + 1);
        }
        return 5 + random.nextInt(16);
    }

    /** Steps walked since the last claim pay the config's exchange rate (else one energy per ten steps), within the day's 500. */
    private HomeBubbleItem stepBubble(SharedPreferences prefs) {
        int lastSteps = prefs.getInt("last_steps", 0);
        int current = StepCoreHandler.getInstance().getCurrentSteps();
        int target = lastSteps < 200 ? lastSteps + 200 : lastSteps + 100;
        GoldConfig config = GoldManager.companion.getInstance().getCachedConfig();
        ExchangeGoldConfig exchange = config != null ? config.getSteps() : null;
        int energyLeft = MAX_STEP_ENERGY - prefs.getInt("step_energy", 0);
        int walked = Math.max(current - lastSteps, 0);
        int earned = exchange != null && exchange.getExchangeRate() > 0 ? (int) (walked * exchange.getExchangeRate()) : walked / 10;
        int reward = Math.min(earned, Math.max(energyLeft, 0));
        return new HomeBubbleItem("steps", reward, current >= target && reward > 0);
    }

    /**
     * Brings the list's steps bubble up to date; true when it changed (the caller then rebinds it).
     */
    public boolean hasMatchingActivity(HomeBubbleList list) {
        if (list == null) {
            return false;
        }
        HomeBubbleItem now = stepBubble(store());
        HomeBubbleItem shown = list.getStepBubble();
        if (shown != null && shown.getEnable() == now.getEnable() && shown.getRewardNum() == now.getRewardNum()) {
            return false;
        }
        list.setStepBubble(now);
        return true;
    }

    /** A claimed bubble: counts it for the day and turns it off until it comes back. */
    public void consumeBubbleItem(String rewardType, HomeBubbleList list) {
        SharedPreferences prefs = store();
        SharedPreferences.Editor editor = prefs.edit();
        long now = System.currentTimeMillis();
        HomeBubbleItem item = null;
        if ("random_show_num".equals(rewardType) || "random_hide_num".equals(rewardType)) {
            editor.putInt("random_reward_times", prefs.getInt("random_reward_times", 0) + 1);
            boolean shown = "random_show_num".equals(rewardType);
            editor.putLong(shown ? "random_bonus_time" : "random_hide_bonus_time", now);
            if (list != null) {
                item = shown ? list.getRandomBubble() : list.getRandomHideBubble();
            }
        } else if ("steps".equals(rewardType)) {
            if (list != null) {
                item = list.getStepBubble();
            }
            int reward = item != null ? item.getRewardNum() : 0;
            editor.putInt("step_energy", prefs.getInt("step_energy", 0) + reward);
            editor.putInt("last_steps", StepCoreHandler.getInstance().getCurrentSteps());
        } else if ("leaf".equals(rewardType)) {
            editor.putInt("left_reward_times", prefs.getInt("left_reward_times", 0) + 1);
            editor.putLong("leaf_bonus_time", now);
            if (list != null) {
                item = list.getLeafBubble();
            }
        }
        editor.apply();
        if (item != null) {
            item.setEnable(false);
        }
    }
}
