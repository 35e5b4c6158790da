/*
 * Loads ad configs in the background in response to system broadcasts. One receiver is registered
 * for five actions, and some of them post refreshRunnable on the main handler after a delay.
 * refresh queues the cache ids that have no label into pendingIds. Once the refresh interval has
 * passed since the last load, it drains that queue in batches through fillBatch, either on the
 * calling thread or on a single-thread executor. pendingIds is shared by the main thread and the
 * executor thread.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AdPreloader {
   /**
    * Holds the action string of the last broadcast received, which may be null.
    */
   private String placementId;
   /**
    * Starts at construction time, so nothing loads until refreshIntervalMs has passed after the
    * preloader is created.
    */
   private long lastLoadTime;
   /**
    * Copy-on-write set: iterators work on a snapshot, so fillBatch can iterate on the executor
    * thread while refresh adds ids on the main thread. Duplicate ids collapse.
    */
   private final CopyOnWriteArraySet<Integer> pendingIds;
   private final Handler mainHandler;
   private final Context appContext;
   private final Runnable refreshRunnable;
   private final BroadcastReceiver actionReceiver;
   /**
    * Sized to batchSize; slots past the number of ids taken stay null.
    */
   public Integer[] currentBatch;
   private final ConfigLoader adStore;
   private static int batchSize;
   private static long refreshIntervalMs;
   /**
    * Not set in the static block, so it stays false and a batch with a missing label stops the
    * draining.
    */
   private static boolean allowRetry;
   /**
    * Defaults to false, so loads go through PreloadTask on loadExecutor.
    */
   private static boolean useSyncLoad;
   public static final AdPreloader.Util util;
   private static final String logTag;
   /**
    * A single thread runs PreloadTasks one at a time.
    */
   private static final ExecutorService loadExecutor;

   public AdPreloader(Context context, ConfigLoader adStore) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decryptString(""));
      Intrinsics.checkNotNullParameter(adStore, StringDecoder.decryptString(""));
      this.adStore = adStore;
      this.lastLoadTime = System.currentTimeMillis();
      this.pendingIds = new CopyOnWriteArraySet<>();
      this.refreshRunnable = new Runnable() {
         @Override
         public final void run() {
            AdPreloader.this.refresh();
         }
      };
      Context applicationContext = context.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decryptString(""));
      this.appContext = applicationContext;
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.actionReceiver = (BroadcastReceiver)(new ActionReceiver());
      // Must come last, because a broadcast may use mainHandler, refreshRunnable and
      // actionReceiver, which are assigned above.
      this.registerReceivers();
   }

   public static final String getTag() {
      return logTag;
   }

   /**
    * Static accessor that lets ActionReceiver reach the handler.
    */
   public static final Handler getHandler(AdPreloader preloader) {
      return preloader.mainHandler;
   }

   @VisibleForTesting
   public final Runnable getRefreshRunnable() {
      return this.refreshRunnable;
   }

   public final void setPlacementId(String placementId) {
      this.placementId = placementId;
   }

   /**
    * The same receiver is registered five times, each with a one-action filter, on the application
    * context. A broadcast that matches any of the filters reaches onReceive.
    */
   private final void registerReceivers() {
      IntentFilter filter = new IntentFilter();
      filter.addAction(StringDecoder.decryptString(""));
      this.appContext.registerReceiver(this.actionReceiver, filter);
      filter = new IntentFilter();
      filter.addAction(StringDecoder.decryptString(""));
      this.appContext.registerReceiver(this.actionReceiver, filter);
      filter = new IntentFilter();
      filter.addAction(StringDecoder.decryptString(""));
      this.appContext.registerReceiver(this.actionReceiver, filter);
      filter = new IntentFilter();
      filter.addAction(StringDecoder.decryptString(""));
      this.appContext.registerReceiver(this.actionReceiver, filter);
      filter = new IntentFilter();
      filter.addAction(StringDecoder.decryptString(""));
      this.appContext.registerReceiver(this.actionReceiver, filter);
   }

   // Queues the ids whose config has no label yet and loads them once the refresh interval has passed.
   public final void refresh() {
      // The cache is rescanned only when the queue has drained; ids still pending from an earlier
      // scan are loaded first.
      if (this.pendingIds.isEmpty()) {
         ConcurrentHashMap cache = this.adStore.getCache();
         if (AdSdk.debugLogging) {
            AdLogger debugLog = DebugLog.INSTANCE;
            String tag = logTag;
            Intrinsics.checkNotNullExpressionValue(tag, StringDecoder.decryptString(""));
            debugLog.info(tag, StringDecoder.decryptString("") + cache);
         }

         // An empty cache returns before the throttle check and leaves lastLoadTime unchanged.
         if (cache.isEmpty()) {
            return;
         }

         Iterator iterator = ((Map)cache).entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            int id = ((Number)entry.getKey()).intValue();
            NetperfConfig config = (NetperfConfig)entry.getValue();
            // Entries with no config or no label are queued for loading.
            if (config == null || config.getLabel() == null) {
               this.pendingIds.add(id);
            }
         }
      }

      // Throttle: with the last load at t=0 and a call at t=90000, 90000 < 120000, so nothing
      // loads and the queued ids wait for a later call.
      if (System.currentTimeMillis() - this.lastLoadTime < refreshIntervalMs) {
         if (AdSdk.debugLogging) {
            AdLogger debugLog = DebugLog.INSTANCE;
            String tag = logTag;
            Intrinsics.checkNotNullExpressionValue(tag, StringDecoder.decryptString(""));
            debugLog.info(tag, StringDecoder.decryptString(""));
         }

      } else if (this.pendingIds.isEmpty()) {
         if (AdSdk.debugLogging) {
            AdLogger debugLog = DebugLog.INSTANCE;
            String tag = logTag;
            Intrinsics.checkNotNullExpressionValue(tag, StringDecoder.decryptString(""));
            debugLog.info(tag, StringDecoder.decryptString(""));
         }

      } else {
         // The timestamp is updated before the load starts, so another refresh inside the interval
         // cannot start a second load.
         this.lastLoadTime = System.currentTimeMillis();
         if (useSyncLoad) {
            this.fillBatch();
         } else {
            (new PreloadTask()).executeOnExecutor(loadExecutor, new Void[0]);
         }
      }
   }

   // Takes up to batchSize pending ids and reports whether any of them still has no label.
   public final boolean fillBatch() {
      // With pending {1,2,3} and batchSize 2, the first pass takes 1 and 2, leaves 3 queued, and
      // the next pass gets [3, null].
      Integer[] batch = new Integer[batchSize];
      Iterator<Integer> iterator = this.pendingIds.iterator();
      Intrinsics.checkNotNullExpressionValue(iterator, StringDecoder.decryptString(""));
      ArrayList<Integer> taken = new ArrayList<>();
      int count = 0;

      while(iterator.hasNext() && count < batchSize) {
         batch[count] = iterator.next();
         Integer id = batch[count];
         count++;
         taken.add(id);
      }

      // Taken ids leave the queue whatever their load result, so a failed id is queued again only
      // by a later cache scan.
      if (!taken.isEmpty()) {
         for (Integer id : taken) {
            this.pendingIds.remove(id);
         }
      }

      this.currentBatch = batch;
      if (AdSdk.debugLogging) {
         AdLogger debugLog = DebugLog.INSTANCE;
         String tag = logTag;
         Intrinsics.checkNotNullExpressionValue((Object)tag, StringDecoder.decryptString(""));
         StringBuilder builder = (new StringBuilder()).append(StringDecoder.decryptString(""));
         Integer[] logged = this.currentBatch;
         if (logged == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decryptString(""));
         }

         debugLog.info(tag, builder.append(Arrays.toString(logged)).toString());
         debugLog = DebugLog.INSTANCE;
         tag = logTag;
         Intrinsics.checkNotNullExpressionValue((Object)tag, StringDecoder.decryptString(""));
         debugLog.info(tag, StringDecoder.decryptString("") + this.pendingIds);
      }

      Integer[] loaded = this.currentBatch;
      if (loaded == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decryptString(""));
      }

      boolean missing = false;
      // Every non-null id in the batch is loaded, even after a miss; null slots are skipped.
      for (Integer id : loaded) {
         if (id != null && this.adStore.loadConfig(id.intValue()).getLabel() == null) {
            missing = true;
         }
      }

      // Draining stops when a label is missing and retry is off, or when the queue is empty.
      // Otherwise it recurses on the next batch, so the result reflects only the last batch
      // loaded.
      if (missing && !allowRetry || this.pendingIds.isEmpty()) {
         return missing;
      }

      return this.fillBatch();
   }

   static {
      // batchSize and refreshIntervalMs are each assigned twice with equal values. The final
      // values are 2 ids per batch and 120000 ms, or two minutes.
      batchSize = 2;
      refreshIntervalMs = 120000L;
      util = new AdPreloader.Util((DefaultConstructorMarker)null);
      logTag = AdPreloader.class.getSimpleName();
      loadExecutor = Executors.newSingleThreadExecutor();
      refreshIntervalMs = 120000;
      batchSize = 2;
   }

   /**
    * Turns the registered actions into delayed calls to refresh on the main handler.
    */
   final class ActionReceiver extends BroadcastReceiver {
      @Override
      public void onReceive(Context context, Intent intent) {
         Intrinsics.checkNotNullParameter(context, StringDecoder.decryptString(""));
         Intrinsics.checkNotNullParameter(intent, StringDecoder.decryptString(""));
         String action = intent.getAction();
         if (AdSdk.debugLogging) {
            AdLogger debugLog = DebugLog.INSTANCE;
            String tag = AdPreloader.getTag();
            Intrinsics.checkNotNullExpressionValue((Object)tag, StringDecoder.decryptString(""));
            debugLog.info(tag, StringDecoder.decryptString("") + action);
         }

         // The action is stored before any filtering, including actions that schedule nothing.
         AdPreloader.this.setPlacementId(action);
         if (action != null) {
            // each action schedules a refresh after its own delay
            switch(action.hashCode()) {
            // This action and the one at -343630553 fall through to the shared int-extra check
            // below.
            case -1875733435:
               if (!action.equals(StringDecoder.decryptString(""))) {
                  return;
               }
               break;
            case -1172645946:
               // Schedules a refresh only when the boolean extra is absent or false.
               if (action.equals(StringDecoder.decryptString("")) && !intent.getBooleanExtra(StringDecoder.decryptString(""), false)) {
                  // Removing pending callbacks before posting means repeated broadcasts restart
                  // the delay rather than queue several refreshes.
                  AdPreloader.getHandler(AdPreloader.this).removeCallbacks(AdPreloader.this.getRefreshRunnable());
                  AdPreloader.getHandler(AdPreloader.this).postDelayed(AdPreloader.this.getRefreshRunnable(), 10000L);
               }

               return;
            case -403228793:
               if (action.equals(StringDecoder.decryptString(""))) {
                  AdPreloader.getHandler(AdPreloader.this).removeCallbacks(AdPreloader.this.getRefreshRunnable());
                  AdPreloader.getHandler(AdPreloader.this).postDelayed(AdPreloader.this.getRefreshRunnable(), 500L);
               }

               return;
            case -343630553:
               if (!action.equals(StringDecoder.decryptString(""))) {
                  return;
               }
               break;
            case 823795052:
               if (action.equals(StringDecoder.decryptString(""))) {
                  AdPreloader.getHandler(AdPreloader.this).removeCallbacks(AdPreloader.this.getRefreshRunnable());
                  AdPreloader.getHandler(AdPreloader.this).postDelayed(AdPreloader.this.getRefreshRunnable(), 5000L);
               }

               return;
            // Actions whose hash matches no case are ignored.
            default:
               return;
            }

            // The extra defaults to 4 when absent, so only an explicit value of 3 schedules the
            // 10000 ms refresh.
            if (intent.getIntExtra(StringDecoder.decryptString(""), 4) == 3) {
               AdPreloader.getHandler(AdPreloader.this).removeCallbacks(AdPreloader.this.getRefreshRunnable());
               AdPreloader.getHandler(AdPreloader.this).postDelayed(AdPreloader.this.getRefreshRunnable(), 10000L);
            }
         }

      }

      ActionReceiver() {
      }
   }

   public static final class Util {
      private Util() {
      }

      public Util(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Runs fillBatch on loadExecutor; its boolean result is dropped and the task returns null.
    */
   final class PreloadTask extends AsyncTask<Void, Void, String> {
      @Override
      protected String doInBackground(Void... params) {
         Intrinsics.checkNotNullParameter(params, StringDecoder.decryptString(""));
         AdPreloader.this.fillBatch();
         return null;
      }

      PreloadTask() {
      }
   }
}
