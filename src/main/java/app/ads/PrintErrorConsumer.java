/*
 * Error handler that prints the stack trace of a non-null throwable and does nothing else, so the
 * stream it serves ends without a retry.
 */
package app.ads;
import io.reactivex.functions.Consumer;

final class PrintErrorConsumer implements Consumer {
    public static final PrintErrorConsumer INSTANCE = new PrintErrorConsumer();

    @Override
    public void accept(Object o) {
        Throwable t = (Throwable) o;
        if (t != null) {
            t.printStackTrace();
        }
    }
}
