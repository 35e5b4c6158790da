package app.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.nip.opa.response.PushEvent;

import java.util.List;

/**
 * The push host service's binder interface: PushManager binds the service and drives the push
 * registry through it. The service runs in the app's own process, so a bound binder is always the
 * service's own stub.
 */
public interface IPushService extends IInterface {
    void registerListener(IConsentService listener) throws RemoteException;

    void connect() throws RemoteException;

    void disconnect() throws RemoteException;

    void clearSubscriptions() throws RemoteException;

    void startPush() throws RemoteException;

    List<PushEvent> getPushEvents() throws RemoteException;

    void registerCallback(String host, String ver, RemoteCallback callback) throws RemoteException;

    void subscribe(String ver) throws RemoteException;

    void unsubscribe(String alias) throws RemoteException;

    void deleteAlias(String ver) throws RemoteException;

    void registerToken(String token, String ver) throws RemoteException;

    void resetPush() throws RemoteException;

    void acknowledgeEvent(String event) throws RemoteException;

    abstract class PushServiceStub extends Binder implements IPushService {
        private static final String DESCRIPTOR = "app.ads.IPushService";

        public PushServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPushService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPushService ? (IPushService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
