package app.ads;

/**
 * Logger with its own tag; writes through the ads' debug log (Logger5), so only when that is enabled.
 */
public class Logger6 {
    private final String tag;

    public Logger6(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Logger5.debug(tag, message);
    }
}
