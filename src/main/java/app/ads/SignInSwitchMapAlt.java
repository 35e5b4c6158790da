package app.ads;

/** Maps {@link ComMsgEvent} constants to switch case numbers. */
public final class SignInSwitchMapAlt {
    /**
     * Only SIGN_IN maps to case 1; every other constant reads as 0.
     */
    public static final int[] $SwitchMap$ff$sg$sf$uf$AppEvent = new int[ComMsgEvent.values().length];

    static {
        $SwitchMap$ff$sg$sf$uf$AppEvent[ComMsgEvent.SIGN_IN.ordinal()] = 1;
    }
}
