package app.ads;

final class TicketNoticeResultHandler<T> implements koq {
    final drf.ppo disposableRef;

    @Override
    public void accept(Object o) {
        handleResult((TicketRewardResponse) o);
    }

    public final void handleResult(TicketRewardResponse response) {
        if (response.getNewOpen()) {
            OperationManager.accessNotifyCashRewardNotice(OperationManager.INSTANCE);
        }
        // Written whether or not the reward is newly open, which blocks further checks today.
        KeyValueStore4.INSTANCE.store("operation_act").putString("operation_ticket_reward_notice_date", DateUtils3.getToday());
        kor element = (kor) disposableRef.element;
        if (element != null && !element.isDisposed()) {
            element.dispose();
        }
    }

    TicketNoticeResultHandler(drf.ppo disposableRef) {
        this.disposableRef = disposableRef;
    }
}
