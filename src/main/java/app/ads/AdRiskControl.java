/*
 * Tracks, per calendar day, how many ad impressions were due and how many were actually shown, and
 * asks the server to lock ad risk control when the shown-to-due ratio falls below a server-set
 * limit. The counters, the day marker, the lock flag and both thresholds all live in one key-value
 * store, so every method reads and writes shared persisted state rather than fields.
 * recordShouldShow and recordShow first roll the day over, then increment. checkNeedLock reads
 * those counters and, when it triggers, starts an asynchronous lock request whose consumers set
 * the lock flag and dispose the subscription. downloadConfig feeds fresh thresholds into the store
 * through ConfigConsumer.
 */
package app.ads;

import kotlin.TuplesKt;
import android.text.TextUtils;
import kotlin.jvm.internal.Ref;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

// 广告风控：统计每日应展示与实际展示次数，展示率过低时请求锁定
public final class AdRiskControl {
    public static final AdRiskControl INSTANCE = new AdRiskControl();

    private AdRiskControl() {
    }

    // 供配置回调写入服务端下发的值
    public static final void setLockMaxLimit(AdRiskControl control, float value) {
        // Static entry taking an explicit instance so ConfigConsumer can reach the private saver;
        // the value becomes the ratio threshold read by getLockMaxLimit.
        control.saveLockMaxLimit(value);
    }

    public static final void setShouldShowMinCount(AdRiskControl control, int value) {
        control.saveShouldShowMinCount(value);
    }

    /**
     * Resets the day when the stored date is missing or is not today: both counters go to 0 and
     * the lock flag to false, so a lock lasts at most until the first record call of the next day.
     */
    private final void checkRecordDate() {
        // 检查当前日期
        String lastDate = KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").getString("ad_risk_control_record_date", "");
        boolean changeDate = false;
        if (TextUtils.isEmpty(lastDate)) {
            changeDate = true;
        } else {
            // Here lastDate is already non-empty, so the expression reduces to "stored date
            // differs from today".
            changeDate = !(!TextUtils.isEmpty(lastDate) && TextUtils.equals(lastDate, DateUtils3.getTodayDate()));
        }
        if (changeDate) {
            // 跨天了清空当天的数据
            Logger8.d("AdRiskControlHelper", "checkAdRiskRecordDate -> dateChange data clear...");
            KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").putString("ad_risk_control_record_date", DateUtils3.getTodayDate());
            KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").putInt("ad_risk_control_record_should_show", 0);
            KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").putInt("ad_risk_control_record_show", 0);
            KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").putBoolean("ad_risk_control_lock_status", false);
        }
    }


    // 下载广告风控配置
    public final Disposable downloadConfig() {
        // The caller owns the returned Disposable; a failure only prints a stack trace through
        // PrintErrorConsumer, leaving the stored thresholds unchanged.
        return AdRiskControlRepository.INSTANCE.fetchRiskControlConfig()
                .subscribeOn(Schedulers.io())
                .subscribe(ConfigConsumer.INSTANCE, PrintErrorConsumer.INSTANCE);
    }

    // 记录今日应展示广告的次数
    public final void recordShouldShow() {
        // Both app config flags must be on; otherwise the call does nothing and the due count
        // stays as stored.
        if (AppConfig3.instance.isAdImpressionControlEnabled() && AppConfig3.instance.isEnergyRewardsPolicyZeroOrOne()) {
            // Rolling the day first means the first call of a new day writes 1, not yesterday's
            // count plus one.
            checkRecordDate();
            int count = getTodayShouldShow() + 1;
            KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").putInt("ad_risk_control_record_should_show", count);
            Logger8.d("AdRiskControlHelper", "recordAddAdRiskShouldShow -> todayShouldShow: " + count);
        }
    }

    // 检查是否需要锁定
    public final void checkNeedLock() {
        // The counters are read as stored; this method does not roll the day itself, so it sees
        // whatever the last record call left.
        int todayShouldShow = getTodayShouldShow();
        int minCount = getShouldShowMinCount();
        // Example with the default minimum of 10: 9 due impressions returns early. The <= 0 test
        // also keeps the division below from dividing by zero if a minimum of 0 or less were
        // stored.
        if (todayShouldShow < minCount || todayShouldShow <= 0) {
            // 没有达到值，不需要检查
            return;
        }
        int todayShow = getTodayShow();
        float curLimit = getLockMaxLimit();
        boolean isLock = KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").getBoolean("ad_risk_control_lock_status", false);
        Logger8.d("AdRiskControlHelper", "checkAdRiskControlNeedLock -> start checking，todayShow: " + todayShow + " ,todayShouldShow: " + todayShouldShow);
        // Example: 20 due and 1 shown gives 0.05, below the default limit of 0.1, so a lock is
        // requested; 2 shown gives exactly 0.1, which is not below the limit, so nothing happens.
        float curShowRate = todayShow * 1.0f / todayShouldShow * 1.0f;
        // A limit of 0 or less disables locking, and a set lock flag prevents a second request the
        // same day; if a request fails the flag stays false, so a later call logs the event and
        // requests again.
        if (curShowRate < curLimit && curLimit > 0 && !isLock) {
            Logger8.d("AdRiskControlHelper", "checkAdRiskControlNeedLock -> need lock，todayShow: " + todayShow + " ,todayShouldShow: " + todayShouldShow + ", curShowRate:" + curShowRate + ", adRiskLockLimit: " + curLimit);
            Analytics2.INSTANCE.logEvent("ad_risk_control_lock", TuplesKt.to("today_show", todayShow), TuplesKt.to("today_should_show", todayShouldShow), TuplesKt.to("should_show_min_count", minCount), TuplesKt.to("lock_limit", curLimit));
            // The holder exists before subscribe so both consumers can dispose the very
            // subscription they belong to; they null-check because element is assigned only after
            // subscribe returns.
            Ref.ObjectRef<Disposable> disposableRef = new Ref.ObjectRef<>();
            disposableRef.element = AdRiskControlRepository.INSTANCE.lockAdRiskControl()
                    .subscribeOn(Schedulers.io())
                    .subscribe(new LockResultConsumer(disposableRef), new LockErrorConsumer(disposableRef));
        }
    }

    // 记录今日广告实际展示的次数
    public final void recordShow() {
        if (AppConfig3.instance.isAdImpressionControlEnabled() && AppConfig3.instance.isEnergyRewardsPolicyZeroOrOne()) {
            checkRecordDate();
            int count = getTodayShow() + 1;
            KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").putInt("ad_risk_control_record_show", count);
            Logger8.d("AdRiskControlHelper", "recordAddAdRiskShow -> todayShow: " + count);
        }
    }

    private final int getTodayShouldShow() {
        return KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").getInt("ad_risk_control_record_should_show", 0);
    }

    private final int getTodayShow() {
        return KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").getInt("ad_risk_control_record_show", 0);
    }

    private final int getShouldShowMinCount() {
        // The default of 10 applies until a positive server value is saved.
        return KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").getInt("ad_risk_should_show_min_from_server", 10);
    }

    private final void saveShouldShowMinCount(int value) {
        KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").putInt("ad_risk_should_show_min_from_server", value);
    }

    private final float getLockMaxLimit() {
        // The default of 0.1f, meaning lock below a 10% shown rate, applies until a positive
        // server value is saved.
        return KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").getFloat("ad_risk_lock_max_from_server", 0.1f);
    }

    private final void saveLockMaxLimit(float value) {
        KeyValueStore4.INSTANCE.getStore("ad_risk_control_kv_name").putFloat("ad_risk_lock_max_from_server", value);
    }
}
