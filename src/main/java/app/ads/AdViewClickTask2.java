/*
 * Replays a stored click: state holds the listener, the clicked view and the join point, which go
 * to onClickInternal; the run argument is unused.
 */
package app.ads;

import android.view.View;

import com.android.cms.ads.view.ad.AdViewClickListener;

public class AdViewClickTask2 extends BaseTask {
        public AdViewClickTask2(Object[] st) {
            super(st);
        }

        @Override
        public Object run(Object[] st) {
            Object[] s = state;
            AdViewClickListener.onClickInternal((AdViewClickListener) s[0], (View) s[1], (JoinPoint) s[2]);
            return null;
        }
    }
