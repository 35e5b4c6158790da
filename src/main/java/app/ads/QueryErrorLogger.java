/*
 * Shared stateless error consumer for SignInViewModel.queryGold that only prints the throwable's
 * stack trace.
 */
package app.ads;
import io.reactivex.functions.Consumer;

final class QueryErrorLogger<T> implements Consumer {
    public static final QueryErrorLogger INSTANCE = new QueryErrorLogger<>();

    @Override
    public void accept(Object o) {
        logQueryError((Throwable) o);
    }

    QueryErrorLogger() {
    }

    public final void logQueryError(Throwable th) {
        th.printStackTrace();
    }
}
