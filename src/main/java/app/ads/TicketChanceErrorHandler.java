/*
 * Error consumer for the ticket-chance request: it only disposes its subscription and writes no
 * date, so checkChanceReward can ask the server again on a later call the same day.
 */
package app.ads;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

final class TicketChanceErrorHandler<T> implements Consumer {
    final Ref.ObjectRef disposableRef;

    @Override
    public void accept(Object o) {
        handleError((Throwable) o);
    }

    public final void handleError(Throwable e) {
        Disposable element = (Disposable) disposableRef.element;
        if (element != null && !element.isDisposed()) {
            element.dispose();
        }
    }

    TicketChanceErrorHandler(Ref.ObjectRef disposableRef) {
        this.disposableRef = disposableRef;
    }
}
