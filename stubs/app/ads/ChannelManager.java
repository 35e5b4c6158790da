// Stand-in for the activation SDK's channel: keeps the activation value; there is no activation service to ask, so a flush answers with no entry.
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class ChannelManager {
    private static final ChannelManager INSTANCE = new ChannelManager();
    private static final String PREFS = "activation_channel";
    private static final String KEY = "value";

    private ServiceConfig client;
    private ActivationManager.Listener callback;

    private ChannelManager() {
    }

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(ServiceConfig client, ActivationManager.Listener callback) {
        this.client = client;
        this.callback = callback;
    }

    private SharedPreferences prefs() {
        Context context = client != null ? client.getContext() : AppHolder.getContext();
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized String loadValue() {
        return prefs().getString(KEY, "");
    }

    public synchronized void storeValue(String value) {
        prefs().edit().putString(KEY, value).apply();
    }

    /** Asks for activation: the answer (none here) reaches the listener on the main thread. */
    public void flush(Context context, int oldTokenState) {
        final ActivationManager.Listener listener;
        synchronized (this) {
            listener = callback;
        }
        if (listener == null || client == null || !client.isEnabled()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.deliver(null);
            }
        });
    }
}
