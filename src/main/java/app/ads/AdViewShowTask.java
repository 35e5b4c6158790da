/*
 * Replays a stored click: state holds the listener, view and join point, which go to retryLoad;
 * the run argument is unused.
 */
package app.ads;

import android.view.View;

import com.android.cms.ads.view.ad.RetryClickListener;

public class AdViewShowTask extends BaseTask {
    public AdViewShowTask(Object[] st) {
        super(st);
    }

    @Override
    public Object run(Object[] st) {
        Object[] s = state;
        RetryClickListener.retryLoad((RetryClickListener) s[0], (View) s[1], (JoinPoint) s[2]);
        return null;
    }
}
