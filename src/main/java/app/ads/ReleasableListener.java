/*
 * Wraps a result listener so that it can be detached. Once clear has run, onResult does nothing,
 * because the stored reference is null.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public final class ReleasableListener implements ResultListener {

    private ResultListener listener;

    @Override
    public void onResult() {
        ResultListener current = listener;
        if (current != null) {
            if (current == null) {
                Intrinsics.throwJavaNpe();
            }

            current.onResult();
        }

    }

    /**
     * Detaches the wrapped listener so that later onResult calls are ignored.
     */
    public final void clear() {
        listener = (ResultListener) null;
    }

    public ReleasableListener(ResultListener listener) {
        this.listener = listener;
    }
}
