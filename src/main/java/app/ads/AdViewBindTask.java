/*
 * Replays a deferred click: it takes the listener, the clicked View and a JoinPoint from state and
 * passes them to PauseClickListener.onClick, ignoring args and returning null.
 */
package app.ads;

import android.view.View;

import com.android.cms.ads.view.PauseClickListener;

public class AdViewBindTask extends BaseTask {

  public AdViewBindTask(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    Object thisObject = state[0];
    View view = (View) state[1];
    JoinPoint joinPoint = (JoinPoint) state[2];
    PauseClickListener.onClick((PauseClickListener) thisObject, view, joinPoint);
    return null;
  }
}
