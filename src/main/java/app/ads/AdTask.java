package app.ads;

import org.aspectj.runtime.internal.AroundClosure;

/** Around-advice closure of the woven ad click handlers: the state holds the target, arguments and join point. */
public abstract class AdTask extends AroundClosure {
    public AdTask(Object[] state) {
        super(state);
    }
}
