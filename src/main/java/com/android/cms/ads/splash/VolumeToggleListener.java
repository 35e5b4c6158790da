/*
 * Toggles the splash video's sound when the volume button is tapped, by way of the aspect manager.
 * The static initializer builds the join-point signature once. Each onClick wraps the listener,
 * the view and a new join point in a SplashQTask for AspectManager.hookViewClick. onVolumeClicked
 * reads the view's volumeOn flag, swaps which of the two icons is visible, sets the player volume
 * to match and stores the new state back on the view.
 */
package com.android.cms.ads.splash;

import android.view.View;
import android.widget.ImageView;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.SplashQTask;
import app.ads.StringDecryptor;

public class VolumeToggleListener implements View.OnClickListener {

    /**
     * Set once by SplashVideoAdView.addVolumeButton; both icons come from the inflated volume
     * layout.
     */
    final SplashVideoAdView splashVideoAdView;
    final ImageView openVolume;
    final ImageView closeVolume;

    VolumeToggleListener(SplashVideoAdView splShVideoView, ImageView openVolume, android.widget.ImageView closeVolume) {
        this.splashVideoAdView = splShVideoView;
        this.openVolume = openVolume;
        this.closeVolume = closeVolume;
    }

    private static JoinPoint.StaticPart signature;

    static {
        initSignature();
    }

    private static void initSignature() {
        JoinPointFactory factory = new JoinPointFactory("", VolumeToggleListener.class);
        signature = factory.createMethodSignature(
                StringDecryptor.decryptString(""), factory.createSignature(
                        StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), StringDecryptor.decryptString(""),
                        StringDecryptor.decryptString(""), StringDecryptor.decryptString(""),
                        "", StringDecryptor.decryptString("")),
                0);
    }

    // Wraps the click in a join point and hands it to the aspect manager.
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(signature, this, this, v);
        AspectManager aspectManager = AspectManager.getInstance();
        aspectManager.hookViewClick(new SplashQTask(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    public static final void onVolumeClicked(VolumeToggleListener volumeToggleClickListener, android.view.View view, JoinPoint joinPoint) {

        // volumeOn starts false, so the first tap shows closeVolume, hides openVolume and enables
        // sound. The next tap reverses all three.
        if (volumeToggleClickListener.splashVideoAdView.volumeOn) {
            volumeToggleClickListener.openVolume.setVisibility(View.VISIBLE);
            volumeToggleClickListener.closeVolume.setVisibility(View.GONE);
            volumeToggleClickListener.splashVideoAdView.videoAdView.setVolumeEnable(false);
            volumeToggleClickListener.splashVideoAdView.volumeOn = false;
        } else {
            volumeToggleClickListener.closeVolume.setVisibility(View.VISIBLE);
            volumeToggleClickListener.openVolume.setVisibility(View.GONE);
            volumeToggleClickListener.splashVideoAdView.videoAdView.setVolumeEnable(true);
            volumeToggleClickListener.splashVideoAdView.volumeOn = true;
        }
    }

}
