package app.ads;

/** The event server the engine's pipeline sends to, as the app's ad config names it (ActivityStack.init). */
public final class AdInfoAdapter implements NamedSource {
    private final AdConfigCallback callback;

    public AdInfoAdapter(AdConfigCallback callback) {
        this.callback = callback;
    }

    @Override
    public String getName() {
        return callback.getPrimary();
    }

    @Override
    public String getTag() {
        return callback.getSecondary();
    }
}
