/*
 * Error handler for the lock request started by AdRiskControl.checkNeedLock: it ignores the error
 * and disposes the request's subscription. The lock flag stays false, so a later check can request
 * again.
 */
package app.ads;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

final class LockErrorConsumer implements Consumer {
    final Ref.ObjectRef ref;

    @Override
    public void accept(Object throwable) {
        // element may still be null if the error arrives before subscribe has returned.
        Disposable disposable = (Disposable) this.ref.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    LockErrorConsumer(Ref.ObjectRef objectRef) {
        this.ref = objectRef;
    }
}
