// Stand-in for IronSource's IronSource (banners and demand-only interstitial/rewarded): every load answers with a plain local ad.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyRewardedVideoListener;

import java.util.HashSet;
import java.util.Set;

import standin.PlainAd;

public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static Activity activity;
    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedListener;
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> readyRewarded = new HashSet<>();

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.activity = activity;
        PlainAd.track(activity);
    }

    public static void initISDemandOnly(Activity activity, String appKey, AD_UNIT... adUnits) {
        init(activity, appKey, adUnits);
    }

    public static boolean isBannerPlacementCapped(String placementName) {
        return false;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(final IronSourceBannerLayout banner, String placementName) {
        PlainAd.post(() -> {
            if (banner.destroyed) return;
            banner.removeAllViews();
            banner.addView(new PlainAd("ironSource", placementName).view(banner.getContext(), () -> {
                if (banner.listener != null) {
                    banner.listener.onBannerAdClicked();
                    banner.listener.onBannerAdLeftApplication();
                }
            }));
            if (banner.listener != null) banner.listener.onBannerAdLoaded();
        });
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroyed = true;
        banner.removeAllViews();
        banner.listener = null;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadISDemandOnlyInterstitial(final String instanceId) {
        PlainAd.post(() -> {
            readyInterstitials.add(instanceId);
            if (interstitialListener != null) interstitialListener.onInterstitialAdReady(instanceId);
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    public static void showISDemandOnlyInterstitial(final String instanceId) {
        final ISDemandOnlyInterstitialListener l = interstitialListener;
        if (!readyInterstitials.remove(instanceId) || new PlainAd("ironSource", instanceId).showFullScreen(activity,
                () -> { if (l != null) l.onInterstitialAdClicked(instanceId); },
                () -> { if (l != null) l.onInterstitialAdClosed(instanceId); }) == null) {
            if (l != null) l.onInterstitialAdShowFailed(instanceId, new IronSourceError(509, "No ads to show"));
            return;
        }
        if (l != null) l.onInterstitialAdOpened(instanceId);
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedListener = listener;
    }

    public static void loadISDemandOnlyRewardedVideo(final String instanceId) {
        PlainAd.post(() -> {
            readyRewarded.add(instanceId);
            if (rewardedListener != null) rewardedListener.onRewardedVideoAdLoadSuccess(instanceId);
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return readyRewarded.contains(instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(final String instanceId) {
        final ISDemandOnlyRewardedVideoListener l = rewardedListener;
        if (!readyRewarded.remove(instanceId) || new PlainAd("ironSource", instanceId).showFullScreen(activity,
                () -> { if (l != null) l.onRewardedVideoAdClicked(instanceId); },
                () -> {
                    if (l == null) return;
                    l.onRewardedVideoAdRewarded(instanceId);
                    l.onRewardedVideoAdClosed(instanceId);
                }) == null) {
            if (l != null) l.onRewardedVideoAdShowFailed(instanceId, new IronSourceError(509, "No ads to show"));
            return;
        }
        if (l != null) l.onRewardedVideoAdOpened(instanceId);
    }
}
