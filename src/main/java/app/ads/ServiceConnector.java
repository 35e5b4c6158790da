/*
 * Delivers intents to services inside the app by binding them and then broadcasting each intent,
 * wrapped in an extra, to an action that AppActivity's receiver listens for. launch with a class
 * only binds; launch with an intent checks that the intent names that class, then sendIntent
 * broadcasts at once if the Connection is bound, or queues the intent and binds. Connection's
 * callbacks store or clear the raw IBinder, which serves only as an is-bound flag, and on connect
 * every queued intent is broadcast. Connections are kept per ComponentName and reused after a
 * disconnect.
 */
package app.ads;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import kotlin.jvm.internal.DefaultConstructorMarker;

@TargetApi(Build.VERSION_CODES.O)
public final class ServiceConnector implements ActivityLauncher {

    private static String tag;

    /**
     * One Connection per service component; a concurrent map so launch calls and binder callbacks
     * can read and write it without locking.
     */
    private final ConcurrentHashMap<ComponentName, Connection>
            connections = new ConcurrentHashMap<ComponentName, Connection>();

    public static final Accessor accessor;

    public static final class Accessor {
        private Accessor() {
        }

        public Accessor(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void launch(@NotNull Context context, @NotNull Class<? extends AppActivity> serviceClass) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(serviceClass, "serviceClass");
        // No intent: only makes sure the service is bound.
        bindService(context, serviceClass, null);
    }

    @Override
    public void launch(@NotNull Context context, @NotNull Class<? extends AppActivity> serviceClass,
                       @NotNull Intent intent) {
        Intrinsics.checkNotNull(context, "context");
        Intrinsics.checkNotNull(serviceClass, "serviceClass");
        Intrinsics.checkNotNull(intent, "intent");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        ComponentName component = intent.getComponent();
        // The intent must be explicit and aimed at serviceClass, since its component is the
        // Connection key; otherwise it is logged and dropped. Example: serviceClass Foo with an
        // intent aimed at Bar fails the name comparison and nothing is sent.
        if (component == null ||
                !Intrinsics.areEqual(serviceClass.getName(), component.getClassName())) {
            MainRunner.logger.warn(tag, StringDecryptor.decryptString("") + component + StringDecryptor
                    .decryptString("") + serviceClass);
            return;
        }
        sendIntent(applicationContext, serviceClass, intent);
    }

    /**
     * Binds when no Connection exists or it is not bound, reusing an unbound one. When already
     * bound, a non-null intent is broadcast right away and a null one needs nothing.
     */
    private final void bindService(Context context, Class<? extends AppActivity> serviceClass,
                                   Intent intent) {
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        ComponentName component = new ComponentName(applicationContext, serviceClass);
        Connection connection = getConnection(component);
        if (connection == null || !connection.isBound()) {
            MainRunner.logger.debug(tag, StringDecryptor.decryptString(""));
            if (connection == null) {
                connection = new Connection(applicationContext);
                putConnection(component, connection);
            }
            if (intent == null) {
                intent = new Intent();
                intent.setComponent(component);
            } else {
                // Queued so connect broadcasts it once the binding is up; it is also the bind
                // intent, which is why launch insists it names the component.
                connection.enqueue(intent);
            }
            // Flag 1 is Context.BIND_AUTO_CREATE.
            applicationContext.bindService(intent, (ServiceConnection) connection, 1);
            return;
        }
        MainRunner.logger.debug(tag, StringDecryptor.decryptString("") + intent);
        if (intent == null) {
            return;
        }
        broadcastIntent(applicationContext, component, intent);
    }

    /**
     * Runs from onServiceConnected: stores the connection again and broadcasts every queued intent
     * in FIFO order with the Connection's application context.
     */
    private final void connect(ComponentName componentName, Connection connection) {
        MainRunner.logger.debug(tag, StringDecryptor.decryptString(""));
        putConnection(componentName, connection);

        while (true) {
            Intent poll = connection.getQueue().poll();
            if (poll == null) {
                MainRunner.logger.debug(tag, StringDecryptor.decryptString(""));

                return;
            }
            broadcastIntent(connection.getContext(), componentName, poll);
        }
    }

    private final void detach(ComponentName componentName) {
        MainRunner.logger.debug(tag, StringDecryptor.decryptString(""));
        clearBinder(componentName);
    }

    /**
     * Wraps the original intent as a Parcelable extra of a new broadcast whose action is made of
     * the package name, a decoded piece and the target class name; AppActivity.onCreate builds its
     * filter action the same way, so both must change together. setPackage keeps the broadcast
     * inside this app's package.
     */
    private final void broadcastIntent(Context context, ComponentName componentName,
                                       Intent intent) {
        MainRunner.logger.debug(tag, StringDecryptor.decryptString(""));
        Intent intent1 = new Intent(PackageInfo2.instance.getPackageName(context) + StringDecryptor
                .decryptString("") + componentName.getClassName());
        intent1.setPackage(context.getPackageName());
        intent1.putExtra(StringDecryptor.decryptString(""), (Parcelable) intent);
        context.sendBroadcast(intent1);
    }

    /**
     * Looks the Connection up by the intent's component, which launch has already checked.
     */
    private final void sendIntent(Context context, Class<? extends AppActivity> serviceClass,
                                  Intent intent) {
        MainRunner.logger.debug(tag, StringDecryptor.decryptString(""));
        ComponentName component = intent.getComponent();
        Connection connection = getConnection(component);
        if (connection != null && connection.isBound()) {
            if (component == null) {
                // launch has already rejected a null component; this throws NullPointerException
                // if that check is bypassed.
                Intrinsics.throwNpe();
            }
            broadcastIntent(context, component, intent);
            return;
        }
        MainRunner.logger.debug(tag, StringDecryptor.decryptString(""));
        // Not bound yet: bindService queues the intent and binds.
        bindService(context, serviceClass, intent);
    }

    private final void putConnection(ComponentName componentName, Connection connection) {
        if (componentName == null) {
            MainRunner.logger.warn(tag, StringDecryptor.decryptString(""));
        } else {
            connections.put(componentName, connection);
        }
    }

    /**
     * Leaves the Connection and its queue in the map so the next call binds it again.
     */
    private final void clearBinder(ComponentName componentName) {
        Connection connection = getConnection(componentName);
        if (connection != null) {
            connection.setBinder(null);
        }
    }

    /**
     * A null name returns null, since ConcurrentHashMap rejects null keys.
     */
    private final Connection getConnection(ComponentName componentName) {
        if (componentName == null) {
            return null;
        }
        return connections.get(componentName);
    }

    /**
     * Binding state per service: the bound IBinder, the application context used for broadcasts,
     * and intents waiting for the binding. It is also the ServiceConnection given to bindService.
     */
    public final class Connection implements ServiceConnection {

        /**
         * Never called through; only whether it is null is read, by isBound.
         */
        private IBinder binder;

        @NotNull
        private final Context context;

        @NotNull
        private final ConcurrentLinkedQueue<Intent>
                queue;

        public Connection(@NotNull Context context) {
            Intrinsics.checkNotNull(context, "context");
            this.context = context;
            this.queue = new ConcurrentLinkedQueue<Intent>();
        }

        @NotNull
        public final Context getContext() {
            return context;
        }

        public final void setBinder(@Nullable IBinder binder) {
            this.binder = binder;
        }

        @NotNull
        public final ConcurrentLinkedQueue<Intent>
        getQueue() {
            return queue;
        }

        public final boolean isBound() {
            return binder != null;
        }

        @Override
        public void onServiceConnected(@NotNull ComponentName componentName,
                                       @NotNull IBinder iBinder) {
            Intrinsics.checkNotNull(componentName, "componentName");
            Intrinsics.checkNotNull(iBinder, "iBinder");
            // Set before connect so isBound is already true while the queue drains and for later
            // sends.
            binder = iBinder;
            onConnected(ServiceConnector.this, componentName, this);
        }

        @Override
        public void onServiceDisconnected(@NotNull ComponentName componentName) {
            Intrinsics.checkNotNull(componentName, "componentName");
            // Clearing makes isBound false, so the next send binds again.
            binder = (IBinder) null;
            onDisconnected(ServiceConnector.this, componentName);
        }

        @Override
        public void onBindingDied(@NotNull ComponentName componentName) {
            Intrinsics.checkNotNull(componentName, "componentName");
            // A dead binding is treated like a disconnect.
            binder = (IBinder) null;
            onDisconnected(ServiceConnector.this, componentName);
        }

        public final void enqueue(@NotNull Intent intent) {
            Intrinsics.checkNotNull(intent, "intent");
            queue.add(intent);
        }

    }

    /**
     * Static bridges let Connection call the outer instance's private methods.
     */
    public static final void onConnected(ServiceConnector receiver, ComponentName componentName,
                                         Connection connection) {
        receiver.connect(componentName, connection);
    }

    public static final void onDisconnected(ServiceConnector receiver, ComponentName componentName) {
        receiver.detach(componentName);
    }

    static {
        // tag is assigned twice; only the second value remains.
        tag = StringDecryptor.decryptString("");
        accessor = new Accessor(null);
        tag = StringDecryptor.decryptString("");
    }

}
