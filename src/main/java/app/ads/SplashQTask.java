/*
 * Replays a stored click: state holds the listener, view and join point, which go to
 * onVolumeClicked; the run argument is unused.
 */
package app.ads;

import android.view.View;

import com.android.cms.ads.splash.VolumeToggleListener;

public class SplashQTask extends BaseTask {
    public SplashQTask(Object[] st) {
        super(st);
    }
    @Override
    public Object run(Object[] st) {
        Object[] s = state;
        VolumeToggleListener.onVolumeClicked((VolumeToggleListener) s[0], (View) s[1], (JoinPoint) s[2]);
        return null;
    }
}
