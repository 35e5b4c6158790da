package app.ads;

/**
 * Stores the server count and decides the popup from it. A missing bean counts as 0.
 */
final class CollectFragmentResultHandler<T> implements koq {
    final int popupArg;
    final drf.ppo disposableRef;

    @Override
    public void accept(Object o) {
        handleResult((FragmentActResponse) o);
    }

    public final void handleResult(FragmentActResponse response) {
        OperationManager manager = OperationManager.INSTANCE;
        FragmentResBean fragmentResBean = response.getFragmentResBean();
        manager.setCollectedCount(fragmentResBean != null ? fragmentResBean.getCollectedCount() : 0);
        OperationManager popupManager = OperationManager.INSTANCE;
        FragmentResBean latestResBean = response.getFragmentResBean();
        OperationManager.accessTryShowCollectPopup(popupManager, (latestResBean != null ? latestResBean.getCollectedCount() : 0) > 0, popupArg);
        // Disposes its own subscription after use. The element is null if this ran before the
        // reference was filled.
        kor element = (kor) disposableRef.element;
        if (element != null && !element.isDisposed()) {
            element.dispose();
        }
    }

    CollectFragmentResultHandler(int popupArg, drf.ppo disposableRef) {
        this.popupArg = popupArg;
        this.disposableRef = disposableRef;
    }
}
