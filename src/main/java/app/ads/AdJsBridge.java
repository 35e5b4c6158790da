/*
 * Lets script in a WebView drive ads held by MediationManager, log ad events, and receive script
 * callbacks. Page calls arrive through the @JavascriptInterface methods. The two show methods move
 * onto the shared main-thread handler and fetch the ad for the id. They then attach listeners that
 * log to AdTracker and push a script string back into the same WebView through runScript. The
 * activity used to show an incentive ad comes from setActivity and is held weakly, with the
 * application context as the fallback.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class AdJsBridge {
   public static final Companion companion = new Companion();
   /**
    * Static and built on the main looper, so all bridge instances share it and every posted
    * Runnable runs on the UI thread, which WebView calls need; the JavaScript interface methods
    * themselves are called on a WebView background thread.
    */
   private static final Handler mainHandler = new Handler(Looper.getMainLooper());
   private final WebView webView;
   /**
    * Null until setActivity is called; held weakly so the bridge does not keep a finished activity
    * alive, which means get() can return null at any time.
    */
   private WeakReference<Activity> activityRef;
   
   public AdJsBridge(WebView webView) {
      this.webView = webView;
   }

   public static final Handler getMainHandler() {
      return mainHandler;
   }

   public static final WeakReference<Activity> getActivityRef(AdJsBridge bridge) {
      return bridge.activityRef;
   }

   /**
    * Static entry used by the anonymous listeners below to reach the private evaluateScript of a
    * given bridge.
    */
   public static final void runScript(AdJsBridge bridge, String script) {
      bridge.evaluateScript(script);
   }
   
   /**
    * On KitKat and later evaluateJavascript is used with no result callback, so any value the
    * script returns is dropped; older versions hand the same string to loadUrl. Must run on the
    * main thread, which is why callers reach it through mainHandler or from ad callbacks.
    */
   private final void evaluateScript(String param) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      this.webView.evaluateJavascript(param, null);
      return;
      }
   
      this.webView.loadUrl(param);
   }
   
   /**
    * This and the following bridge methods up to showPopup pass the page's ad id, and any flag,
    * unchanged to one MediationManager call and return its result as is; no id checks are made
    * here.
    */
   @JavascriptInterface
   public final void createPopupSource(int adId) {
      MediationManager.companion.getInstance().remove(adId);
   }
   
   @JavascriptInterface
   public final void createIncentiveSource(int adId) {
      MediationManager.companion.getInstance().release(adId);
   }
   
   @JavascriptInterface
   public final void setInternalSpace(int adId, boolean mute) {
      MediationManager.companion.getInstance().setEnabled(adId, mute);
   }
   
   @JavascriptInterface
   public final void requestMaterial(int adId) {
      MediationManager.companion.getInstance().setFormat(adId, (Startable)null);
   }
   
   @JavascriptInterface
   public final boolean hasCache(int adId) {
      return MediationManager.companion.getInstance().isExpired(adId);
   }
   
   @JavascriptInterface
   public final void finishRequest(int adId) {
      MediationManager.companion.getInstance().resume(adId);
   }
   
   @JavascriptInterface
   public final boolean isFunctionEnabled(int adId, boolean flag) {
      return MediationManager.companion.getInstance().trySetEnabled(adId, flag);
   }
   
   /**
    * Called from page script off the main thread, so all work is posted to mainHandler; if
    * getImageConfig returns null for the id, nothing happens: no tracking and no callback to the
    * page.
    */
   @JavascriptInterface
   public final void showPopup(final int adId) {
      mainHandler.post(new Runnable() {
         @Override
         public final void run() {
            ScrollCallback adView = MediationManager.companion.getInstance().getImageConfig(adId);
            // One id per show call, built by AppVersion's md5 over the app version, a string from
            // StringDecryptor and the current time in milliseconds, so the trace, record and full
            // tracking events of this show share it while shows a millisecond apart get different
            // ids.
            final String trackingId = AppVersion.INSTANCE.md5(AppHolder.INSTANCE.getAppVersion() + StringDecryptor.decryptString("") + System.currentTimeMillis());
            if (adView != null) {
               Refreshable showCallback = new Refreshable() {
                  @Override
                  public void refresh() {
                     // Session callback: logs a trace event with the shared tracking id, then
                     // notifies the page by running a script built around the ad id.
                     AdTracker.defaults.traceCodeParams(AppHolder.INSTANCE.getTracker(), adId, trackingId, null, 4, null);
                     AdJsBridge.runScript(AdJsBridge.this, StringDecryptor.decryptString("") + adId + StringDecryptor.decryptString(""));
                  }
               };
               adView.addListener(new ResultListener() {
                  @Override
                  public void onResult() {
                     // Result callback: logs a record event and notifies the page the same way,
                     // calling runScript directly without reposting to mainHandler.
                     AdTracker.defaults.recordCodeParams(AppHolder.INSTANCE.getTracker(), adId, trackingId, null, 4, null);
                     AdJsBridge.runScript(AdJsBridge.this, StringDecryptor.decryptString("") + adId + StringDecryptor.decryptString(""));
                  }
               });
               adView.addSessionListener(showCallback);
               // The listeners are attached before the start call, so any callback it raises
               // already has a receiver; the full tracking event is logged only after
               // onScrollStart returns.
               adView.onScrollStart();
               AdTracker.defaults.trackCodeParamsFull(AppHolder.INSTANCE.getTracker(), adId, trackingId, null, 4, null);
            }
         }
      });
   }
   
   /**
    * Same flow as showPopup for the session from getSplashAd, plus a reporter whose two callbacks
    * each notify the page; nothing happens when the manager returns null for the id.
    */
   @JavascriptInterface
   public final void showIncentive(final int adId) {
      mainHandler.post(new Runnable() {
         @Override
         public final void run() {
            ShowableSession splashAd = MediationManager.companion.getInstance().getSplashAd(adId);
            final String trackingId = AppVersion.INSTANCE.md5(AppHolder.INSTANCE.getAppVersion() + StringDecryptor.decryptString("") + System.currentTimeMillis());
            if (splashAd != null) {
               splashAd.setReporter(new ValueReporter() {
                  @Override
                  public void reportValue(float reward, String message) {
                     AdJsBridge.runScript(AdJsBridge.this, StringDecryptor.decryptString("") + adId + StringDecryptor.decryptString(""));
                  }
                  
                  @Override
                  public void report() {
                     AdJsBridge.runScript(AdJsBridge.this, StringDecryptor.decryptString("") + adId + StringDecryptor.decryptString(""));
                  }
               });
               Refreshable showCallback = new Refreshable() {
                  @Override
                  public void refresh() {
                     AdTracker.defaults.traceCodeParams(AppHolder.INSTANCE.getTracker(), adId, trackingId, null, 4, null);
                     AdJsBridge.runScript(AdJsBridge.this, StringDecryptor.decryptString("") + adId + StringDecryptor.decryptString(""));
                  }
               };
               splashAd.addListener(new ResultListener() {
                  @Override
                  public void onResult() {
                     AdTracker.defaults.recordCodeParams(AppHolder.INSTANCE.getTracker(), adId, trackingId, null, 4, null);
                     // Reposts the script to the main handler so the WebView call lands on the UI
                     // thread whichever thread delivers onResult.
                     AdJsBridge.getMainHandler().post(new Runnable() {
                        @Override
                        public final void run() {
                           AdJsBridge.runScript(AdJsBridge.this, StringDecryptor.decryptString("") + adId + StringDecryptor.decryptString(""));
                        }
                     });
                  }
               });
               splashAd.addSessionListener(showCallback);
               // Prefer the attached activity, fall back to the application context
               WeakReference<Activity> reference = getActivityRef(AdJsBridge.this);
               // get() can be null even with a reference set, since the activity may already have
               // been collected.
               Context context = reference != null ? reference.get() : null;
               if (context == null) {
                  context = AppHolder.INSTANCE.getContext();
               }
               
               // Only when neither an activity nor the application context is available is the
               // show skipped, and then no full tracking event is logged; this path logs it before
               // canShow, the reverse order of showPopup.
               if (context != null) {
                  AdTracker.defaults.trackCodeParamsFull(AppHolder.INSTANCE.getTracker(), adId, trackingId, null, 4, null);
                  splashAd.canShow(context);
               }
            }
         }
      });
   }
   
   /**
    * Page script picks the overload by argument count; the one-argument forms of both names log
    * through the tracker with only the id, recordADShouldShow passing a null message.
    */
   @JavascriptInterface
   public final void recordADFeaturePv(int adId) {
      AppHolder.INSTANCE.getTracker().trackCode(adId);
   }
   
   @JavascriptInterface
   public final void recordADFeaturePv(int adId, String extras) {
      AppHolder.INSTANCE.getTracker().trackCodeMessage(adId, extras);
   }
   
   @JavascriptInterface
   public final void recordADShouldShow(int codeId) {
      AppHolder.INSTANCE.getTracker().trackCodeMessage(codeId, (String) null);
   }
   
   @JavascriptInterface
   public final void recordADShouldShow(int adId, String extras) {
      AppHolder.INSTANCE.getTracker().trackCodeMessageExtra(adId, extras, null);
   }
   
   /**
    * Logs an impression twice: to the ad SDK engine through recordEvent and to Logger3 as AD_SHOWN
    * with the source number turned into a string; sendSSPClick below does the same with logEvent
    * and AD_CLICK.
    */
   @JavascriptInterface
   public final void sendSSPEd(int adId, int source, String positionId, String adCache) {
      AdSdkManager.INSTANCE.getEngineApi().recordEvent(adId, source, positionId, adCache);
      Logger3.logEvent(EventType.AdEventName.AD_SHOWN, String.valueOf(source), adCache, positionId);
   }
   
   @JavascriptInterface
   public final void sendSSPClick(int adId, int source, String positionId, String adCache) {
      AdSdkManager.INSTANCE.getEngineApi().logEvent(adId, source, positionId, adCache);
      Logger3.logEvent(EventType.AdEventName.AD_CLICK, String.valueOf(source), adCache, positionId);
   }
   
   /**
    * Replaces any earlier reference; call it before showIncentive so the ad is shown with the
    * activity rather than the application context.
    */
   public final void setActivity(Activity activity) {
      this.activityRef = new WeakReference<>(activity);
   }
   
   /**
    * Empty holder with a private constructor; its only instance is the static companion field.
    */
   public static final class Companion {
      private Companion() {
      }
   }
}
