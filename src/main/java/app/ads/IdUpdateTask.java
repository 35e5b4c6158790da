/*
 * Runnable posted to the main thread by ConfigLoader2.parseConfigJson. It notifies every shown
 * placement id first and then every hidden one, in list order. The lists are stored as given, not
 * copied.
 */
package app.ads;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

// -----------------------------------------------------------------------
// ID update task — runs on main thread after parsing
// -----------------------------------------------------------------------

final class IdUpdateTask implements Runnable {
    final ArrayList shownIds;
    final ArrayList hiddenIds;

    IdUpdateTask(ArrayList shown, ArrayList hidden) {
        super();
        shownIds = shown;
        hiddenIds = hidden;
    }

    @Override
    public final void run() {
        // A null element fails the not-null check, which throws and skips all remaining
        // notifications, including the hidden list.
        for (Integer placementId : (ArrayList<Integer>) shownIds) {
            MediationManager mgr = MediationManager.companion.getInstance();
            Intrinsics.checkNotNullExpressionValue(placementId, StringCipher.decryptString(""));
            mgr.notifyViewShown(placementId);
        }
        for (Integer placementId : (ArrayList<Integer>) hiddenIds) {
            MediationManager mgr = MediationManager.companion.getInstance();
            Intrinsics.checkNotNullExpressionValue(placementId, StringCipher.decryptString(""));
            mgr.notifyViewHidden(placementId);
        }
    }
}
