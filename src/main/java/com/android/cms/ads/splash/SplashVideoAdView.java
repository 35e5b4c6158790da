/*
 * Shows a splash ad as a video that must already be cached on the device. renderContent looks up
 * the cached path for the ad's video URL, rewrites the URL to that path, wires load and playback
 * listeners and adds the player full-screen. If no cache entry exists, it reports a render error
 * and adds nothing. The overlay, volume button and exposure wait for the player's onRendered
 * callback, and the end of playback closes the ad. volumeOn is shared with VolumeToggleListener,
 * which flips it.
 */
package com.android.cms.ads.splash;

import pro.health.steptracker.pedometer.free.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.android.cms.ads.view.ad.VideoAdView2;

import app.ads.AdError2;
import app.ads.ImageCache;
import app.ads.Logger5;
import app.ads.PlayerListenerAdapter;
import app.ads.ViewLoadListener;

public class SplashVideoAdView extends SplashSkipAdView {


    /**
     * Created in the constructor; VolumeToggleListener reads this field directly to change the
     * volume.
     */
    VideoAdView2 videoAdView;
    /**
     * False until the first toggle. VolumeToggleListener reads it and flips it on each tap.
     */
    boolean volumeOn;

    public SplashVideoAdView(@NonNull Context context) {
        super(context);
        videoAdView = new VideoAdView2(getContext());
    }

    public VideoAdView2 getVideoAdView() {
        // When the field is null, this returns a new player that is not attached to this view, so
        // callers never get null.
        if (videoAdView == null) {
            return new VideoAdView2(getContext());
        }
        return videoAdView;
    }

    @Override
    public void renderContent() {
        //判断视频有没有缓存
        String oldVideoUrl = adData.connection.video.url;
        String url = ImageCache.getCachedPath(oldVideoUrl);
        // A null or empty path means the video is not cached, so rendering stops with an error
        // before any listener or view is added.
        if (TextUtils.isEmpty(url)) {
            reportError(AdError2.ERROR_RENDER_SPLASH_VIDEO_ERROR);
            return;
        }
        // The ad data is changed in place, so the player given this data below plays the local
        // file.
        adData.connection.video.url = url;

        videoAdView.setViewLoadListener(new ViewLoadListener() {

            @Override
            public void onLoadStart() {
            }

            @Override
            public void onRenderStart() {
            }

            @Override
            public void onRendered() {
                // The overlay, volume button and exposure wait until the player reports that it
                // has rendered.
                setupOverlay();
                addVolumeButton();
                expose();
            }

            @Override
            public void onFailed(String errorMsg) {
                // Removes the pre-draw listener before the failure is handed to onAdFailed, which
                // stops any running timer.
                videoAdView.removePreDrawListener();
                onAdFailed(errorMsg);
            }

            @Override
            public void onError(AdError2 errorEnum, String errorMsg) {
                reportError(errorEnum, errorMsg);
            }
        });
        videoAdView.addListener(new PlayerListenerAdapter() {

            @Override
            public void onCompleted() {
                // The end of playback closes the ad, because video ads run no countdown timer.
                closeAd();
            }

            @Override
            public void onError(String error) {
                reportError(AdError2.ERROR_RENDER_VIDEO_UI_LOAD_VIDEO_CONTENR_ERROR);
            }
        });
        videoAdView.setData(adData);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.TOP | Gravity.END;
        addView(videoAdView, params);
        // Runs before onRendered calls setupOverlay, though startCountdown ignores the value for
        // video ads.
        applyCountdown(adData.connection.countdown);
    }

    private void addVolumeButton() {
        LayoutInflater inflate = LayoutInflater.from(context);
        View soundView = inflate.inflate(R.layout.__ads__splash_volume_button, null);
        ImageView openVolume = soundView.findViewById(R.id.open_volume);
        ImageView closeVolume = soundView.findViewById(R.id.close_volume);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        // The whole padded view is the tap target. Both icons sit inside it, and the listener
        // decides which one is visible.
        soundView.setPadding(margin, margin, margin, margin);
        addView(soundView, params);
        soundView.setOnClickListener(new VolumeToggleListener(this, openVolume, closeVolume));
    }

    @Override
    public void destroy() {
        super.destroy();
        if (videoAdView != null) {
            try {
                // Errors from the player's own cleanup are logged, so destroy still returns
                // normally.
                videoAdView.destroy();
            } catch (Throwable throwable) {
                Logger5.printStackTrace(throwable);
            }
        }
    }
}
