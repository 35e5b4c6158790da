package app.ads;

/** DeviceInfo under the name the config and stats requests use. */
public final class ContextUtils extends DeviceInfo {
    public static final ContextUtils INSTANCE = new ContextUtils();

    private ContextUtils() {
    }
}
