package app.ads;

// Case numbers used when switching over event types.
final public class EventTypeMapping {
    public static final int[] $SwitchMap$app$ads$AdEvent$EventType = new int[AdEvent.EventType.values().length];

    static {
        $SwitchMap$app$ads$AdEvent$EventType[AdEvent.EventType.SHOW.ordinal()] = 1;
        $SwitchMap$app$ads$AdEvent$EventType[AdEvent.EventType.CLICK.ordinal()] = 2;
    }
}
