package app.ads;

/**
 * Error handler for the config download; it only prints the stack trace.
 */
final class PrintErrorConsumer implements koq {
    public static final PrintErrorConsumer INSTANCE = new PrintErrorConsumer();

    @Override
    public void accept(Object o) {
        Throwable t = (Throwable) o;
        if (t != null) {
            t.printStackTrace();
        }
    }
}
