package app.ads;

public final class TrackerConfig extends AdStats {
    public static final TrackerConfig INSTANCE = new TrackerConfig();

    private TrackerConfig() {
    }

    static {
        INSTANCE.setDavinciId(StringDecryptor.decryptString(""));
    }
}
