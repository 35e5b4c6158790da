/*
 * Only SET_GOAL_FINISH, NORMAL_WEB_DESTROY, SIGN_IN and SIGN_OUT get cases 1 to 4; every other
 * EventType keeps the int array default of 0.
 */
package app.ads;

// Maps EventType ordinals to switch case indices
public final class ActionSwitchMap  {
    /**
     * Sized from EventType.values().length, so adding constants to EventType needs no change here;
     * their slots stay 0.
     */
    public static final int[] $SwitchMap$app$ads$EventType = new int[EventType.values().length];

    static {
        $SwitchMap$app$ads$EventType[EventType.SET_GOAL_FINISH.ordinal()] = 1;
        $SwitchMap$app$ads$EventType[EventType.NORMAL_WEB_DESTROY.ordinal()] = 2;
        $SwitchMap$app$ads$EventType[EventType.SIGN_IN.ordinal()] = 3;
        $SwitchMap$app$ads$EventType[EventType.SIGN_OUT.ordinal()] = 4;
    }
}
