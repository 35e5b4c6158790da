/*
 * Error consumer for the server fragment-progress fetch in
 * OperationManager.checkAndShowCollectPopup: it falls back to the locally stored "collected" flag
 * to try the collect popup, then disposes its own subscription.
 */
package app.ads;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;

final class CollectFragmentErrorHandler<T> implements Consumer {
    final Pair pushState;
    final int popupArg;
    /**
     * Shared with the result handler and filled only after subscribe returns, so it may still be
     * null here, which the check below allows.
     */
    final Ref.ObjectRef disposableRef;

    @Override
    public void accept(Object o) {
        handleError((Throwable) o);
    }

    public final void handleError(Throwable e) {
        OperationManager.accessTryShowCollectPopup(OperationManager.INSTANCE, ((Boolean) pushState.getSecond()).booleanValue(), popupArg);
        Disposable element = (Disposable) disposableRef.element;
        if (element != null && !element.isDisposed()) {
            element.dispose();
        }
    }

    CollectFragmentErrorHandler(Pair pushState, int popupArg, Ref.ObjectRef disposableRef) {
        this.pushState = pushState;
        this.popupArg = popupArg;
        this.disposableRef = disposableRef;
    }
}
