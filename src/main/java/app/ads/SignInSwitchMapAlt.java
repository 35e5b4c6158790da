package app.ads;

/** Maps {@link AppEvent} constants to switch case numbers. */
public final class SignInSwitchMapAlt {
    /**
     * Only SIGN_IN maps to case 1; every other constant reads as 0.
     */
    public static final int[] $SwitchMap$ff$sg$sf$uf$AppEvent = new int[AppEvent.values().length];

    static {
        $SwitchMap$ff$sg$sf$uf$AppEvent[AppEvent.SIGN_IN.ordinal()] = 1;
    }
}
