package app.ads;

import android.content.DialogInterface;

import app.components.TokenSaveListener;
import org.aspectj.runtime.internal.Conversions;

/** The click body of the host/token editor's TokenSaveListener, run by the dialog click hook. */
public class TokenSaveTask extends BaseTask {

    public TokenSaveTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TokenSaveListener.handlePositiveClick((TokenSaveListener) state[0], (DialogInterface) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
