package app.ads;

import android.content.DialogInterface;

import app.components.TokenSaveConfirmListener;
import org.aspectj.runtime.internal.Conversions;

/** The click body of the host/token editor's TokenSaveConfirmListener, run by the dialog click hook. */
public class TokenConfirmTask extends BaseTask {

    public TokenConfirmTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        TokenSaveConfirmListener.handleSaveToken((TokenSaveConfirmListener) state[0], (DialogInterface) state[1], Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
