/*
 * Lookup table indexed by TypeCode ordinal: SESSION_END gives 1, SESSION_PAUSE gives 2, and every
 * other code keeps 0.
 */
package app.ads;

public final class EventTypeSwitchMap {
    public static final int[] $SwitchMap$ff$sg$sf$uf$EventType$TypeCode = new int[EventType.TypeCode.values().length];

    static {
        $SwitchMap$ff$sg$sf$uf$EventType$TypeCode[EventType.TypeCode.SESSION_END.ordinal()] = 1;
        $SwitchMap$ff$sg$sf$uf$EventType$TypeCode[EventType.TypeCode.SESSION_PAUSE.ordinal()] = 2;
    }
}
