/*
 * Replays an AdControlButton click. run casts the stored state to button, view and join point,
 * passes them to AdControlButton.ppp, and returns null.
 */
package app.ads;

import android.view.View;

import com.applovin.impl.mediation.debugger.ui.testmode.AdControlButton;

public class ToggleClickJob extends BaseTask {
    public ToggleClickJob(final Object[] array) {
        super(array);
    }
    
    @Override
    public Object run(final Object[] array) {
        AdControlButton.ppp((AdControlButton)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
