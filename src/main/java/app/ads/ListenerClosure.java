/*
 * When run, unpacks its state as listener, dialog, a boxed argument (unboxed by ArgUnboxer) and
 * join point, and passes them to DisableSubscribeCancelListener.onCancel.
 */
package app.ads;

import android.content.DialogInterface;

import app.components.DisableSubscribeCancelListener;

public class ListenerClosure extends BaseTask {


	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
        DisableSubscribeCancelListener.onCancel((DisableSubscribeCancelListener) state[0], (DialogInterface) state[1], ArgUnboxer.unbox(state[2]), (JoinPoint) state[3]);
		return null;
	}


	public ListenerClosure(Object[] state) {
		super(state);
	}
}
