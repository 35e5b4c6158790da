/*
 * Caller side of the scan callback. Each method fills a parcel taken from zza() and hands it to
 * zzb with a transaction code: 1 for a found device and 2 for scan stopped. These codes and the
 * descriptor string must match those that BleScanCallbackStub uses.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.internal.fitness.zzb;
import com.google.android.gms.internal.fitness.zzd;

public final class BleScanCallbackProxy extends zzb implements BleScanCallback {
    public BleScanCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.fitness.request.IBleScanCallback");
    }

    @Override
    public final void onDeviceFound(BleDevice bleDevice) throws RemoteException {
        Parcel parcel = zza();
        zzd.zza(parcel, bleDevice);
        zzb(1, parcel);
    }

    @Override
    public final void onScanStopped() throws RemoteException {
        zzb(2, zza());
    }
}
