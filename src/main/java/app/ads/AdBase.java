/*
 * Holds the shared state of one ad: its AdChoices placement, label, ad unit id, priority and
 * listener. Subclasses supply the format and the load step, and may override getCreativeId,
 * getRefreshInterval and getLoadDelay where the defaults do not fit. The notify methods pass
 * events on to the listener set through setListener, and do nothing until one has been set.
 */
package app.ads;

import kotlin.jvm.internal.Intrinsics;

public abstract class AdBase {
    private int adChoicesPlacement;
    private AdListener2 listener;
    private String label;
    private String adUnitId;
    private int priority;

    public abstract int getAdFormat();

    public void onReset() {
    }

    public abstract void loadAd();

    public final void setAdChoicesPlacement(int placement) {
        this.adChoicesPlacement = placement;
    }

    public final int getAdChoicesPlacement() {
        return this.adChoicesPlacement;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    /** The network's creative id, where its ad object gives one. */
    public String getCreativeId() {
        return null;
    }

    /**
     * The default refresh interval is 3,300,000 ms, which is 55 minutes.
     */
    public long getRefreshInterval() {
        return 3300000L;
    }

    public long getLoadDelay() {
        return 0L;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void setListener(AdListener2 listener) {
        // A null listener is rejected before it is stored, so this setter can never clear a
        // listener back to null.
        Intrinsics.checkNotNull(listener, StringDecryptor.decryptString(""));
        this.listener = listener;
    }

    /**
     * Forwards to the listener's onClicked callback. Unlike the two notify methods below, this one
     * is not final, so subclasses may override it.
     */
    public void notifyOpened() {
        AdListener2 current = this.listener;
        if (current != null) {
            if (current != null) {
                current.onClicked();
            }

        }
    }

    /**
     * Forwards to the listener's onShown callback.
     */
    public final void notifyClosed() {
        AdListener2 current = this.listener;
        if (current != null) {
            if (current != null) {
                current.onShown();
            }

        }
    }

    /**
     * Forwards to the listener's onClosed callback.
     */
    public final void notifyClicked() {
        AdListener2 current = this.listener;
        if (current != null) {
            if (current != null) {
                current.onClosed();
            }

        }
    }
}
