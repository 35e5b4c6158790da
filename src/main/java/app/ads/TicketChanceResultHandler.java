/*
 * Success consumer for the ticket-chance request: it shows the chance notification when the server
 * reports one available, records today's chance date either way, and disposes its subscription.
 */
package app.ads;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

final class TicketChanceResultHandler<T> implements Consumer {
    final Ref.ObjectRef disposableRef;

    @Override
    public void accept(Object o) {
        handleResult((OperaTicketReward) o);
    }

    public final void handleResult(OperaTicketReward response) {
        if (response.getAvailable()) {
            OperationManager.accessNotifyCashRewardChance(OperationManager.INSTANCE);
        }
        // Written even when nothing is available, which stops checkChanceReward from asking the
        // server again today.
        KeyValueStore4.INSTANCE.store("operation_act").putString("operation_ticket_reward_chance_date", DateUtils3.getToday());
        Disposable element = (Disposable) disposableRef.element;
        if (element != null && !element.isDisposed()) {
            element.dispose();
        }
    }

    TicketChanceResultHandler(Ref.ObjectRef disposableRef) {
        this.disposableRef = disposableRef;
    }
}
