/*
 * Exposes methods to page JavaScript under the name CommonJsInterface. attach stores the activity
 * and WebView and registers the bridge. detach unregisters it and clears the activity and
 * listener, after which the ad calls do nothing. Ad calls from script go to the JsAdListener
 * together with the adType fixed at construction. Analytics events are parsed from JSON and
 * logged, and hasCached answers from PosterLoader directly.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.lang.reflect.Type;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JsBridge {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Passed as the first argument of every listener call.
    */
   private final int adType;
   private JsAdListener listener;
   private Activity activity;
   private WebView webView;

   public JsBridge(int adType) {
      this.adType = adType;
   }

   public final void attach(Activity act, WebView webView) {
      Intrinsics.checkNotNullParameter(act, "act");
      Intrinsics.checkNotNullParameter(webView, "webView");
      this.activity = act;
      this.webView = webView;
      webView.addJavascriptInterface(this, "CommonJsInterface");
   }

   public final void setListener(JsAdListener listener) {
      this.listener = listener;
   }

   @JavascriptInterface
   public final void exit() {
      Activity current = this.activity;
      if (current != null) {
         current.finish();
      }

   }

   @JavascriptInterface
   public final void uDataByJson(String eventName, String json) {
      // Nothing is logged when the event name or JSON string is null, or when the JSON parses to
      // null. The body is read as Map<String, Object> through MapTypeToken.
      if (eventName != null) {
         if (json != null) {
            Type type = (new MapTypeToken()).getType();
            Map params = (Map)GsonHelper.instance.fromJson(json, type);
            if (params != null) {
               AppAnalytics.INSTANCE.logEvent(eventName, params);
            }

         }
      }
   }

   @JavascriptInterface
   public final void showEnergyRulePop() {
      Activity current = this.activity;
      if (current != null) {
         if (current == null) {
            Intrinsics.throwNpe();
         }

         new EnergyDescDialog((Context)current, "hit_energy").show();
      }

   }

   public final void detach() {
      WebView view = this.webView;
      if (view != null) {
         view.removeJavascriptInterface("CommonJsInterface");
      }

      // The WebView reference is kept and only activity and listener are cleared. Later script
      // calls to exit and showEnergyRulePop therefore do nothing.
      this.activity = (Activity)null;
      this.listener = (JsAdListener)null;
   }

   @JavascriptInterface
   public final void callFragmentActIncentiveAd() {
      // The listener is read into a local once, so a detach between the null check and the call
      // cannot null it.
      JsAdListener current = this.listener;
      if (current != null) {
         current.openIncentiveAd(this.adType);
      }

   }

   @JavascriptInterface
   public final void callFragmentActPopAd() {
      JsAdListener current = this.listener;
      if (current != null) {
         current.openPopAd(this.adType);
      }

   }

   @JavascriptInterface
   public final void preLoadPopAds(int adId) {
      JsAdListener current = this.listener;
      if (current != null) {
         current.preloadPopAd(this.adType, adId);
      }

   }

   @JavascriptInterface
   public final void callIncentiveAds(int adId) {
      JsAdListener current = this.listener;
      if (current != null) {
         current.showIncentiveAd(this.adType, adId);
      }

   }

   @JavascriptInterface
   public final void callPopAds(int adId) {
      JsAdListener current = this.listener;
      if (current != null) {
         current.showPopAd(this.adType, adId);
      }

   }

   /**
    * Answers the script synchronously with PosterLoader's result for adId; no listener is
    * involved.
    */
   @JavascriptInterface
   public final boolean hasCached(int adId) {
      return PosterLoader.INSTANCE.isAvailable(adId);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
