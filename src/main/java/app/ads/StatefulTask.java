/*
 * Unpacks its state array as handler, View and JoinPoint, in that order, passes them to
 * AdClickHandler.handleClick and returns null.
 */
package app.ads;

import android.view.View;

public class StatefulTask extends BaseTask {
    @Override
    public Object run(Object[] args) {
        AdClickHandler.handleClick((AdClickHandler) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }

    public StatefulTask(Object[] state) {
        super(state);
    }
}
