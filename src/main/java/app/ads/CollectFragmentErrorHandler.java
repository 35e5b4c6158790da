package app.ads;

/**
 * On failure, falls back to the count flag captured before the request, then disposes the
 * subscription.
 */
final class CollectFragmentErrorHandler<T> implements koq {
    final knm pushState;
    final int popupArg;
    final drf.ppo disposableRef;

    @Override
    public void accept(Object o) {
        handleError((Throwable) o);
    }

    public final void handleError(Throwable e) {
        OperationManager.accessTryShowCollectPopup(OperationManager.INSTANCE, ((Boolean) pushState.getSecond()).booleanValue(), popupArg);
        kor element = (kor) disposableRef.element;
        if (element != null && !element.isDisposed()) {
            element.dispose();
        }
    }

    CollectFragmentErrorHandler(knm pushState, int popupArg, drf.ppo disposableRef) {
        this.pushState = pushState;
        this.popupArg = popupArg;
        this.disposableRef = disposableRef;
    }
}
