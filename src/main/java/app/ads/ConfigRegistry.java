package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.RemoteException;

import com.nip.opa.response.PushEvent;
import com.nip.p.TrustMeta;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The push registry behind the push host service's binder (app.components.PushService): it keeps
 * the app side (IConsentService) that push events are handed to, the app's registration, alias,
 * tag and account binding and the acknowledged events, and offers the events it holds to the app
 * side again on each refresh (the hourly alarm, a disconnect).
 */
public final class ConfigRegistry {
    private static final ConfigRegistry INSTANCE = new ConfigRegistry();

    private static final String PREFS = "push_registry";
    private static final String KEY_APP_KEY = "app_key";
    private static final String KEY_APP_ID = "app_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAG = "tag";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_ACCOUNT_VERSION = "account_version";
    private static final String KEY_SUBSCRIPTIONS = "subscriptions";
    private static final String KEY_ACKNOWLEDGED = "acknowledged";

    private final List<PushEvent> events = new CopyOnWriteArrayList<>();
    private volatile IConsentService remote;
    private Context context;
    private BroadcastReceiver alarmReceiver;
    private boolean connected;

    private ConfigRegistry() {
    }

    public static ConfigRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (this.context == null && context != null) {
            Context app = context.getApplicationContext();
            this.context = app != null ? app : context;
            // the pull engine: pulls from the push server, keeps the pulled events and their show counts
            PushDispatcher2.getInstance().init(this.context);
            PreferenceStore3.getInstance().init(this.context);
            PushEventManager.getInstance().initialize();
        }
    }

    /** Refreshes on the push alarm (AlarmScheduler4's broadcast). */
    public synchronized void registerReceiver2() {
        if (context == null || alarmReceiver != null) {
            return;
        }
        alarmReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                refresh();
            }
        };
        IntentFilter filter = new IntentFilter(AlarmScheduler4.action);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(alarmReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(alarmReceiver, filter);
        }
    }

    public void setRemote(IConsentService remote) {
        this.remote = remote;
    }

    public IConsentService getRemote() {
        return remote;
    }

    /** The app side has connected: start handing it events. */
    public void initLibraries(Context context) {
        init(context);
        connected = true;
        refresh();
    }

    /** Offers each held event to the app side; the ones it takes are done. */
    public void refresh() {
        if (context != null) {
            PushDispatcher2.getInstance().requestPull();
        }
        IConsentService service = remote;
        if (!connected || service == null) {
            return;
        }
        for (PushEvent event : events) {
            try {
                if (service.dispatchPushEvent(event, false)) {
                    events.remove(event);
                }
            } catch (RemoteException e) {
                ListenerRegistry2.dispatchError("ConfigRegistry", String.valueOf(e));
                return;
            }
        }
    }

    /** Drops the held events and the subscriptions. */
    public void clearState() {
        events.clear();
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(KEY_SUBSCRIPTIONS).apply();
        }
    }

    /** The held events and the pulled events that may show now (PushEventManager.getReadyEvents). */
    public List<PushEvent> getEvents() {
        List<PushEvent> all = new ArrayList<>(events);
        List<PushEvent> ready = PushEventManager.getInstance().getReadyEvents();
        if (ready != null) {
            all.addAll(ready);
        }
        return all;
    }

    /** Registers the app under its key and id, then reports success and the end to the callback. */
    public void subscribe(String appKey, String appId, RemoteCallback callback) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            Set<String> subscriptions = new HashSet<>(prefs.getStringSet(KEY_SUBSCRIPTIONS, new HashSet<String>()));
            subscriptions.add(appId);
            prefs.edit().putString(KEY_APP_KEY, appKey).putString(KEY_APP_ID, appId)
                    .putStringSet(KEY_SUBSCRIPTIONS, subscriptions).apply();
        }
        if (callback != null) {
            try {
                if (prefs != null) {
                    callback.notifyFirst();
                }
                callback.notifySecond();
            } catch (RemoteException e) {
                ListenerRegistry2.dispatchError("ConfigRegistry", String.valueOf(e));
            }
        }
    }

    public void unregister(String appId) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            Set<String> subscriptions = new HashSet<>(prefs.getStringSet(KEY_SUBSCRIPTIONS, new HashSet<String>()));
            subscriptions.remove(appId);
            prefs.edit().putStringSet(KEY_SUBSCRIPTIONS, subscriptions).apply();
        }
    }

    public void setAlias(String alias) {
        put(KEY_ALIAS, alias);
    }

    public void setTag(String tag) {
        put(KEY_TAG, tag);
    }

    public void bindAccount(String account, String version) {
        put(KEY_ACCOUNT, account);
        put(KEY_ACCOUNT_VERSION, version);
    }

    /** Records an event (or token) the app side has acknowledged. */
    public void logEvent(String event) {
        SharedPreferences prefs = prefs();
        if (prefs == null || event == null) {
            return;
        }
        Set<String> acknowledged = new HashSet<>(prefs.getStringSet(KEY_ACKNOWLEDGED, new HashSet<String>()));
        acknowledged.add(event);
        prefs.edit().putStringSet(KEY_ACKNOWLEDGED, acknowledged).apply();
    }

    private void put(String key, String value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    private SharedPreferences prefs() {
        Context c = context;
        return c == null ? null : c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The app's push settings as read back through the app side (where the registry runs apart from the app). */
    public static final class RemoteStub implements InfoProvider {
        private final IConsentService service;

        public RemoteStub(IConsentService service) {
            this.service = service;
        }

        private interface Read {
            String get() throws RemoteException;
        }

        private static String read(Read read) {
            try {
                String value = read.get();
                return value == null ? "" : value;
            } catch (RemoteException e) {
                return "";
            }
        }

        @Override
        public String getSecret() {
            return read(service::getToken);
        }

        @Override
        public String getVersion() {
            return read(service::getRegion);
        }

        @Override
        public String getToken() {
            return read(service::getOrigin);
        }

        @Override
        public String getDeviceId() {
            return read(service::getHash);
        }

        @Override
        public String getAppId() {
            return read(service::getAppKey);
        }

        @Override
        public String getRegion() {
            return read(service::getEndpoint);
        }

        @Override
        public String resolve(String domain, String defIp) {
            return read(() -> service.lookupValue(domain, defIp));
        }

        @Override
        public String getChannel() {
            return read(service::getLocale);
        }

        @Override
        public String getAlias() {
            return read(service::getTimestamp);
        }

        @Override
        public String getLocale() {
            return read(service::getSessionId);
        }

        @Override
        public boolean isPushEnabled() {
            return Boolean.parseBoolean(read(service::getChannel));
        }

        @Override
        public String getPackageName2() {
            return read(service::getKey);
        }

        @Override
        public void report(String event, String section, Map<String, ? extends Object> data) {
            try {
                service.storeParams(event, section, data);
            } catch (RemoteException e) {
                ListenerRegistry2.dispatchError("ConfigRegistry", String.valueOf(e));
            }
        }

        @Override
        public TrustMeta getTrustMeta() {
            try {
                return service.getTrustMeta();
            } catch (RemoteException e) {
                return null;
            }
        }
    }
}
