/*
 * Runs a long-lived service that sets up the push configuration registry and exposes it to bound
 * clients through one IPushService stub. onCreate initializes ConfigRegistry with the application
 * context, registers its receiver and schedules a repeating alarm. On Android 8.0 and later it
 * also creates a notification channel and enters the foreground. The stub methods forward their
 * arguments to the ConfigRegistry singleton, which is the only state they share, and
 * registerCallback also dispatches a page event first.
 */
package app.components;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.nip.opa.response.PushEvent;

import app.ads.AlarmScheduler4;
import app.ads.ConfigRegistry;
import app.ads.IConsentService;
import app.ads.IPushService;
import app.ads.ListenerRegistry2;
import app.ads.NotificationHelper;
import app.ads.RemoteCallback;
import app.ads.StringDecryptor;

import java.util.List;

/**
 * Bound service that forwards binder calls to the config registry.
 */
public class PushService extends Service {
    private static final String TAG = "";

    /**
     * onBind returns this one stub for every intent, so all clients act on the same ConfigRegistry
     * singleton.
     */
    private final IPushService.PushServiceStub stub = new IPushService.PushServiceStub() {

        @Override
        public void registerListener(IConsentService pcsRemote) throws RemoteException {
            ConfigRegistry.getInstance().setRemote(pcsRemote);
        }

        @Override
        public void connect() throws RemoteException {
            ConfigRegistry.getInstance().initLibraries(getApplicationContext());
        }

        @Override
        public void disconnect() throws RemoteException {
            ConfigRegistry.getInstance().refresh();
        }

        @Override
        public void clearSubscriptions() throws RemoteException {
            // Has the same effect as resetPush: both call clearState.
            ConfigRegistry.getInstance().clearState();
        }

        @Override
        public void startPush() throws RemoteException {

        }

        @Override
        public List<PushEvent> getPushEvents() throws RemoteException {
            return ConfigRegistry.getInstance().getEvents();
        }

        @Override
        public void registerCallback(String host, String ver, RemoteCallback callback) throws RemoteException {
            // A page event, tagged with TAG and a decrypted prefix followed by host, is dispatched
            // before the callback is subscribed under host and ver.
            ListenerRegistry2.dispatchPage(TAG, StringDecryptor.decryptString("") + host);
            ConfigRegistry.getInstance().subscribe(host, ver, callback);
        }

        @Override
        public void subscribe(String ver) throws RemoteException {
            // Forwards ver to ConfigRegistry.unregister, not to a subscribe call.
            ConfigRegistry.getInstance().unregister(ver);
        }

        @Override
        public void unsubscribe(String alias) throws RemoteException {
            // Forwards alias to setAlias; deleteAlias below likewise forwards to setTag.
            ConfigRegistry.getInstance().setAlias(alias);
        }

        @Override
        public void deleteAlias(String ver) throws RemoteException {
            ConfigRegistry.getInstance().setTag(ver);
        }

        @Override
        public void registerToken(String token, String ver) throws RemoteException {
            ConfigRegistry.getInstance().bindAccount(token, ver);
        }

        @Override
        public void resetPush() throws RemoteException {
            ConfigRegistry.getInstance().clearState();
        }

        @Override
        public void acknowledgeEvent(String event) throws RemoteException {
            ConfigRegistry.getInstance().logEvent(event);
        }

    };

    @Override
    public void onCreate() {
        super.onCreate();

        // onCreate runs before onBind, so the registry is initialized before any binder call can
        // reach the stub.
        ConfigRegistry.getInstance().init(getApplicationContext());
        ConfigRegistry.getInstance().registerReceiver2();
        AlarmScheduler4.scheduleRepeating(this, TAG);

        // On API 26 and later, the channel is created before startForeground, because a foreground
        // notification there needs an existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.createChannel(this);
            NotificationHelper.startForeground(this);
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return stub;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it and call
        // onStartCommand again, possibly with a null intent; this method ignores the intent.
        return START_STICKY;
    }
}
