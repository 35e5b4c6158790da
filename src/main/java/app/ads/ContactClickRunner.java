/*
 * Invokes ContactClickListener's click body with the listener, view and join point unpacked from
 * state slots 0, 1 and 2; run ignores its own argument.
 */
package app.ads;

import android.view.View;

import app.components.ContactClickListener;

public class ContactClickRunner extends BaseTask {
    @Override
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        ContactClickListener.onClick_aroundBody0((ContactClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public ContactClickRunner(Object[] objArr) {
        super(objArr);
    }
}
