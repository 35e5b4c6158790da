/*
 * Maps ComMsgEvent ordinals to switch case numbers: SIGN_IN gives 1 and every other constant 0.
 */
package app.ads;

public final class TaskTypeSwitchMap {
    public static final int[] $SwitchMap$app$ads$TaskType = new int[ComMsgEvent.values().length];

    static {
        $SwitchMap$app$ads$TaskType[ComMsgEvent.SIGN_IN.ordinal()] = 1;
    }
}
