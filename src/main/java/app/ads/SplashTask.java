package app.ads;

import android.view.View;

import com.android.cms.ads.splash.SplashAdView;

public class SplashTask extends BaseTask {
    public SplashTask(Object[] st) {
        super(st);
    }

    @Override
    public Object run(Object[] st) {
        Object[] s = state;
        SplashAdView.SkipClickListener.onSkipClicked((SplashAdView.SkipClickListener) s[0], (View) s[1], (ActionCallback) s[2]);
        return null;
    }
}
