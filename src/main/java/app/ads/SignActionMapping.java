/*
 * Values are 1 for SIGN_IN, 2 for SIGN_OUT, and 0 (Java's default) for every other ComMsgEvent
 * constant. The array length follows ComMsgEvent.values().
 */
package app.ads;

// Maps SignAction ordinals to switch case numbers.
public final class SignActionMapping {
    public static final int[] $SwitchMap$app$shared$core$common$SignAction = new int[ComMsgEvent.values().length];

    static {
        $SwitchMap$app$shared$core$common$SignAction[ComMsgEvent.SIGN_IN.ordinal()] = 1;
        $SwitchMap$app$shared$core$common$SignAction[ComMsgEvent.SIGN_OUT.ordinal()] = 2;
    }
}
