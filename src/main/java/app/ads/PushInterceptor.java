package app.ads;

import android.content.Intent;

import java.util.Map;

/** A part of the app that adjusts a push notification's tap intent and notes the pushes shown. */
public interface PushInterceptor {
    Intent apply(Intent intent);

    void track(Map<String, String> data);

    /** Holds the interceptor in charge, if any (AppCore.getPushRouter()). */
    final class Router {
        public static final Router INSTANCE = new Router();

        private volatile PushInterceptor interceptor;

        private Router() {
        }

        public PushInterceptor getInterceptor() {
            return interceptor;
        }

        public void setInterceptor(PushInterceptor interceptor) {
            this.interceptor = interceptor;
        }
    }
}
