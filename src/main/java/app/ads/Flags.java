package app.ads;

public final class Flags {
    public static final Boolean DISABLED = false;
    public static final Boolean ENABLED = true;

    /** What an ad slot holds for its caller (AdSlotHolder's data): the listener waiting for the slot's ad. */
    public interface FlagValue {
    }
}
