package app.ads;

/**
 * Posted on the app's EventBus when the user's premium state changes.
 */
public final class PremiumChangedEvent {
    private final boolean premium;

    public PremiumChangedEvent(boolean premium) {
        this.premium = premium;
    }

    public boolean isPremium() {
        return premium;
    }
}
