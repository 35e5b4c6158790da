/*
 * Adapts a NativeAd2 to the AdDisplayTask and EmbeddedAd contracts by forwarding most getters,
 * lifecycle calls and listener registration to the wrapped instance. The constructor seeds the
 * base class from the wrapped ad's info, config, duration and view type. It then copies the
 * wrapped ad's extra params, source tag, time info, start time and slot id, and makes the wrapped
 * ad the config's listener. The show chain onScrollStart → showAdDelayed → showAdAfter →
 * showAdInternal fills in zero for each missing argument. It ends by reporting to
 * MediationManager.adTypeRegistry and stopping the wrapped ad.
 */
package app.ads;

import android.widget.ImageView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the ad calls to the wrapped native ad.
 */
public final class AdWrapper extends AdDisplayTask implements EmbeddedAd {
    /**
     * The target of every forwarded call; it is final and set once in the constructor.
     */
    private final NativeAd2 wrapped;
    public final NativeAd2 getWrapped() {
        return this.wrapped;
    }
    @Override
    public String getSourceTag() { return this.wrapped.getSourceTag(); }
    /**
     * Writes go straight to the wrapped ad, so getSourceTag always reads the wrapped instance's
     * value rather than one held here.
     */
    @Override
    public void setSourceTag(String value) { this.wrapped.setSourceTag(value); }
    @Override
    public int getPlacementId() {
        return this.wrapped.getPlacementId();
    }
    @Override
    public int getPlacementType() {
        return this.wrapped.getPlacementType();
    }
    @Override
    public String getExtraInfo() {
        return this.wrapped.getExtraInfo();
    }
    @Override
    public String getAdSource() {
        return this.wrapped.getAdSource();
    }
    @Override
    public String getCallToAction() {
        return this.wrapped.getCallToAction();
    }
    @Override
    public String getAdBody() {
        return this.wrapped.getAdBody();
    }
    @Override
    public String getAdTitle() {
        return this.wrapped.getAdTitle();
    }
    /**
     * Same as showAdInternal(0, 0, 0), reached through the two overloads below.
     */
    @Override
    public void onScrollStart() {
        showAdDelayed(0);
    }
    @Override
    public void showAdDelayed(int showType) {
        showAdAfter(showType, (long) 0);
    }
    @Override
    public void showAdAfter(int showType, long delay) {
        showAdInternal(showType, delay, (long) 0);
    }
    @Override
    public void showAdInternal(int showType, long delay, long timeout) {
        // When no registry is installed, nothing is reported and the wrapped ad keeps running.
        if (MediationManager.adTypeRegistry != null) {
            AdEventListener adEventListener = MediationManager.adTypeRegistry;
            if (adEventListener != null) {
                // Reports this wrapper, not the wrapped ad, as the ScrollCallback, together with
                // the tag from the base class's ad info.
                adEventListener.onAdEvent((ScrollCallback) this, getAdInfo().getTag());
            }
            // Stopping happens only inside the registry branch and only after the event has been
            // dispatched.
            this.wrapped.stop();
        }
    }
    @Override
    public void stop() { this.wrapped.stop(); }
    @Override
    public void start() {
        // The wrapped ad starts first and the base class's own start logic runs after it; stop, by
        // contrast, only reaches the wrapped ad.
        this.wrapped.start();
        super.start();
    }
    @Override
    public void onItemsLoaded(List<? extends AdItem> itemsList, boolean cached) {
        Intrinsics.checkNotNull(itemsList, StringDecryptor.decryptString(""));
        this.wrapped.onItemsLoaded(itemsList, cached);
    }
    @Override
    public boolean isClickable() { return this.wrapped.isClickable(); }
    @Override
    public void recordImpression() { this.wrapped.recordImpression(); }
    @Override
    public void loadImageInto(ImageView image) {
        Intrinsics.checkNotNull(image, StringDecryptor.decryptString(""));
        this.wrapped.loadImageInto(image);
    }
    @Override
    public void addSessionListener(Refreshable callback) {
        Intrinsics.checkNotNull(callback, StringDecryptor.decryptString(""));
        this.wrapped.addSessionListener(callback);
    }
    public AdWrapper(NativeAd2 wrapped) {
        // super() has to run first, so a null argument already fails here with a
        // NullPointerException, before the check below.
        super(wrapped.getAdInfo(), wrapped.getAdConfig(), wrapped.getDuration(), wrapped.getViewType());
        Intrinsics.checkNotNull(wrapped, StringDecryptor.decryptString(""));
        this.wrapped = wrapped;
        setExtraParams(this.wrapped.getExtraParams());
        // This goes through the overridden setter, so it writes the wrapped ad's tag back onto the
        // wrapped ad itself.
        setSourceTag(this.wrapped.getSourceTag());
        setTimeInfo(this.wrapped.getTimeInfo());
        setStartTime(this.wrapped.getStartTime());
        setSlotId(this.wrapped.getSlotId());
        // The cast requires the wrapped ad to also implement AdListener2; otherwise construction
        // throws ClassCastException.
        getAdConfig().setListener((AdListener2) this.wrapped);
    }
}
