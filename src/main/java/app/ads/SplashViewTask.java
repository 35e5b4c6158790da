package app.ads;

import android.view.View;

import com.android.cms.ads.splash.SplashImageView;

public class SplashViewTask extends BaseTask {
    public SplashViewTask(Object[] st) {
        super(st);
    }

    @Override
    public Object run(Object[] st) {
        Object[] s = state;
        SplashImageView.ImageClickListener.onImageClicked((SplashImageView.ImageClickListener) s[0], (View) s[1], (ActionCallback) s[2]);
        return null;
    }
}
