package app.ads;

import android.view.View;

import com.android.cms.ads.view.ad.AdStatusView;

public class AdViewShowTask extends BaseTask {
    public AdViewShowTask(Object[] st) {
        super(st);
    }

    @Override
    public Object run(Object[] st) {
        Object[] s = state;
        AdStatusView.RetryClickListener.retryLoad((AdStatusView.RetryClickListener) s[0], (View) s[1], (ActionCallback) s[2]);
        return null;
    }
}
