/*
 * Success consumer for the fragment-progress fetch: it saves the server's collected count, tries
 * the collect popup with that count, and then disposes its subscription.
 */
package app.ads;
import kotlin.jvm.internal.Ref;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

final class CollectFragmentResultHandler<T> implements Consumer {
    final int popupArg;
    final Ref.ObjectRef disposableRef;

    @Override
    public void accept(Object o) {
        handleResult((FragmentPuzzleRes) o);
    }

    public final void handleResult(FragmentPuzzleRes response) {
        OperationManager manager = OperationManager.INSTANCE;
        FragmentProgress fragmentResBean = response.getFragmentResBean();
        // A missing progress bean counts as 0, and a positive count also records the first reward
        // date if none is stored yet.
        manager.setCollectedCount(fragmentResBean != null ? fragmentResBean.getCollectedCount() : 0);
        OperationManager popupManager = OperationManager.INSTANCE;
        FragmentProgress latestResBean = response.getFragmentResBean();
        // For example, a count of 3 passes true, so the popup can show from hour 19 even under 200
        // steps, while a count of 0 needs 200 steps.
        OperationManager.accessTryShowCollectPopup(popupManager, (latestResBean != null ? latestResBean.getCollectedCount() : 0) > 0, popupArg);
        Disposable element = (Disposable) disposableRef.element;
        if (element != null && !element.isDisposed()) {
            element.dispose();
        }
    }

    CollectFragmentResultHandler(int popupArg, Ref.ObjectRef disposableRef) {
        this.popupArg = popupArg;
        this.disposableRef = disposableRef;
    }
}
