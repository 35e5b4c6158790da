/*
 * Replays a stored click: state holds the listener, view and join point, which go to
 * onImageClicked; the run argument is unused.
 */
package app.ads;

import android.view.View;

import com.android.cms.ads.splash.ImageClickListener;

public class SplashViewTask extends BaseTask {
    public SplashViewTask(Object[] st) {
        super(st);
    }

    @Override
    public Object run(Object[] st) {
        Object[] s = state;
        ImageClickListener.onImageClicked((ImageClickListener) s[0], (View) s[1], (JoinPoint) s[2]);
        return null;
    }
}
