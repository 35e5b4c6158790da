/*
 * Notifier that calls onComplete on the listener it is given, cast to CompletionListener, and does
 * nothing on release.
 */
package app.ads;

final class ReleaseCallback implements ListenerHandle.Notifier {

    ReleaseCallback(SessionsApiImpl sessionsApiImpl) {
        super();
    }

    @Override
    public final void onNotify(Object object) {
        ((CompletionListener)object).onComplete();
    }

    @Override
    public final void onRelease() {
    }
}
