/*
 * Delivers intents to services inside the app over an AIDL binder, binding on demand and holding
 * intents back until the binding is up. route by class goes to bindService, which either finds a
 * live binder in the connections map or creates a Connection, stores it under the service's
 * ComponentName and binds with it. route by intent only binds through the shared NoopConnection
 * and sends nothing. When the system calls back, Connection stores the binder and connect drains
 * the queue through sendIntent; a disconnect or dead binding clears the binder, so the next
 * bindService binds again.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Binds to the target services and delivers intents through their AIDL binder,
 * queueing intents until the connection is established.
 */
@TargetApi(Build.VERSION_CODES.O)
public final class AidlConnector extends AbstractLauncher {

    /**
     * Log tag for every message here; set in the static block.
     */
    private static String tag;

    public static final Accessor accessor;

    /**
     * One Connection per target service, keyed by ComponentName; a concurrent map so puts and
     * lookups from route calls and binder callbacks need no extra locking.
     */
    private final ConcurrentHashMap<ComponentName, Connection>
            connections = new ConcurrentHashMap<ComponentName, Connection>();

    /**
     * Shared by every route(Context, Intent) call; its callbacks ignore the binder, so those
     * bindings never carry intents.
     */
    private final NoopConnection plainConnection = new NoopConnection();

    /**
     * Per-service binding state: the AIDL proxy while connected and a queue of intents waiting for
     * it. It is also the ServiceConnection given to bindService, so its callbacks update this
     * state and notify the outer connector.
     */
    public final class Connection implements ServiceConnection {

        /**
         * Null until onServiceConnected and again after a disconnect or dead binding; bindService
         * takes non-null to mean the service can be called directly.
         */
        @Nullable
        private ServiceCaller binder;
        @NotNull
        private final ConcurrentLinkedQueue<Intent>
                queue;

        public Connection() {
            queue = new ConcurrentLinkedQueue<Intent>();
        }

        @Nullable
        public final ServiceCaller getBinder() {
            return binder;
        }

        public final void setBinder(@Nullable ServiceCaller serviceCaller) {
            binder = serviceCaller;
        }

        @NotNull
        public final ConcurrentLinkedQueue<Intent>
        getQueue() {
            return queue;
        }

        @Override
        public void onServiceConnected(@NotNull ComponentName componentName,
                                       @NotNull IBinder iBinder) {
            Intrinsics.checkNotNull(componentName, "componentName");
            Intrinsics.checkNotNull(iBinder, "iBinder");
            // Wraps the raw IBinder in the ServiceCaller proxy before connect runs, because
            // connect reads this field to send the queued intents.
            binder = ServiceCaller.ServiceStub.asInterface(iBinder);
            onConnected(AidlConnector.this, componentName, this);
        }

        @Override
        public void onServiceDisconnected(@NotNull ComponentName componentName) {
            Intrinsics.checkNotNull(componentName, "componentName");
            // Clearing here makes the next bindService call bind again instead of using a stale
            // proxy.
            binder = (ServiceCaller) null;
            onDisconnected(AidlConnector.this, componentName);
        }

        @Override
        public void onBindingDied(@NotNull ComponentName componentName) {
            Intrinsics.checkNotNull(componentName, "componentName");
            // A dead binding is handled like a disconnect, so it is also bound again on the next
            // route.
            binder = (ServiceCaller) null;
            onDisconnected(AidlConnector.this, componentName);
        }

        /**
         * Holds intents that arrive before the binder; connect drains them in FIFO order.
         */
        public final void enqueue(@NotNull Intent intent) {
            Intrinsics.checkNotNull(intent, "intent");
            queue.add(intent);
        }

    }

    public static final class Accessor {
        private Accessor() {
        }

        public Accessor(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void route(@NotNull Context context, @NotNull Class<? extends AppActivity> activityClass) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(activityClass, "activityClass");
        // Passes no intent, so bindService only makes sure the service is bound.
        bindService(context, activityClass, null);
    }

    @Override
    public void route(@NotNull Context context, @NotNull Intent intent) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(intent, "intent");
        // Binds with the caller's intent and BIND_AUTO_CREATE through the no-op connection; no
        // connector state is touched and the intent is not sent over a binder.
        context.bindService(intent, plainConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Keyed by the application context and class, so calls for the same service class share one
     * Connection whatever context is passed. Example: the first call finds no Connection, creates
     * and stores one, builds an intent naming the component and binds; a later call after
     * onServiceConnected finds the binder and returns without binding.
     */
    private final void bindService(Context context, Class<? extends AppActivity> klass
            , Intent intent) {
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        ComponentName component = new ComponentName(applicationContext, klass);
        Connection connection = getConnection(component);
        ServiceCaller binder = connection != null ? connection.getBinder() : null;
        if (binder != null) {
            MainRunner.logger.debug(tag, StringDecryptor.decryptString(""));
            if (intent != null) {
                try {
                    // Reads the binder again because a disconnect callback may have cleared it
                    // since the check above; the null check turns that into a
                    // NullPointerException.
                    ServiceCaller serviceCaller = connection.getBinder();
                    if (serviceCaller == null) {
                        Intrinsics.throwNpe();
                    }
                    serviceCaller.sendIntent(intent);
                } catch (RemoteException e) {
                    // A failed remote call is printed and the intent dropped, not queued for
                    // retry.
                    e.printStackTrace();
                }
            }
            return;
        }
        MainRunner.logger.debug(tag, StringDecryptor.decryptString(""));
        // Created once per component; a Connection left after a disconnect is reused and bound
        // again.
        if (connection == null) {
            connection = new Connection();
            putConnection(component, connection);
        }
        // With no intent, a bare intent naming the component is built just for binding; a given
        // intent is queued and also used as the bind intent.
        if (intent == null) {
            intent = new Intent();
            intent.setComponent(component);
        } else {
            connection.enqueue(intent);
        }
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not running.
        applicationContext.bindService(intent, (ServiceConnection) connection, 1);
    }

    /**
     * Runs from onServiceConnected: stores the connection again under the connected name, then
     * polls until the queue is empty.
     */
    private final void connect(ComponentName componentName, Connection connection) {
        MainRunner.logger.debug(tag, StringDecryptor.decryptString(""));
        putConnection(componentName, connection);

        // Read once before the loop; if it is null every queued intent is still polled and so
        // discarded.
        ServiceCaller serviceCaller = connection.getBinder();

        while (true) {
            Intent poll = connection.getQueue().poll();
            if (poll == null) {
                MainRunner.logger.debug(tag, StringDecryptor.decryptString(""));
                return;
            }
            if (serviceCaller != null) {
                try {
                    serviceCaller.sendIntent(poll);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    // A failing intent is logged and skipped, and the loop goes on with the rest.
                    MainRunner.logger.warn(tag, StringDecryptor.decryptString("") + poll);
                }
            }
        }
    }

    private final void detach(ComponentName componentName) {
        MainRunner.logger.debug(tag, StringDecryptor.decryptString(""));
        clearBinder(componentName);
    }

    /**
     * A null name is logged and not stored, since ConcurrentHashMap rejects null keys.
     */
    private final void putConnection(ComponentName componentName, Connection connection) {
        if (componentName == null) {
            MainRunner.logger.warn(tag, StringDecryptor.decryptString(""));
        } else {
            connections.put(componentName, connection);
        }
    }

    /**
     * Leaves the Connection and its queue in the map; only the binder goes.
     */
    private final void clearBinder(ComponentName componentName) {
        Connection connection = getConnection(componentName);
        if (connection != null) {
            connection.setBinder(null);
        }
    }

    private final Connection getConnection(ComponentName componentName) {
        if (componentName == null) {
            return null;
        }
        return connections.get(componentName);
    }

    /**
     * Static bridges let Connection reach the outer instance's private detach and connect.
     */
    public static final void onDisconnected(AidlConnector receiver, ComponentName componentName) {
        receiver.detach(componentName);
    }

    public static final void onConnected(AidlConnector receiver, ComponentName componentName,
                                         Connection connection) {
        receiver.connect(componentName, connection);
    }

    static {
        // tag is assigned twice; only the second value remains.
        tag = StringDecryptor.decryptString("");
        accessor = new Accessor(null);
        tag = StringDecryptor.decryptString("");
    }

}
