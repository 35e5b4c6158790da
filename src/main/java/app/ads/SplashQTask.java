package app.ads;

import android.view.View;

import com.android.cms.ads.splash.SplashVideoView;

public class SplashQTask extends BaseTask {
    public SplashQTask(Object[] st) {
        super(st);
    }
    @Override
    public Object run(Object[] st) {
        Object[] s = state;
        SplashVideoView.VolumeToggleListener.onVolumeClicked((SplashVideoView.VolumeToggleListener) s[0], (View) s[1], (ActionCallback) s[2]);
        return null;
    }
}
