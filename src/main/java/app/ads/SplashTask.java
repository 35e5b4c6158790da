/*
 * Replays a stored click: state holds the listener, view and join point, which go to
 * onSkipClicked; the run argument is unused.
 */
package app.ads;

import android.view.View;

import com.android.cms.ads.splash.SkipClickListener;

public class SplashTask extends BaseTask {
    public SplashTask(Object[] st) {
        super(st);
    }

    @Override
    public Object run(Object[] st) {
        Object[] s = state;
        SkipClickListener.onSkipClicked((SkipClickListener) s[0], (View) s[1], (JoinPoint) s[2]);
        return null;
    }
}
