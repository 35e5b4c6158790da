package app.ads;

import com.google.firebase.messaging.RemoteMessage;

/** A part of the app that shows an incoming push message itself; true when it has. */
public interface NotificationHandler {
    boolean handle(RemoteMessage message);

    /** The handler in charge now, if any (PushNotifier shows the message otherwise). */
    final class Holder {
        public static final Holder INSTANCE = new Holder();

        private volatile NotificationHandler current;

        private Holder() {
        }

        public NotificationHandler getCurrent() {
            return current;
        }

        public void setCurrent(NotificationHandler handler) {
            current = handler;
        }
    }
}
