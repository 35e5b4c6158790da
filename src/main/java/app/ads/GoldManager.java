/*
 * Holds the gold balance and reward config. Queries go through GoldApi. Their map steps write
 * results into the "gold" AppStorage, and each write posts listener callbacks to the main thread.
 * Nothing is stored until a caller subscribes, because the writes live inside Observable.map.
 * Reward responses go through RewardResponseMapper, which reaches private state via the static
 * access$ bridges and may edit the cached config through updateConfigIf.
 */
package app.ads;

import io.reactivex.functions.Function;

import io.reactivex.functions.BiFunction;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;

import health.steptracker.pedometer.free.gold.bean.ConsumeResponse;
import health.steptracker.pedometer.free.gold.bean.GoldConfig;
import health.steptracker.pedometer.free.gold.bean.GoldInfoData;
import health.steptracker.pedometer.free.gold.bean.GoldResponseData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import io.reactivex.Observable;
import kotlin.Pair;
import io.reactivex.ObservableSource;

/**
 * 金币配置与余额缓存，变更在主线程通知监听者
 */

public final class GoldManager {
  /**
   * Synchronized lazy holder read by Companion.getInstance. ManagerFactory builds the instance on
   * first access.
   */
  private static final Lazy instanceLazy = LazyKt.lazy((Function0) ManagerFactory.INSTANCE);
  public static final Companion companion = new Companion(null);
  /**
   * Receives config, info and reward-granted callbacks. The notify methods read this list on the
   * main thread when their posted task runs.
   */
  private final List<GoldListener> rewardListeners = new ArrayList();
  /**
   * Balance callbacks are kept apart from the reward listeners and are reached only through
   * notifyBalanceChanged.
   */
  private final List<BalanceListener> balanceListeners = new ArrayList();

  private GoldManager() {
  }

  public GoldManager(DefaultConstructorMarker marker) {
    this();
  }

  private final MainThreadExecutor executor = new MainThreadExecutor();
  /**
   * Every persisted value lives in this one store under fixed keys: gold_configs, balance,
   * has_rewarded_first_login and gold_today_rewarded_<type>.
   */
  private final AppStorage storage = AppStorage.companion.getSafe("gold");

  /**
   * Subscribes to both queries, so both caching steps run. A pair is emitted only after each
   * source has produced an item, and an error from either source ends the zipped stream.
   */
  public final Observable<Pair<GoldConfig, GoldInfoData>> queryConfigAndInfo() {
    final Observable<Pair<GoldConfig, GoldInfoData>> zip = Observable.zip((ObservableSource) queryConfig(), (ObservableSource) queryInfo(), (BiFunction) ConfigInfoZipper.instance);
    Intrinsics.checkNotNullExpressionValue(zip, "Observable.zip(queryConf\u2026 goldInfo)\n            })");
    return zip;
  }

  public final Observable<GoldConfig> queryConfig() {
    Observable<GoldConfig> source = GoldApi.instance.queryConfig();
    Intrinsics.checkNotNullExpressionValue(source, "GoldApi.queryConfig()");
    // Only the network stream is wrapped by retryWithDelay (arguments 3 and 10L). The caching map
    // below therefore sees only the items that get past that wrapper.
    Observable retried = RetryWithDelayKt.retryWithDelay$default(source, 3, 10L, null, 4, null);
    Function mapper = new Function() {
      @Override
      public Object apply(Object data) {
        return handleConfig((GoldConfig) data);
      }

      // Caches before notifying, so a listener reading getCachedConfig from onConfigUpdated gets
      // the new config.
      public final GoldConfig handleConfig(GoldConfig data) {
        Intrinsics.checkNotNullParameter(data, "data");
        GoldManager.this.cacheConfig(data);
        GoldManager.this.notifyConfigUpdated();
        return data;
      }
    };
    return retried.map(mapper);
  }

  public final GoldConfig getCachedConfig() {
    return this.storage.getParcelable("gold_configs", GoldConfig.class);
  }

  private final void cacheConfig(GoldConfig config) {
    this.storage.putParcelable("gold_configs", (Parcelable) config);
  }

  /**
   * Read, modify, write. The action edits the cached config in place and returns true when it
   * wants it saved. With no cached config, the action is never invoked. Its Boolean result is
   * unboxed, so it must not be null.
   */
  private final void updateConfigIf(Function1<? super GoldConfig, Boolean> action) {
    GoldConfig config = this.getCachedConfig();
    if (config != null && (Boolean) action.invoke(config)==true) {
      this.cacheConfig(config);
    }

  }

  private final void notifyConfigUpdated() {
    // Because the task is posted rather than called inline, callbacks run later on the main thread
    // even when this method is already called there.
    this.executor.execute (new Runnable() {
      @Override
      public final void run() {
        List listeners = GoldManager.this.rewardListeners;
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
          GoldListener listener = (GoldListener)iterator.next();
          listener.onConfigUpdated();
        }

      }
    });
  }

  private final void notifyRewardGranted(String type) {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        List listeners = GoldManager.this.rewardListeners;
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
          GoldListener listener = (GoldListener)iterator.next();
          listener.onRewardGranted(type);
        }

      }
    });
  }

  private final void notifyInfoUpdated() {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        List listeners = GoldManager.this.rewardListeners;
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
          GoldListener listener = (GoldListener)iterator.next();
          listener.onInfoUpdated();
        }

      }
    });
  }

  /**
   * Defaults to 0 when no balance has been stored.
   */
  public final int getBalance() {
    return this.storage.getInt("balance", 0);
  }

  /**
   * Stores first and then posts, so getBalance called from a callback already returns the written
   * value or a later one.
   */
  public final void setBalance(int balance) {
    this.storage.putInt("balance", balance);
    this.notifyBalanceChanged(balance);
  }

  public final void addBalanceListener(BalanceListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.balanceListeners.add(listener);
  }

  public final void removeBalanceListener(BalanceListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    this.balanceListeners.remove(listener);
  }

  /**
   * balance is captured per call, so listeners get the value from that call even if a later
   * setBalance has stored another one before the task runs.
   */
  private final void notifyBalanceChanged(final int balance) {
    this.executor.execute(new Runnable() {
      @Override
      public final void run() {
        List listeners = GoldManager.this.balanceListeners;
        Iterator iterator = listeners.iterator();

        while(iterator.hasNext()) {
          BalanceListener listener = (BalanceListener)iterator.next();
          listener.onBalanceChanged(balance);
        }

      }
    });
  }

  /**
   * Default-argument bridge in which bit 4 of mask means tag was omitted. Example: mask 4 with a
   * null tag calls reward(type, period, ""); mask 0 passes tag through unchanged.
   */
  public static Observable reward$default(GoldManager manager, String type, int period, String tag, int mask, Object marker) {
    if ((mask & 4) != 0) {
      tag = "";
    }
    return manager.reward(type, period, tag);
  }

  public final Observable<GoldResponseData> reward(String type, int period, String tag) {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(tag, "tag");
    Observable response = GoldApi.instance.reward(type, period, tag);
    // The mapper keeps type so its config updaters can tell which config section this reward
    // belongs to.
    Function mapper = (Function)(new RewardResponseMapper<>(this, type));
    return response.map(mapper);
  }

  public final Observable<ConsumeResponse> consume(String type, int period, String tag) {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(tag, "tag");
    Observable response = GoldApi.instance.consume(type, period, tag);
    Function mapper = new Function() {
      @Override
      public Object apply(Object data) {
        return handleConsume((ConsumeResponse) data);
      }

      public final ConsumeResponse handleConsume(ConsumeResponse data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A null balance leaves the stored balance and the listeners untouched.
        Integer balance = data.getBalance();
        if (balance != null) {
          int balance_it = (int)balance;
          GoldManager.this.setBalance(balance_it);
        }

        return data;
      }
    };
    return response.map(mapper);
  }

  public final Observable<GoldInfoData> queryInfo() {
    Observable response = GoldApi.instance.queryInfo();
    Function mapper = new Function() {
      @Override
      public Object apply(Object data) {
        return handleInfo((GoldInfoData) data);
      }

      public final GoldInfoData handleInfo(GoldInfoData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        Integer balance = data.getBalance();
        if (balance != null) {
          int balance_it = (int)balance;
          GoldManager.this.setBalance(balance_it);
        }

        // onInfoUpdated fires only when the response carries the first-login flag. A response with
        // only a balance notifies just the balance listeners.
        Boolean hasRewardedFirstLogin = data.getHasRewardedFirstLogin();
        if (hasRewardedFirstLogin != null) {
          boolean hasRewardedFirstLogin_it = (boolean)hasRewardedFirstLogin;
          GoldManager.this.storage.putBoolean("has_rewarded_first_login", hasRewardedFirstLogin_it);
          GoldManager.this.notifyInfoUpdated();
        }

        return data;
      }
    };
    return response.map(mapper);
  }

  private final void saveTodayRewarded(String type, int rewardedToday) {
    // Keeps one counter per reward type; for type steps the key is gold_today_rewarded_steps.
    this.storage.putInt("gold_today_rewarded_" + type, rewardedToday);
  }

  /**
   * Static bridges that let package classes such as RewardResponseMapper and the config updaters
   * reach private members and the lazy holder.
   */
  public static final Lazy access$getInstanceLazy$cp() {
    return instanceLazy;
  }

  public static final void access$notifyInfoUpdated(GoldManager $this) {
    $this.notifyInfoUpdated();
  }

  public static final AppStorage access$getStorage$p(GoldManager $this) {
    return $this.storage;
  }

  public static final List access$getBalanceListeners$p(GoldManager $this) {
    return $this.balanceListeners;
  }

  public static final void access$notifyConfigUpdated(GoldManager $this) {
    $this.notifyConfigUpdated();
  }

  public static final void access$updateConfigIf(GoldManager $this, Function1 action) {
    $this.updateConfigIf(action);
  }

  public static final void access$cacheConfig(GoldManager $this, GoldConfig config) {
    $this.cacheConfig(config);
  }

  public static final void access$notifyRewardGranted(GoldManager $this, String type) {
    $this.notifyRewardGranted(type);
  }

  public static final void access$saveTodayRewarded(GoldManager $this, String type, int rewardedToday) {
    $this.saveTodayRewarded(type, rewardedToday);
  }

  public static final List access$getRewardListeners$p(GoldManager $this) {
    return $this.rewardListeners;
  }

  public static final class Companion {
    static final KProperty[] delegates = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Companion.class), "instance", "getInstance()Lhealth/steptracker/pedometer/free/gold/GoldManager;"))};

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public final GoldManager getInstance() {
      Lazy lazy = GoldManager.access$getInstanceLazy$cp();
      KProperty property = delegates[0];
      return (GoldManager)lazy.getValue();
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  /**
   * Executor that queues each command on a Handler for the main Looper; commands run in the order
   * they are posted.
   */
  static final class MainThreadExecutor implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MainThreadExecutor() {
    }

    @Override
    public void execute(Runnable command) {
      Intrinsics.checkNotNullParameter(command, "command");
      this.handler.post(command);
    }
  }

  /**
   * Called on the main thread. onRewardGranted receives the reward type whose config section was
   * updated.
   */
  public interface GoldListener {
    void onConfigUpdated();

    void onInfoUpdated();

    void onRewardGranted(String type);
  }

  /**
   * Receives the value passed to setBalance, on the main thread.
   */
  public interface BalanceListener {
    void onBalanceChanged(int balance);
  }

    /**
     * Set after companion, so both names hold the same object.
     */
    public static final Companion Companion = companion;
}
