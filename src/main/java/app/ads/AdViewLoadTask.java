/*
 * Replays a stored click: state holds the listener, the clicked view and the join point, which go
 * to onClick; the run argument is unused.
 */
package app.ads;

import android.view.View;

import com.android.cms.ads.view.FullscreenClickListener;

public class AdViewLoadTask extends BaseTask {
        public AdViewLoadTask(Object[] st) {
            super(st);
        }

        @Override
        public Object run(Object[] st) {
            Object[] s = state;
            FullscreenClickListener.onClick((FullscreenClickListener) s[0], (View) s[1], (JoinPoint) s[2]);
            return null;
        }
    }
