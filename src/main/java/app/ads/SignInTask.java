/*
 * Holds a captured argument array whose run forwards listener, view and join point to
 * AppItemClickListener.onClick_aroundBody0.
 */
package app.ads;

import android.view.View;

public class SignInTask extends BaseTask {
public SignInTask(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
AppItemClickListener.onClick_aroundBody0((AppItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
return null;
}
}
