package app.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.nip.opa.response.PushEvent;
import com.nip.p.TrustMeta;

import java.util.Map;

/**
 * The app side of the push registry: PushManager hands one to the push host service, which asks it
 * for the app's settings and passes each due push event back to be shown.
 */
public interface IConsentService extends IInterface {
    boolean dispatchPushEvent(PushEvent event, boolean online) throws RemoteException;

    String getToken() throws RemoteException;

    String getRegion() throws RemoteException;

    String getOrigin() throws RemoteException;

    String getHash() throws RemoteException;

    String getAppKey() throws RemoteException;

    String getEndpoint() throws RemoteException;

    String lookupValue(String key, String defaultValue) throws RemoteException;

    String getLocale() throws RemoteException;

    String getTimestamp() throws RemoteException;

    String getSessionId() throws RemoteException;

    String getChannel() throws RemoteException;

    String getKey() throws RemoteException;

    TrustMeta getTrustMeta() throws RemoteException;

    void storeParams(String account, String channelId, Map ext) throws RemoteException;

    abstract class Stub extends Binder implements IConsentService {
        private static final String DESCRIPTOR = "app.ads.IConsentService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IConsentService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IConsentService ? (IConsentService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
