package app.ads;

/**
* Ordinal lookup table for switches over {@link SignInType}.
*/
public final class SignInTypeMap {
    public static final int[] $SwitchMap$app$ads$SignInType = new int[SignInType.values().length];

    static {
        $SwitchMap$app$ads$SignInType[SignInType.SIGN_IN.ordinal()] = 1;
        $SwitchMap$app$ads$SignInType[SignInType.SIGN_OUT.ordinal()] = 2;
        $SwitchMap$app$ads$SignInType[SignInType.GOOGLE_FIT_REQUEST_RESULT.ordinal()] = 3;
    }
}
