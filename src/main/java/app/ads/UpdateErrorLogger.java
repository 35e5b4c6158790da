/*
 * Shared stateless error consumer for SignInViewModel.updateGold that only prints the throwable's
 * stack trace.
 */
package app.ads;
import io.reactivex.functions.Consumer;

final class UpdateErrorLogger<T> implements Consumer {
    public static final UpdateErrorLogger INSTANCE = new UpdateErrorLogger<>();

    @Override
    public void accept(Object o) {
        logUpdateError((Throwable) o);
    }

    UpdateErrorLogger() {
    }

    public final void logUpdateError(Throwable th) {
        th.printStackTrace();
    }
}
