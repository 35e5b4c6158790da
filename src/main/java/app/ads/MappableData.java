package app.ads;

import java.util.Map;

/** A record the push layer reports as a map of its fields (PushRecord). */
public abstract class MappableData {
    public abstract Map<String, Object> toDPMap();
}
