package app.ads;

// Case numbers used when switching over event types.
final public class EventTypeMapping {
    public static final int[] $SwitchMap$app$ads$AdEvent$EventType = new int[EventType.values().length];

    static {
        $SwitchMap$app$ads$AdEvent$EventType[EventType.SHOW.ordinal()] = 1;
        $SwitchMap$app$ads$AdEvent$EventType[EventType.CLICK.ordinal()] = 2;
    }
}
