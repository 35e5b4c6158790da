package app.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.ads.AdErrorCode;
import app.ads.AdHelper;
import app.ads.AdRiskControl;
import app.ads.AppHolder;
import app.ads.PosterLoader;
import app.ads.CampaignHelper;
import app.ads.DialogLauncher;
import app.ads.AppConfig3;
import app.ads.StatusRegistry;
import app.ads.TipPresenter;

import health.steptracker.pedometer.free.widget.AdsLoadAnimView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdSplashActivity extends Activity {

   private static final long adDelayMillis = CampaignHelper.INSTANCE.isCampaign16() ? 6000 : 3000;

   private int adSpaceId;

   private int timeoutSeconds;

   private boolean shouldShowAd;

   private Handler mainHandler;

   private boolean adLoaded;

   private boolean adShown;

   private final Runnable showAdRunnable = new Runnable() {
      @Override
      public final void run() {
         shouldShowAd = true;
         if (isAdLoaded(AdSplashActivity.this)) {
            runShowAd(AdSplashActivity.this);
         }
      }
   };

   private final Runnable timeoutRunnable = new Runnable() {
      @Override
      public final void run() {
         if (!isAdLoaded(AdSplashActivity.this)) {
            onTimeout(AdSplashActivity.this);
         }
      }
   };

   private Context appContext;

   private View adContainer;

   private HashMap viewCache;

   public static final void onTimeout(AdSplashActivity activity) {
      activity.abortAd();
   }

   public static final String getAdSpaceKeyName() {
      return adSpaceKey;
   }

   public static final void setShouldShowAd(AdSplashActivity activity, boolean value) {
      activity.shouldShowAd = value;
   }

   public static final boolean isAdLoaded(AdSplashActivity activity) {
      return activity.adLoaded;
   }

   public static final String getTimeoutKeyName() {
      return timeoutKey;
   }

   public static final void runShowAd(AdSplashActivity activity) {
      activity.showAd();
   }

   public View findCachedView(int i) {
      View view;
      if (viewCache == null)
         viewCache = new HashMap();
      view = (View) viewCache.get(i);
      if (view == null) {
         view = findViewById(i);
         viewCache.put(i, view);
      }
      return view;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      overridePendingTransition(0, 0);
      super.onCreate(savedInstanceState);

      // Safely read intent extras if present
      Intent intentData = getIntent();
      String keyAdSpace = adSpaceKey;
      String keyTimeout = timeoutKey;
      if (intentData != null) {
         adSpaceId = intentData.getIntExtra(keyAdSpace, 0);
         timeoutSeconds = intentData.getIntExtra(keyTimeout, 0);
      }

      if (adSpaceId <= 0 && !isFinishing()) {
         finish();
         return;
      }

      appContext = getApplicationContext();
      mainHandler = new Handler(appContext != null ? appContext.getMainLooper() : null);

      setContentView(R.layout.b1);
      adContainer = findViewById(R.id.qg);

      // Invoke DialogLauncher listener confirm on confirm if exists
      DialogLauncher companionLauncher = DialogLauncher.Companion;
      DialogLauncher.Listener listener = companionLauncher.getListener();
      if (listener != null) listener.onConfirm();

      startLoading();
   }

   @Override
   protected void onStop() {
      super.onStop();

      releaseAd();
      finish();
   }

   private final void releaseAd() {
      // Remove callbacks
      Handler h1 = mainHandler;
      if (h1 != null) {
         h1.removeCallbacks(showAdRunnable);
      }
      Handler h2 = mainHandler;
      if (h2 != null) {
         h2.removeCallbacks(timeoutRunnable);
      }

      // Remove cached poster for this ad space
      PosterLoader.INSTANCE.removePoster(adSpaceId);

      // Check if there's a listener
      DialogLauncher dlCompanion = DialogLauncher.Companion;
      DialogLauncher.Listener currentListener = dlCompanion.getListener();
      if (currentListener != null) {
         // notify onHide and possibly reset
         DialogLauncher.Listener listener = dlCompanion.getListener();
         if (listener != null) {
            listener.onHide();
         }
         if (!adShown) {
            dlCompanion.setListener(null);
         }
      }
   }

   @Override
   public void onBackPressed() {
      // Call super first then perform custom release
      super.onBackPressed();
      releaseAd();
   }

   private final void startLoading() {
      // reset states
      adShown = false;
      adLoaded = false;
      shouldShowAd = false;

      // remove any existing callbacks to avoid duplicates
      Handler h1 = mainHandler;
      if (h1 != null) {
         h1.removeCallbacks(showAdRunnable);
      }
      Handler h2 = mainHandler;
      if (h2 != null) {
         h2.removeCallbacks(timeoutRunnable);
      }

      // Post showAdRunnable with adDelayMillis
      Handler h3 = mainHandler;
      if (h3 != null) {
         h3.postDelayed(showAdRunnable, adDelayMillis);
      }

      // Post timeoutRunnable if timeoutSeconds > 0
      if (timeoutSeconds > 0) {
         Handler h4 = mainHandler;
         if (h4 != null) {
            h4.postDelayed(timeoutRunnable, timeoutSeconds * 1000);
         }
      }

      // Record that we should show
      AdRiskControl.INSTANCE.recordShouldShow();

      if (AppConfig3.instance.isAdsLoadAnimRewardsEnabled()) {
         // container hidden, show animation view
         View container = adContainer;
         if (container != null) container.setVisibility(View.GONE);

         AdsLoadAnimView animView = (AdsLoadAnimView) findCachedView(R.id.ads_windmill_anim);
         if (animView != null) animView.startAnim();
      } else {
         View container = adContainer;
         if (container != null) container.setVisibility(View.VISIBLE);
      }

      // if ad already available, mark loaded and show immediately
      if (PosterLoader.INSTANCE.isAvailable(adSpaceId)) {
         adLoaded = true;
         showAd();
         AdRiskControl.INSTANCE.checkNeedLock();
      }
   }

   private final void onAdFailed() {
      // If some cached ad exists, show immediately; otherwise clean up callbacks and obtain error string
      if (PosterLoader.INSTANCE.isAvailable(0)) {
         shouldShowAd = true;
         showAd();
         return;
      }

      Handler h1 = mainHandler;
      if (h1 != null) {
         h1.removeCallbacks(showAdRunnable);
      }
      Handler h2 = mainHandler;
      if (h2 != null) {
         h2.removeCallbacks(timeoutRunnable);
      }

      if (AppConfig3.instance.isAdsLoadAnimRewardsEnabled()) {
         View container = adContainer;
         if (container != null) container.setVisibility(View.GONE);

         AdsLoadAnimView animView = (AdsLoadAnimView) findCachedView(R.id.ads_windmill_anim);
         if (animView != null) animView.stopAnim();
      } else {
         View container = adContainer;
         if (container != null) container.setVisibility(View.GONE);
      }

      // Retrieve error code and choose string resource
      int errorRes;
      if (StatusRegistry.INSTANCE.getStatus(adSpaceId) == AdErrorCode.FBD) {
         errorRes = R.string.ct;
      } else {
         errorRes = R.string.i6;
      }

      // Use TipPresenter instance to show toast with context from AppHolder
      TipPresenter toastUtil = TipPresenter.instance;
      Context ctx = (Context) AppHolder.Companion.getContext();
      String message = this.getString(errorRes);
      Intrinsics.checkNotNullExpressionValue(message, "getString(errorString)");
      toastUtil.showToast(ctx, message);

      finish();
   }

   private final void abortAd() {
      Handler h1 = mainHandler;
      if (h1 != null) h1.removeCallbacks(showAdRunnable);

      Handler h2 = mainHandler;
      if (h2 != null) h2.removeCallbacks(timeoutRunnable);

      PosterLoader.INSTANCE.removePoster(adSpaceId);
      onAdFailed();
   }

   private final void showAd() {
      if (!shouldShowAd) return;

      Handler h = mainHandler;
      if (h != null) {
         h.removeCallbacks(timeoutRunnable);
      }

      try {
         AdHelper.showInterstitial$default(AdHelper.INSTANCE, Integer.valueOf(0), null, null,
               AdShowCallback.INSTANCE, AdDismissCallback.INSTANCE, 6, null);

         adShown = true;
         AdRiskControl.INSTANCE.recordShow();

         DialogLauncher companionLauncher = DialogLauncher.Companion;
         DialogLauncher.Listener listener = companionLauncher.getListener();
         if (listener != null) {
            listener.onReset();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      if (!isFinishing()) {
         finish();
      }
   }

   @Override
   public void finish() {
      super.finish();
      overridePendingTransition(0, 0);
   }

   public static final class Companion {

      public final String getAdSpaceKey() {
         return adSpaceKey;
      }

      public final String getTimeoutKey() {
         return timeoutKey;
      }

      public final void start(Context context, int adSpaceId, int timeoutSeconds) {
         Intrinsics.checkNotNullParameter(context, "context");

         Intent intent = new Intent(context, AdSplashActivity.class);
         intent.putExtra(getAdSpaceKey(), adSpaceId);
         intent.putExtra(getTimeoutKey(), timeoutSeconds);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

         try {
            context.startActivity(intent);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   private static String adSpaceKey = "LWM_ADSPACE";

   private static String timeoutKey = "LWM_TIMEOUT";

   public static final Companion Companion = new Companion(null);
}
