/*
 * Tracks whether the app is activated and holds one-shot listeners until it is. When a
 * ContextProbe is set, it supplies both the token and the activation state. Otherwise the state
 * comes from a cached token plus a version check, and a missing token or changed version starts
 * ActivationManager. addListener queues a listener and registers a shared ActivationCallback with
 * ActivationManager. If the app is already activated, addListener notifies and drains the queue at
 * once; otherwise the callback drains it when a token arrives. All state sits in static fields
 * reached through the single INSTANCE.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ActivationManager2 {
    public static final ActivationManager2 INSTANCE = new ActivationManager2();
    /**
     * Created by the first addListener call with a non-null listener. Until then it is null, and
     * removeListener treats that as an empty list.
     */
    private static CopyOnWriteArrayList<ActivationListener> listeners;
    /**
     * When non-null, this takes precedence over the cached preferences in both getToken and
     * isActivated.
     */
    private static ContextProbe tokenProvider;
    /**
     * Created only when null, so while listeners wait they share one callback. It is set back to
     * null by ActivationCallback when a token arrives, or by addListener when activation is
     * already done.
     */
    private static ActivationManager.ActivationListener callback;

    private ActivationManager2() {
    }

    /**
     * Accessor that lets ActivationCallback read the private list; the $this argument is not used.
     */
    public static final CopyOnWriteArrayList access$getListeners$p(ActivationManager2 $this) {
        return listeners;
    }

    public static final void access$setCallback$p(ActivationManager2 $this, ActivationManager.ActivationListener activationListener) {
        callback = activationListener;
    }

    /**
     * Without a probe, the result is the cached ACTIVATE_TOKEN preference, which may be empty. A
     * null context throws only on the probe branch.
     */
    public final String getToken(Context context) {
        String nativeToken;
        if (tokenProvider != null) {
            ContextProbe contextProbe = tokenProvider;
            if (contextProbe == null) {
                Intrinsics.throwNpe();
            }
            if (context == null) {
                Intrinsics.throwNpe();
            }
            nativeToken = contextProbe.getIdentifier(context);
        } else {
            nativeToken = PreferenceCache.companion.getInstance().getKeyString(PrefKey.ACTIVATE_TOKEN);
        }
        return nativeToken;
    }

    /**
     * Without a probe, this returns false and calls ActivationManager.start() on every query where
     * the token is empty or null (TextUtils.isEmpty treats both alike) or the version has changed.
     * The probe branch never starts activation.
     */
    public final boolean isActivated(Context context) {
        if (tokenProvider != null) {
            ContextProbe contextProbe = tokenProvider;
            if (contextProbe == null) {
                Intrinsics.throwNpe();
            }
            if (context == null) {
                Intrinsics.throwNpe();
            }
            return contextProbe.isAvailable(context);
        } else if (TextUtils.isEmpty(getToken(context)) || isVersionChanged(context)) {
            ActivationManager.Companion companion = ActivationManager.Companion;
            if (context == null) {
                Intrinsics.throwNpe();
            }
            companion.getInstance(context).start();
            return false;
        } else {
            return true;
        }
    }

    /**
     * A stored version of 0 means no activation has been recorded, and that case counts as
     * unchanged. For example, stored 12 with current 13 gives true; stored 0 with current 13 gives
     * false; stored 13 with current 13 gives false.
     */
    public final boolean isVersionChanged(Context context) {
        AppVersion appInfo = AppVersion.INSTANCE;
        if (context == null) {
            Intrinsics.throwNpe();
        }
        int curVersionCode = appInfo.getVersionCode(context);
        PreferenceCache prefs = PreferenceCache.companion.reloadPrefs(context);
        int lastActivateVersionCode = prefs.getKeyInt(PrefKey.LAST_ACTIVATE_VERSION);
        return lastActivateVersionCode != 0 && curVersionCode != lastActivateVersionCode;
    }

    /**
     * Synchronized on INSTANCE, the same lock removeListener holds, so adding and removing never
     * interleave. Null listeners are ignored. The callback is passed to
     * ActivationManager.addListener on every call, not only when it is first created.
     */
    public final void addListener(ActivationListener a) {
        synchronized (this) {
            if (a != null) {
                if (listeners == null) {
                    listeners = new CopyOnWriteArrayList<>();
                }
                CopyOnWriteArrayList copyOnWriteArrayList = listeners;
                if (copyOnWriteArrayList == null) {
                    Intrinsics.throwNpe();
                }
                copyOnWriteArrayList.add(a);
                if (callback == null) {
                    callback = new ActivationCallback();
                }
                ActivationManager.Companion companion = ActivationManager.Companion;
                // ActivationManager gets the application context, while the isActivated check
                // below is given AppHolder's context directly.
                Context context = AppHolder.instance.getContext().getApplicationContext();
                Intrinsics.checkNotNull(context, StringCipher.decryptString(""));
                ActivationManager it = companion.getInstance(context);
                it.addListener(callback);
                // Already activated: notify and drop all pending listeners right away
                if (INSTANCE.isActivated(AppHolder.instance.getContext())) {
                    // Once activation is confirmed, the callback is unregistered and dropped, so
                    // ActivationManager cannot later fire it for these already-notified listeners.
                    it.removeListener(callback);
                    callback = null;
                    CopyOnWriteArrayList copyOnWriteArrayList2 = listeners;
                    if (copyOnWriteArrayList2 == null) {
                        Intrinsics.throwNpe();
                    }
                    Iterator it2 = copyOnWriteArrayList2.iterator();
                    while (it2.hasNext()) {
                        ActivationListener listener = (ActivationListener) it2.next();
                        listener.onActivated();
                        CopyOnWriteArrayList copyOnWriteArrayList3 = listeners;
                        if (copyOnWriteArrayList3 == null) {
                            Intrinsics.throwNpe();
                        }
                        copyOnWriteArrayList3.remove(listener);
                    }
                }
            }
        }
    }

    /**
     * Returns true only if the listener was in the list, and false when the list was never
     * created. A null argument throws.
     */
    public final synchronized boolean removeListener(ActivationListener a) {
        boolean contains;
        Intrinsics.checkNotNullParameter(a, StringCipher.decryptString(""));
        if (listeners != null) {
            CopyOnWriteArrayList copyOnWriteArrayList = listeners;
            if (copyOnWriteArrayList == null) {
                Intrinsics.throwNpe();
            }
            contains = copyOnWriteArrayList.remove(a);
        } else {
            contains = false;
        }
        return contains;
    }

    /**
     * Each listener receives onActivated at most once, because it is removed from the list right
     * after being called.
     */
    public interface ActivationListener {
        void onActivated();
    }
}
