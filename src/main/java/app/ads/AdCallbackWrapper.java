package app.ads;

/** Hands a slot's show callback on until the slot is released (AdSlotHolder clears it). */
public final class AdCallbackWrapper implements Refreshable {

    private Refreshable callback;

    public AdCallbackWrapper(Refreshable callback) {
        this.callback = callback;
    }

    @Override
    public void refresh() {
        Refreshable current = callback;
        if (current != null) {
            current.refresh();
        }
    }

    public final void clear() {
        callback = null;
    }
}
