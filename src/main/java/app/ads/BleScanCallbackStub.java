/*
 * Receiving side of the scan callback. zza maps an incoming transaction code onto the abstract
 * callback methods, which a subclass implements.
 */
package app.ads;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.internal.fitness.zza;
import com.google.android.gms.internal.fitness.zzd;

public abstract class BleScanCallbackStub extends zza implements BleScanCallback {

    public BleScanCallbackStub() {
        super("com.google.android.gms.fitness.request.IBleScanCallback");
    }

    @Override
    public final boolean zza(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(code) {
            case 1: {
                this.onDeviceFound(zzd.zza(data, BleDevice.CREATOR));
                break;
            }
            case 2: {
                this.onScanStopped();
                break;
            }
            default: {
                return false;
            }
        }

        return true;
    }
}
