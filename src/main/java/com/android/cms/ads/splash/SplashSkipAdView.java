/*
 * Base view for splash ads that adds an ad label, a top-right skip button and a seconds countdown
 * over content drawn by subclasses. The countdown length comes from setData (retryCount, or 5 when
 * it is below 1) and can be replaced by applyCountdown. Subclasses call setupOverlay after adding
 * their content. For image ads the timer ticks down and closes the ad at zero; video ads get fixed
 * skip text and no timer. closeAd and destroy stop the timer when one exists.
 */
package com.android.cms.ads.splash;

import pro.health.steptracker.pedometer.free.R;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.cms.ads.view.ad.AdView;

import app.ads.ClientInfo;
import app.ads.Countdown;
import app.ads.DisplayUtils;
import app.ads.Logger5;
import app.ads.SplashAdEvents;
import app.ads.StringDecryptor;

public class SplashSkipAdView extends AdView<ClientInfo> {

    private FrameLayout skipContainer;
    private TextView skipText;
    private Countdown countDownTimer;
    /**
     * Seconds left before an image ad closes itself. Defaults to 5, is overwritten by setData and
     * applyCountdown, and is updated on each tick.
     */
    private int countdownSeconds = 5;
    private SplashAdEvents.Listener splashAdListener;
    /**
     * 8 dp in pixels, used for the label and skip button margins and for the volume button padding
     * in the video subclass.
     */
    protected int margin = DisplayUtils.dpToPx(context, 8);
    protected int padding = DisplayUtils.dpToPx(context, 2);


    public SplashSkipAdView(@NonNull Context context) {
        super(context);
        LayoutInflater inflate = LayoutInflater.from(context);
        // Inflated without a parent, so skipContainer stays detached until addSkipButton adds it
        // to this view.
        View skipView = inflate.inflate(R.layout.__ads__splash_skip_button, null);
        skipContainer = skipView.findViewById(R.id.skip_container);
        skipText = skipView.findViewById(R.id.skip_text);
    }

    private void addAdLabel() {
        TextView label = new TextView(context);
        label.setBackgroundResource(R.drawable.__ads__splash_ad_label_background);
        label.setTextColor(Color.WHITE);
        label.setTextSize(10);
        label.setText(StringDecryptor.decryptString(""));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.START;
        params.setMargins(margin, margin, 0, 0);
        label.setPadding(padding, padding, padding, padding);
        addView(label, params);
    }

    private void startCountdown() {
        // Video ads get fixed skip text and no timer, because the end of playback closes them
        // instead.
        if (this instanceof SplashVideoAdView) {

            skipText.setText(StringDecryptor.decryptString(""));
            return;
        }
        // A timer starts only when at least one second is set and no timer exists yet, so calling
        // setupOverlay again does not start a second timer.
        if (countdownSeconds >= 1 && countDownTimer == null) {

            skipText.setText(countdownSeconds + StringDecryptor.decryptString(""));
            countDownTimer = new Countdown();
            countDownTimer.setSeconds(countdownSeconds);
            countDownTimer.setListener(new Countdown.CountdownListener() {
                @Override
                public void onFinish() {
                    updateCountdown(0);
                }

                @Override
                public void onTick(int seconds) {
                    updateCountdown(seconds);
                }
            });
            countDownTimer.start();
        }
    }

    private void addSkipButton() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.END;
        params.setMargins(0, margin, margin, 0);
        addView(skipContainer, params);
        skipContainer.setOnClickListener(new SkipClickListener(this));
    }

    /**
     * Called with each tick's value and with 0 from onFinish. At 0 only image ads close. Otherwise
     * the text shows the remaining seconds followed by the suffix, so onTick(2) shows 2 plus the
     * suffix.
     */
    private void updateCountdown(int seconds) {
        this.countdownSeconds = seconds;
        if (this.countdownSeconds == 0) {
            skipText.setText(StringDecryptor.decryptString(""));
            if (this instanceof SplashImageAdView) {
                closeAd();
            }
        } else {
            skipText.setText(countdownSeconds + StringDecryptor.decryptString(""));
        }
    }

    @Override
    public void setData(ClientInfo adData) {
        this.adData = adData;
        int retryCount = this.adData.retryCount;
        // A retryCount of 0 or below falls back to 5 seconds; a retryCount of 3 gives a 3-second
        // countdown.
        countdownSeconds = retryCount < 1 ? 5 : retryCount;
    }

    /** The ad's own countdown, in seconds, when it gives one. */
    protected void applyCountdown(int seconds) {
        if (seconds > 0) {
            countdownSeconds = seconds;
        }
    }

    public void setSplashAdListener(SplashAdEvents.Listener splashAdListener) {
        this.splashAdListener = splashAdListener;
    }

    @Override
    public void renderContent() {

    }

    protected void onAdFailed(String errorMsg) {
        // The timer is stopped before the failure message is passed to reportUrl.
        if (countdownSeconds >= 1 && countDownTimer != null) {
            countDownTimer.stop();
        }
        reportUrl(errorMsg);
    }

    protected void setupOverlay() {
        // An exception while building the overlay is only logged, so the caller carries on even if
        // the label, button or timer is missing.
        try {
            addAdLabel();
            addSkipButton();
            startCountdown();
        } catch (Exception exception) {
            Logger5.printStackTrace(exception);
        }
    }

    protected void closeAd() {
        // Video ads first remove the player's pre-draw listener, reached through getVideoAdView.
        if (this instanceof SplashVideoAdView) {
            ((SplashVideoAdView) this).getVideoAdView().removePreDrawListener();
        }

        if (countDownTimer != null) {
            countDownTimer.stop();
        }

        // With no listener set, closing only stops the timer and notifies no one.
        if (splashAdListener != null) {
            splashAdListener.onClose();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Stops the timer after the parent cleanup so it does not keep updating or closing a
        // destroyed view.
        if (countDownTimer != null) {
            countDownTimer.stop();
        }
    }

}
