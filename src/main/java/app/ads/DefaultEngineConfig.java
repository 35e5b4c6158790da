/*
 * Implements AdLayoutManager over shared static state. Init and listener calls are forwarded to
 * the AdSdk singleton and to MediationManager's static fields. Views are created from library view
 * classes only once MediationManager.configContext is set, and are null before that. Banner or
 * native ads are bound into an AdViewHolder. setSilent and getViewType read and update the
 * settings store kept in MediationManager.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gardavio.android.armada.core.ArmadaMdView;
import com.gardavio.android.armada.core.ArmadaView;
import com.gardavio.android.armada.sdk.ArmadaImgView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultEngineConfig implements AdLayoutManager {
   @Override
   public AdDataStore getAdDataStore() {
      return (AdDataStore)AdSdk.Companion.getInstance();
   }

   @Override
   public void setDebug(boolean enabled) {
      // A static flag shared by all callers.
      MediationManager.debugLogging = enabled;
   }

   @Override
   public void initAds(Context context, Context otherContext, List<AdPlatform> units, EventTracker analytics, AdConfigCallback callback) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decryptString(""));
      Intrinsics.checkNotNullParameter(otherContext, StringDecoder.decryptString(""));
      Intrinsics.checkNotNullParameter(units, StringDecoder.decryptString(""));
      Intrinsics.checkNotNullParameter(analytics, StringDecoder.decryptString(""));
      Intrinsics.checkNotNullParameter(callback, StringDecoder.decryptString(""));
      AdSdk.Companion.getInstance().initialize(context, otherContext, units, analytics, callback);
   }

   @Override
   public void initAdsWithListener(Context context, Context otherContext, List<AdPlatform> units, AdSettingsStore config, EventTracker analytics, AdConfigCallback callback) {
      Intrinsics.checkNotNullParameter(context, StringDecoder.decryptString(""));
      Intrinsics.checkNotNullParameter(otherContext, StringDecoder.decryptString(""));
      Intrinsics.checkNotNullParameter(units, StringDecoder.decryptString(""));
      Intrinsics.checkNotNullParameter(config, StringDecoder.decryptString(""));
      Intrinsics.checkNotNullParameter(analytics, StringDecoder.decryptString(""));
      Intrinsics.checkNotNullParameter(callback, StringDecoder.decryptString(""));
      AdSdk.Companion.getInstance().initialize(context, otherContext, units, config, analytics, callback);
   }

   @Override
   public void setListener(AdEventListener listener) {
      Intrinsics.checkNotNullParameter(listener, StringDecoder.decryptString(""));
      // Replaces any previously set listener for the whole process.
      MediationManager.adTypeRegistry = listener;
   }

   @Override
   public void setCallback(AdCallback callback) {
      Intrinsics.checkNotNullParameter(callback, StringDecoder.decryptString(""));
      MediationManager.Companion.setGlobalListener(callback);
   }

   @Override
   public MediaAdView2 getStatus() {
      // A new view is built on every call.
      Context context = MediationManager.configContext;
      if (context != null) {
         return (MediaAdView2)(new ArmadaMdView(context));
      }

      return null;
   }

   @Override
   public ShimmerAdView createSkin(ResourceSet style) {
      Context context = MediationManager.configContext;
      if (context != null) {
         ArmadaView view = new ArmadaView(context);
         // With no style given, a default ResourceAdStyle is built from the same context.
         if (style == null) {
            view.setMaterialViewStyle((ResourceSet)(new ResourceAdStyle(context)));
         } else {
            view.setMaterialViewStyle(style);
         }

         return (ShimmerAdView)view;
      }

      return null;
   }

   @Override
   public RoundedImageHolder getImageHolder() {
      Context context = MediationManager.configContext;
      if (context != null) {
         return (RoundedImageHolder)(new ArmadaImgView(context));
      }

      return null;
   }

   @Override
   public View createView(AdViewHolder holder, EmbeddedAd ad) {
      Intrinsics.checkNotNullParameter(holder, StringDecoder.decryptString(""));
      Intrinsics.checkNotNullParameter(ad, StringDecoder.decryptString(""));
      // The default ratio is width to height: a 382 px wide view becomes 382 / 1.91 = 200 px tall.
      return this.createViewScaled(holder, ad, 1.91F);
   }

   @Override
   public View createViewScaled(AdViewHolder holder, EmbeddedAd ad, float ratio) {
      Intrinsics.checkNotNullParameter(holder, StringDecoder.decryptString(""));
      Intrinsics.checkNotNullParameter(ad, StringDecoder.decryptString(""));
      View storeView = holder.getStoreView();
      // Banners need a ViewGroup store view; its children are cleared before the ad attaches. Any
      // other store view type makes the result null.
      if (ad instanceof BannerAdView2) {
         if (storeView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)storeView;
            group.removeAllViews();
            ((BannerAdView2)ad).onAttach(group);
         } else {
            storeView = null;
         }

         return storeView;
      } else {
         // Native ads are taken directly or unwrapped from an AdWrapper; any other type leaves
         // nativeAd null.
         NativeAd2 nativeAd = null;
         if (ad instanceof NativeAd2) {
            nativeAd = (NativeAd2)ad;
         } else if (ad instanceof AdWrapper) {
            nativeAd = ((AdWrapper)ad).getWrapped();
         }

         View ctaView = holder.getCallToActionView();
         if (ctaView != null) {
            // keeps this view's height in line with its width divided by the ratio
            ctaView.addOnLayoutChangeListener((View.OnLayoutChangeListener)(new LayoutHeightSync(ctaView, ratio, storeView)));
         }

         NativeViewBinder binder = new NativeViewBinder(holder);
         // The container check comes before the ad check, so a holder without a rating view throws
         // even for an ad that would return null. A null store view fails the parameter check
         // inside getContainerView.
         if (binder.getContainerView(storeView) == null) {
            throw new IllegalStateException(StringDecoder.decryptString(""));
         } else if (nativeAd != null) {
            Context context = storeView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decryptString(""));
            // Binds against the store view first, then asks the ad for its own view. When that
            // view exists, it is re-laid out and bound again. The returned view may be null.
            nativeAd.bindView(context, storeView, (AdViewProvider)binder);
            View adView = nativeAd.bindAdView(storeView, (AdViewProvider)binder);
            if (adView != null) {
               adView.forceLayout();
               nativeAd.bindView(adView);
            }

            return adView;
         } else {
            return null;
         }
      }
   }

   @Override
   public void setSilent(boolean silent) {
      // Runs only when the config, the settings store and the analytics listener are all set;
      // otherwise nothing is tracked or changed.
      AdConfigCallback callback = MediationManager.appConfig;
      if (callback != null) {
         AdSettingsStore settings = MediationManager.settingsStore;
         if (settings != null) {
            EventTracker analytics = MediationManager.analyticsListener;
            if (analytics != null) {
               String id = callback.getId();
               Map map = (Map)(new HashMap());
               // The event carries the flag and the config id.
               map.put(StringDecoder.decryptString(""), silent);
               map.put(StringDecoder.decryptString(""), id);
               analytics.trackAdEvent(StringDecoder.decryptString(""), map);
               // silent=true removes entry 1 from the settings store, and false removes entry 0.
               if (silent) {
                  settings.removeAt(1);
               } else {
                  settings.removeAt(0);
               }
            }
         }
      }
   }

   @Override
   public int getViewType() {
      Context context = MediationManager.appContext;
      AdConfigCallback callback = MediationManager.appConfig;
      AdSettingsStore settings = MediationManager.settingsStore;
      int viewType;
      // Returns 1 when the context and config are present and the config reports itself active.
      // Otherwise it returns the store's remove count, or -1 with no store.
      if (context == null || callback == null || !callback.isActive(context)) {
         viewType = settings != null ? settings.getRemoveCount() : -1;
      } else {
         viewType = 1;
      }

      return viewType;
   }
}
