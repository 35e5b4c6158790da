package app.ads;

final class TicketChanceErrorHandler<T> implements koq {
    final drf.ppo disposableRef;

    @Override
    public void accept(Object o) {
        handleError((Throwable) o);
    }

    /**
     * Records no date, so the next check the same day asks again.
     */
    public final void handleError(Throwable e) {
        kor element = (kor) disposableRef.element;
        if (element != null && !element.isDisposed()) {
            element.dispose();
        }
    }

    TicketChanceErrorHandler(drf.ppo disposableRef) {
        this.disposableRef = disposableRef;
    }
}
