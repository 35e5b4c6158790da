package app.ads;

public final class DefaultFlags extends DeviceState {
    protected DefaultFlags() {
        super(null);
    }
}
