package app.ads;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The in-house interstitial's controller as its screen sees it: the screen hands itself over on creation.
 */
public class InterstitialAdController {
    private WeakReference<Activity> activity;

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
