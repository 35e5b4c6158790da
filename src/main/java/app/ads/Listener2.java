package app.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** The binder callback a RemoteService client registers; RemoteService only passes it on (it names no calls on it). */
public interface Listener2 extends IInterface {

    abstract class ListenerStub extends Binder implements Listener2 {
        private static final String DESCRIPTOR = "app.ads.Listener2";

        public ListenerStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static Listener2 asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof Listener2 ? (Listener2) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static final class Proxy implements Listener2 {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
