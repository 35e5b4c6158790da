/*
 * Runnable that, when run, tells the MediationManager instance about each shown slot id and then
 * each hidden slot id, in list order. ConfigLoader posts it to the main looper.
 */
package app.ads;

import java.util.ArrayList;

final class ChangeDispatcher implements Runnable {
    final ArrayList shownIds;
    final ArrayList hiddenIds;

    @Override
    public final void run() {
        for (Integer shownId : (ArrayList<Integer>) shownIds) {
            MediationManager.Companion.getInstance().notifyViewShown(shownId);
        }

        for (Integer dismId : (ArrayList<Integer>) hiddenIds) {
            MediationManager.Companion.getInstance().notifyViewHidden(dismId);
        }

    }

    ChangeDispatcher(ArrayList shownIds, ArrayList hiddenIds) {
        this.shownIds = shownIds;
        this.hiddenIds = hiddenIds;
    }
}
