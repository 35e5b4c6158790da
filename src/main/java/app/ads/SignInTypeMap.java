/*
 * Maps each ComMsgEvent ordinal to a case number for switches: SIGN_IN is 1, SIGN_OUT 2,
 * GOOGLE_FIT_REQUEST_RESULT 3, and every other constant stays 0.
 */
package app.ads;

/**
* Ordinal lookup table for switches over {@link ComMsgEvent}.
*/
public final class SignInTypeMap {
    public static final int[] $SwitchMap$app$ads$SignInType = new int[ComMsgEvent.values().length];

    static {
        $SwitchMap$app$ads$SignInType[ComMsgEvent.SIGN_IN.ordinal()] = 1;
        $SwitchMap$app$ads$SignInType[ComMsgEvent.SIGN_OUT.ordinal()] = 2;
        $SwitchMap$app$ads$SignInType[ComMsgEvent.GOOGLE_FIT_REQUEST_RESULT.ordinal()] = 3;
    }
}
