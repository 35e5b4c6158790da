package app.ads;

import android.view.View;

import com.android.cms.ads.view.MediaAdView;

public class BannerViewTask extends BaseTask {
    public BannerViewTask(Object[] st) {
        super(st);
    }

    @Override
    public Object run(Object[] st) {
        Object[] s = state;
        MediaAdView.UnmuteClickListener.handleClick((MediaAdView.UnmuteClickListener) s[0], (View) s[1], (ActionCallback) s[2]);
        return null;
    }
}
