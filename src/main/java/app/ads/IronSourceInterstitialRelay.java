/*
 * Acts as the single ironSource demand-only interstitial listener and moves every callback onto
 * the main thread. Each callback posts a small task keyed by instance id. Load results go to the
 * IronSourceInterstitialAd found in the load map, while open, click and close go to the
 * IronSourceInterstitialAdapter in the event map. Close also removes the id from both maps, and
 * show failures are dropped.
 */
package app.ads;

import android.os.Handler;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class IronSourceInterstitialRelay implements ISDemandOnlyInterstitialListener{
    private IronSourceInterstitialRelay() {
    }
    
    public static final IronSourceInterstitialRelay instance = new IronSourceInterstitialRelay();

    private static final Lazy mainHandler$delegate = LazyKt.lazy((Function0) MainHandlerFactory.instance);

    /**
     * Both maps are plain LinkedHashMaps keyed by ironSource instance id, read and changed by the
     * posted tasks on the main thread.
     */
    private static final Map<String, IronSourceInterstitialAd> interstitialCallbacks = (Map) new LinkedHashMap<>();

    private static final Map<String, IronSourceInterstitialAdapter> eventCallbacks = (Map) new LinkedHashMap<>();

    public final Map<String, IronSourceInterstitialAd> getLoadType() {
        return interstitialCallbacks;
    }

    public final Map<String, IronSourceInterstitialAdapter> getEventCallbacks() {
        return eventCallbacks;
    }


    @Override
    public void onInterstitialAdReady(String interstitialId) {
        // Ready is forwarded as a retryLoad call on the waiting ad.
        getMainHandler().post(new InterstitialReadyTask(interstitialId));
    }

    @Override
    public void onInterstitialAdLoadFailed(String interstitialId, IronSourceError loadError) {
        getMainHandler().post(new InterstitialLoadFailedTask(interstitialId, loadError));
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError showError) {
        // Intentionally left empty
    }

    @Override
    public void onInterstitialAdOpened(String interstitialId) {
        getMainHandler().post(new InterstitialOpenedTask(interstitialId));
    }

    @Override
    public void onInterstitialAdClicked(String interstitialId) {
        getMainHandler().post(new InterstitialClickedTask(interstitialId));
    }

    @Override
    public void onInterstitialAdClosed(String interstitialId) {
        getMainHandler().post(new InterstitialClosedTask(interstitialId));
    }

  
    /**
     * The main-looper handler is created on first use by the lazy delegate and reused afterwards.
     */
    private final Handler getMainHandler() {
        Lazy mainHandler$delegate = IronSourceInterstitialRelay.mainHandler$delegate;
        KProperty property = delegates[0];
        return (Handler) mainHandler$delegate.getValue();
    }
   
    /**
     * Holds property metadata for the lazy handler; getMainHandler reads its only element without
     * using it.
     */
    static final KProperty[] delegates = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(IronSourceInterstitialRelay.class), StringDecryptor.decryptString(""), StringDecryptor.decryptString("")))};

}
