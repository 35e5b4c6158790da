/*
 * Starts, restarts and binds the app's PushService, then talks to it over the IPushService binder.
 * On connection it registers a listener that passes incoming events to PushDispatcher and answers
 * the service's queries from the primary SdkConfig info, then replays tokens that were queued
 * while unbound. Each public call reads remoteService once and falls back when it is null:
 * register and unregister finish the callback at once, getPushEvents returns null, and uploadToken
 * queues the token. Nothing is bound until start runs with a context available.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.nip.opa.response.PushEvent;
import com.nip.p.TrustMeta;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PushManager {

    private static final String TAG = "ttl";

    /**
     * Set only after the settings checks in onServiceConnected pass, and cleared in
     * onServiceDisconnected; while it is null, every call takes its fallback path.
     */
    private IPushService remoteService = null;

    /**
     * Guards pendingTokens, which uploadToken fills from any thread and onServiceConnected drains.
     */
    private final Object lock = new Object();

    private ArrayList<String> pendingTokens = new ArrayList<>();

    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // With no settings, or only the empty placeholder, the service stays unused and
            // remoteService remains null.
            if (settings == null || EmptyPushInfo.class == settings.getClass()) {
                return;
            }
            // A RemoteStub settings object is also refused, and the refusal is logged as an error.
            if (settings instanceof ConfigRegistry.RemoteStub) {
                ListenerRegistry2.dispatchError(TAG, StringDecryptor.decryptString(""));
                return;
            }

            remoteService = IPushService.PushServiceStub.asInterface(service);

            ListenerRegistry2.dispatchPage(TAG, StringDecryptor.decryptString("") + remoteService);

            try {
                remoteService.registerListener(new IConsentService.Stub() {
                    @Override
                    public boolean dispatchPushEvent(PushEvent event, boolean online) {
                        if (event == null) {
                            return false;
                        }

                        if (PushDispatcher.parseEvent(event, online) == null) {
                            ListenerRegistry2.dispatchError(TAG, StringDecryptor.decryptString(""));
                            return false;
                        }

                        return true;
                    }

                    // Each getter below returns the settings getter in its body, which is not
                    // always the one with the matching name (getRegion returns getVersion, for
                    // example), so change both sides together.
                    @Override
                    public String getToken() {
                        return settings.getSecret();
                    }

                    @Override
                    public String getRegion() {
                        return settings.getVersion();
                    }

                    @Override
                    public String getOrigin() {
                        return settings.getToken();
                    }

                    @Override
                    public String getHash() {
                        return settings.getDeviceId();
                    }

                    @Override
                    public String getAppKey() {
                        return settings.getAppId();
                    }

                    @Override
                    public String getEndpoint() {
                        return settings.getRegion();
                    }

                    @Override
                    public String lookupValue(String key, String defaultValue) {
                        return settings.resolve(key, defaultValue);
                    }

                    @Override
                    public String getLocale() {
                        return settings.getChannel();
                    }

                    @Override
                    public String getTimestamp() {
                        return settings.getAlias();
                    }

                    @Override
                    public String getSessionId() {
                        return settings.getLocale();
                    }

                    @Override
                    public String getChannel() {
                        // Picks one of two strings depending on isPushEnabled.
                        return StringDecryptor.decryptString(settings.isPushEnabled() ? "" : "");
                    }

                    @Override
                    public String getKey() {
                        return settings.getPackageName2();
                    }

                    @Override
                    public TrustMeta getTrustMeta() {
                        return settings.getTrustMeta();
                    }

                    @Override
                    public void storeParams(String account, String channelId, Map ext) {
                        settings.report(account, channelId, ext);
                    }
                });
                // After the listener is registered, the service gets connect, then disconnect,
                // then clearSubscriptions, in that order.
                remoteService.connect();
                remoteService.disconnect();
                remoteService.clearSubscriptions();

                // The lock keeps uploadToken from adding tokens during the loop; a token that
                // arrives after clear waits for the next connection.
                synchronized (lock) {
                    for (String pushToken : pendingTokens) {
                        if (pushToken != null) {
                            ListenerRegistry2.dispatchPage(TAG, StringDecryptor.decryptString("") + pushToken);
                            remoteService.acknowledgeEvent(pushToken);
                        }
                    }
                    pendingTokens.clear();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Later calls take their offline paths until the service connects again.
            remoteService = null;
        }
    };

    /**
     * Read once, when the manager is created; the connection checks it each time it connects.
     */
    private InfoProvider settings = SdkConfig.getPrimary();

    private PushManager() {

    }

    public static PushManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Returns quietly when there is no context yet; otherwise it stops the service, starts it
     * again, schedules the repeating alarm, then binds.
     */
    public void start() {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return;
        }

        // Stopping first makes every call to start a restart of the service.
        stopPushService(context);

        startPushService(context);

        AlarmScheduler4.scheduleRepeating(context, TAG);

        bindPushService(context);
    }


    private void startPushService(Context context) {
        Intent serviceIntent = new Intent(context, app.components.PushService.class);
        // A runtime failure to start the service is ignored, and the bind below still runs.
        try {
            context.startService(serviceIntent);
        } catch (RuntimeException ignored) {

        }
    }

    private void bindPushService(Context context) {
        Intent serviceIntent = new Intent(context, app.components.PushService.class);
        // Binds through the application context; BIND_AUTO_CREATE creates the service if it is not
        // running.
        context.getApplicationContext().bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
    }

    private void stopPushService(Context context) {
        Intent serviceIntent = new Intent(context, app.components.PushService.class);
        try {
            context.stopService(serviceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<PushEvent> getPushEvents() {
        // Copying the field to a local keeps it from turning null between the check and the call.
        IPushService service = remoteService;
        if (service != null) {
            try {
                return service.getPushEvents();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // A null result means the service is unbound or the call failed, not that there are no
        // events.
        return null;
    }

    /**
     * Only notifySecond reaches the caller, as onFinish; notifyFirst does nothing. When unbound,
     * onFinish runs at once on the caller's thread; after a RemoteException the callback is never
     * called.
     */
    public void register(String appKey, String appId, final PushDispatcher.EventCallback callback) {
        IPushService service = remoteService;
        if (service != null) {
            try {
                service.registerCallback(appKey, appId, new RemoteCallback.Stub() {

                    @Override
                    public void notifyFirst() throws RemoteException {

                    }

                    @Override
                    public void notifySecond() throws RemoteException {
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }
                });
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    /**
     * Uses the same registerCallback as register and differs only in mapping notifyFirst to
     * onSuccess; the unbound and failure cases are handled the same way.
     */
    public void unregister(String key, String value, final PushDispatcher.EventCallback callback) {
        IPushService service = remoteService;
        if (service != null) {
            try {
                service.registerCallback(key, value, new RemoteCallback.Stub() {
                    @Override
                    public void notifyFirst() throws RemoteException {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void notifySecond() throws RemoteException {
                        if (callback != null) {
                            callback.onFinish();
                        }
                    }
                });
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        } else {
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    /**
     * Sent at once when bound, otherwise kept for the next onServiceConnected; when a
     * RemoteException occurs, the token is printed and not queued.
     */
    public void uploadToken(String uuid) {
        IPushService service = remoteService;
        if (service != null) {
            try {
                service.acknowledgeEvent(uuid);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            synchronized (lock) {
                pendingTokens.add(uuid);
            }
        }
    }



    static class Holder {
        private static PushManager INSTANCE = new PushManager();
    }

}
