package app.ads;

final class LockErrorConsumer implements koq {
    final drf.ppo ref;

    @Override
    public void accept(Object throwable) {
        // A failed lock request leaves the local flag unset; this only disposes the subscription.
        kor disposable = (kor) this.ref.element;
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    LockErrorConsumer(drf.ppo objectRef) {
        this.ref = objectRef;
    }
}
