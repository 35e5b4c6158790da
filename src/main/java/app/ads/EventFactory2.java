package app.ads;

public interface EventFactory2 {

    EventNode create(String name, long startTime, long endTime, String locationMethod, EventType.PageKind pageKind);

}
