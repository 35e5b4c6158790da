/*
 * Passes one activation event from ActivationManager on to every listener waiting in
 * ActivationManager2. When a token arrives, it clears ActivationManager2's stored callback, then
 * calls each pending listener once and removes it from the list.
 */
package app.ads;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ActivationCallback implements ActivationManager.ActivationListener {
    ActivationCallback() {
    }

    @Override
    public void onTokenReceived(String token) {
        Intrinsics.checkNotNullParameter(token, StringCipher.decryptString(""));
        // Clearing the callback first means the next ActivationManager2.addListener builds and
        // registers a new callback instead of reusing this one.
        ActivationManager2.access$setCallback$p(ActivationManager2.INSTANCE, null);
        if (ActivationManager2.access$getListeners$p(ActivationManager2.INSTANCE) != null) {
            CopyOnWriteArrayList copyOnWriteArrayList = ActivationManager2.access$getListeners$p(ActivationManager2.INSTANCE);
            if (copyOnWriteArrayList == null) {
                Intrinsics.throwNpe();
            }
            // A CopyOnWriteArrayList iterator walks a snapshot, so removing listeners inside the
            // loop neither throws nor skips entries. A listener added while the loop runs is not
            // notified here.
            Iterator it = copyOnWriteArrayList.iterator();
            while (it.hasNext()) {
                ActivationManager2.ActivationListener listener = (ActivationManager2.ActivationListener) it.next();
                listener.onActivated();
                CopyOnWriteArrayList copyOnWriteArrayList2 = ActivationManager2.access$getListeners$p(ActivationManager2.INSTANCE);
                if (copyOnWriteArrayList2 == null) {
                    Intrinsics.throwNpe();
                }
                copyOnWriteArrayList2.remove(listener);
            }
        }
    }
}
