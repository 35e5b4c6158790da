package app.ads;

import android.view.View;

import com.android.cms.ads.view.MediaAdView;

public class AdViewLoadTask extends BaseTask {
        public AdViewLoadTask(Object[] st) {
            super(st);
        }

        @Override
        public Object run(Object[] st) {
            Object[] s = state;
            MediaAdView.FullscreenClickListener.handleClick((MediaAdView.FullscreenClickListener) s[0], (View) s[1], (ActionCallback) s[2]);
            return null;
        }
    }
