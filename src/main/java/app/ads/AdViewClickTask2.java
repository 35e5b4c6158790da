package app.ads;

import android.view.View;

import com.android.cms.ads.view.ad.AdView;

public class AdViewClickTask2 extends BaseTask {
        public AdViewClickTask2(Object[] st) {
            super(st);
        }

        @Override
        public Object run(Object[] st) {
            Object[] s = state;
            AdView.TrackingClickListener.onClickInternal((AdView.TrackingClickListener) s[0], (View) s[1], (ActionCallback) s[2]);
            return null;
        }
    }
