/*
 * Defines a two-method Binder callback with an AIDL-style Stub and Proxy2. Stub receives
 * transactions 1 and 2 and maps them to notifyFirst and notifySecond. asInterface returns the
 * local object when it lives in the same process and wraps a remote binder in Proxy2 otherwise.
 * Proxy2 sends the interface token and a code, then reads back any exception the other side wrote.
 */
package app.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    void notifyFirst() throws RemoteException;

    void notifySecond() throws RemoteException;

    public static abstract class Stub extends Binder implements RemoteCallback {
        
        private static final String descriptor = StringCipher.decryptString("");
        
        public Stub() {
            // Registers this object under the descriptor so queryLocalInterface in asInterface
            // finds it in-process.
            attachInterface(this, descriptor);
        }

        public static RemoteCallback asInterface(IBinder binder) {
            if ((binder == null)) {
                return null;
            }
            IInterface iface = binder.queryLocalInterface(descriptor);
            // Same-process callers get the Stub itself and skip parceling entirely.
            if (((iface != null) && (iface instanceof RemoteCallback))) {
                return ((RemoteCallback) iface);
            }
            return new Proxy2(binder);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION asks which interface this is, and it is answered by writing
            // the descriptor to reply.
            if (code != Stub.INTERFACE_TRANSACTION) {
                switch (code) {
                    case 1:
                        // Rejects a parcel whose interface token differs from the descriptor, so
                        // calls meant for another interface fail here.
                        data.enforceInterface(descriptor);
                        
                        notifyFirst();
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface(descriptor);
                        
                        notifySecond();
                        reply.writeNoException();
                        return true;
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            reply.writeString(descriptor);
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static class Proxy2 implements RemoteCallback {

            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void notifyFirst() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);

                    // Codes 1 and 2 must match the cases in onTransact. Flags 0 makes this a
                    // blocking call that waits for the reply.
                    remote.transact(1, data, reply, 0);
                    // Rethrows on this side any exception the callee wrote into reply.
                    reply.readException();
                    
                } finally {
                    // Parcels come from a pool, so finally returns both even when transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void notifySecond() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);

                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
