/*
 * Unpacks a GoogleClickListener, a View and a JoinPoint from state slots 0, 1 and 2 and forwards
 * them to that listener's static click handler.
 */
package app.ads;

import android.view.View;

import login.view.TrdLoginActivity.GoogleClickListener;

public class ExternalClickAction extends BaseTask {

    public ExternalClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] paramArray) {
        GoogleClickListener.absoluteOnClick_android_view_View_view((GoogleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
