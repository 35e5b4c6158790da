/*
 * Replays a stored click: state holds the listener, view and join point, which go to onClick; the
 * run argument is unused.
 */
package app.ads;

import android.view.View;

import com.android.cms.ads.view.UnmuteClickListener;

public class BannerViewTask extends BaseTask {
    public BannerViewTask(Object[] st) {
        super(st);
    }

    @Override
    public Object run(Object[] st) {
        Object[] s = state;
        UnmuteClickListener.onClick((UnmuteClickListener) s[0], (View) s[1], (JoinPoint) s[2]);
        return null;
    }
}
