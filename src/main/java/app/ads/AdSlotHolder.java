/*
 * Holds the state of one ad slot: its id, a loader, a callback, the ad's data, a sub-ad listener
 * and weak references to a context, a container and two view wrappers. The constructor takes the
 * first four. release() tears everything down: it clears the loader and callback, detaches the
 * sub-ad delegate and empties the weak references, so the holder keeps nothing alive once it has
 * been released.
 */
package app.ads;

import android.content.Context;
import android.view.ViewGroup;

import com.gardavio.android.armada.compat.ArmadaViewCompat;
import com.dorvitec.business.func.fluyt.WKBaseMaterialViewCompat;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class AdSlotHolder {

    private int slotId;
    private AdCallbackWrapper loader;
    private ReleasableListener callback;

    private Flags.FlagValue adData;
    private AdViewHolder listener;
    private WeakReference<Context> contextRef;
    private WeakReference<ViewGroup> containerRef;
    private DelegatingListener subAd;
    private WeakReference<ArmadaViewCompat> armadaViewRef;
    private WeakReference<WKBaseMaterialViewCompat> materialViewRef;

    /**
     * Unchecked cast: the caller picks T, and a mismatch shows up as a ClassCastException where
     * the result is assigned, not here. Returns null after release().
     */
    public final <T extends Flags.FlagValue> T getAdData() {
        return (T) this.adData;
    }

    public AdSlotHolder(int slotId, AdCallbackWrapper loader, ReleasableListener callback, Flags.FlagValue adData) {
        this.slotId = slotId;
        this.loader = loader;
        this.callback = callback;
        this.adData = adData;
    }

    /**
     * Each collaborator is cleared before its field is nulled, so whatever it holds is dropped as
     * well. Calling release() twice does no harm, because every step is guarded by a null check.
     */
    public final void release() {
        this.slotId = -1;
        this.adData = (Flags.FlagValue)null;
        if (this.loader != null) {
            AdCallbackWrapper loader = this.loader;
            if (loader == null) {
                Intrinsics.throwNpe();
            }

            loader.clear();
            this.loader = null;
        }

        if (this.callback != null) {
            ReleasableListener callback = this.callback;
            if (callback == null) {
                Intrinsics.throwNpe();
            }

            callback.clear();
            this.callback = null;
        }

        if (this.subAd != null) {
            DelegatingListener subAd = this.subAd;
            if (subAd == null) {
                Intrinsics.throwNpe();
            }

            subAd.clearDelegate();
            this.subAd = null;
        }

        // Clearing a WeakReference empties only the reference; the context or view it pointed to
        // is not touched, and the field itself stays non-null.
        if (this.contextRef != null) {
            WeakReference<Context> contextRef = this.contextRef;
            if (contextRef == null) {
                Intrinsics.throwNpe();
            }

            contextRef.clear();
        }

        if (this.armadaViewRef != null) {
            WeakReference<ArmadaViewCompat> armadaViewRef = this.armadaViewRef;
            if (armadaViewRef == null) {
                Intrinsics.throwNpe();
            }

            armadaViewRef.clear();
        }

        if (this.materialViewRef != null) {
            WeakReference<WKBaseMaterialViewCompat> materialViewRef = this.materialViewRef;
            if (materialViewRef == null) {
                Intrinsics.throwNpe();
            }

            materialViewRef.clear();
        }

        if (this.listener != null) {
            this.listener = null;
        }

        if (this.containerRef != null) {
            WeakReference<ViewGroup> containerRef = this.containerRef;
            if (containerRef == null) {
                Intrinsics.throwNpe();
            }

            containerRef.clear();
        }

    }
}
