/*
 * Shows a splash ad as a full-screen image and adds the shared overlay on top. renderContent
 * starts an asynchronous bitmap load from the ad's thumbnail URL and adds the empty image view at
 * once. It then applies the ad's countdown and builds the label, skip button and timer. Exposure
 * is reported only when the bitmap arrives; a null bitmap reports a render error instead. Taps on
 * the image go through ImageClickListener.
 */
package com.android.cms.ads.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.ads.AdError2;
import app.ads.ImageCache;

public class SplashImageAdView extends SplashSkipAdView {
    private ImageView imageView;

    public SplashImageAdView(@NonNull Context context) {
        super(context);
    }

    @Override
    public void renderContent() {
        imageView = new ImageView(context);
        // FIT_XY stretches the bitmap to fill the whole view and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageCache.loadBitmap(adData.connection.thumbnail.url, new ImageCache.LoadCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap == null) {
                    reportError(AdError2.ERROR_RENDER_SPLASH_IMAGE_ERROR);
                    return;
                }
                imageView.setImageBitmap(bitmap);
                expose();
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.TOP;
        addView(imageView, params);
        // Must run before setupOverlay, because startCountdown reads countdownSeconds when it
        // creates the timer. A countdown of 0 or less keeps the value from setData.
        applyCountdown(adData.connection.countdown);
        setupOverlay();
        imageView.setOnClickListener(new ImageClickListener(this));
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
