package app.ads;

public final class Clock {
    public final long currentMillis() {
        return System.currentTimeMillis();
    }
}
