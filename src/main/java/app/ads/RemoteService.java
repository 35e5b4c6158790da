/*
 * Binder interface for registering and unregistering a Listener2 callback and for sending a list
 * of names across processes. Stub is the receiving side: it attaches itself under a descriptor,
 * and onTransact reads each numbered call's arguments from the incoming Parcel and calls the
 * matching method. asInterface returns the local object when the binder lives in the same process
 * and otherwise wraps the binder in Proxy2. Proxy2 writes the interface token and arguments,
 * transacts, and rethrows any exception the other side reported.
 */
package app.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface RemoteService extends IInterface {
    void registerCallback(Listener2 callback) throws RemoteException;
    void unregisterCallback(Listener2 callback) throws RemoteException;
    void setNames(List<String> names) throws RemoteException;

    abstract class Stub extends Binder implements RemoteService {
        /**
         * The token the proxy writes is checked against this descriptor by enforceInterface, and a
         * mismatch rejects the call.
         */
        private static final String DESCRIPTOR = Decryptor.decryptString("");
        /**
         * These codes are the wire contract between Proxy2 and onTransact, so both sides must use
         * the same value for each call.
         */
        static final int TRANSACTION_registerCallback = 1;
        static final int TRANSACTION_unregisterCallback = 2;
        static final int TRANSACTION_setNames = 3;

        public Stub() {
            // Attaches this object as the local implementation, so queryLocalInterface can return
            // it without a Parcel round trip.
            this.attachInterface(this, Decryptor.decryptString(""));
        }

        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A binder in the same process yields the object itself and calls go direct; a remote
            // binder is wrapped in a proxy.
            IInterface object = binder.queryLocalInterface(DESCRIPTOR);
            return object != null && object instanceof RemoteService ?
                    (RemoteService) object : new RemoteService.Stub.Proxy2(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel from, Parcel to, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION lets a caller ask which interface the binder implements,
                // and the reply carries the descriptor.
                case INTERFACE_TRANSACTION:
                    to.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_registerCallback:
                    from.enforceInterface(DESCRIPTOR);
                    // The callback arrives as a raw binder and is turned back into a Listener2
                    // through its own stub's asInterface.
                    this.registerCallback(Listener2.ListenerStub.asInterface(from.readStrongBinder()));
                    // The status is written before any reply data so that the proxy's
                    // readException finds it first.
                    to.writeNoException();
                    return true;
                case TRANSACTION_unregisterCallback:
                    from.enforceInterface(DESCRIPTOR);
                    this.unregisterCallback(Listener2.ListenerStub.asInterface(from.readStrongBinder()));
                    to.writeNoException();
                    return true;
                case TRANSACTION_setNames:
                    from.enforceInterface(DESCRIPTOR);
                    this.setNames(from.createStringArrayList());
                    to.writeNoException();
                    return true;
                default:
                    // Unknown codes fall back to Binder's default handling.
                    return super.onTransact(code, from, to, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
        static class Proxy2 implements RemoteService {

            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerCallback(Listener2 callback) throws RemoteException {
                Parcel from = Parcel.obtain();
                Parcel to = Parcel.obtain();
                try {
                    from.writeInterfaceToken(Decryptor.decryptString(""));
                    // A null callback is sent as a null binder.
                    from.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Flags 0 make this a blocking call that waits for the reply.
                    remote.transact(TRANSACTION_registerCallback, from, to, 0);
                    // readException rethrows an exception recorded by the other side, so remote
                    // failures surface to this caller.
                    to.readException();
                }
                finally {
                    // Both parcels are recycled in finally, so they go back to the pool even when
                    // transact throws.
                    to.recycle();
                    from.recycle();
                }
            }

            @Override
            public void unregisterCallback(Listener2 callback) throws RemoteException {
                Parcel from = Parcel.obtain();
                Parcel to = Parcel.obtain();
                try {
                    from.writeInterfaceToken(Decryptor.decryptString(""));
                    from.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(TRANSACTION_unregisterCallback, from, to, 0);
                    to.readException();
                }
                finally {
                    to.recycle();
                    from.recycle();
                }
            }

            @Override
            public void setNames(List<String> names) throws RemoteException {
                Parcel from = Parcel.obtain();
                Parcel to = Parcel.obtain();
                try {
                    from.writeInterfaceToken(Decryptor.decryptString(""));
                    // Written as a string list so that createStringArrayList in onTransact reads
                    // the same layout.
                    from.writeStringList(names);
                    remote.transact(TRANSACTION_setNames, from, to, 0);
                    to.readException();
                }
                finally {
                    to.recycle();
                    from.recycle();
                }
            }
        }
    }
}
