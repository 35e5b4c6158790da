package app.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The tracking service's binder interface: the keep-alive heartbeat calls execute() on it, across processes. */
public interface RemoteDriver extends IInterface {
    void execute() throws RemoteException;

    abstract class DriverStub extends Binder implements RemoteDriver {
        private static final String DESCRIPTOR = "app.ads.RemoteDriver";
        static final int TRANSACTION_execute = 1;

        public DriverStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RemoteDriver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface object = binder.queryLocalInterface(DESCRIPTOR);
            return object instanceof RemoteDriver ? (RemoteDriver) object : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_execute:
                    data.enforceInterface(DESCRIPTOR);
                    this.execute();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        static class Proxy implements RemoteDriver {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void execute() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_execute, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
