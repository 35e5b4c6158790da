package app.ads;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Base of the click closures: AspectJ's around closure. It holds the state (listener, view, join point...) that
 * run(Object[]) hands to the listener's click body once the advice proceeds.
 */
public abstract class BaseTask extends AroundClosure {

    public BaseTask(Object[] state) {
        super(state);
    }
}
