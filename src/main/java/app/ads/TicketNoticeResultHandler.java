/*
 * Success consumer for the new-open notice request: it shows the cash reward notice when the
 * server reports a new opening, records today's notice date either way, and disposes its
 * subscription.
 */
package app.ads;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

final class TicketNoticeResultHandler<T> implements Consumer {
    final Ref.ObjectRef disposableRef;

    @Override
    public void accept(Object o) {
        handleResult((OperaTicketReward) o);
    }

    public final void handleResult(OperaTicketReward response) {
        if (response.getNewOpen()) {
            OperationManager.accessNotifyCashRewardNotice(OperationManager.INSTANCE);
        }
        // Written even when nothing is newly open, which stops checkNoticeReward from asking the
        // server again today.
        KeyValueStore4.INSTANCE.store("operation_act").putString("operation_ticket_reward_notice_date", DateUtils3.getToday());
        Disposable element = (Disposable) disposableRef.element;
        if (element != null && !element.isDisposed()) {
            element.dispose();
        }
    }

    TicketNoticeResultHandler(Ref.ObjectRef disposableRef) {
        this.disposableRef = disposableRef;
    }
}
