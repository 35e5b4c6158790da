package app.ads;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.nip.opa.response.PushEvent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app side of the push registry: each push event the registry hands over is shown as a
 * notification through PushNotifier, as an FCM message would be. The event's custom part is a JSON
 * object of string fields; "title" and "body" are the notification's text, the rest its data.
 */
public final class PushDispatcher {
    private static final List<PushEvent> pending = new CopyOnWriteArrayList<>();

    private PushDispatcher() {
    }

    /** Takes an event to show; null when there is none or it has nothing to show. */
    public static PushEvent parseEvent(PushEvent event, boolean online) {
        if (event == null || TextUtils.isEmpty(event.getKey()) || toBundle(event) == null) {
            return null;
        }
        pending.add(event);
        dispatchPending();
        return event;
    }

    /** Shows the events taken while the app had no context yet. */
    public static void dispatchPending() {
        Context context = AppHolder.getContext();
        if (context == null) {
            return;
        }
        for (PushEvent event : pending) {
            pending.remove(event);
            PushNotifier.INSTANCE.showNotification(context, new RemoteMessage(toBundle(event)));
        }
    }

    private static Bundle toBundle(PushEvent event) {
        if (TextUtils.isEmpty(event.getCustom())) {
            return null;
        }
        try {
            JSONObject custom = new JSONObject(event.getCustom());
            Bundle bundle = new Bundle();
            for (Iterator<String> keys = custom.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String value = custom.optString(key);
                if ("title".equals(key) || "body".equals(key)) {
                    bundle.putString("gcm.notification." + key, value);
                } else {
                    bundle.putString(key, value);
                }
            }
            return bundle;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The end of a registration with the push registry. */
    public interface EventCallback {
        void onSuccess();

        void onFinish();
    }
}
