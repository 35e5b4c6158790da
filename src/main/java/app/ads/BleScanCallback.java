/*
 * Remote callback for a Bluetooth LE scan, with one call for each found device and one call when
 * the scan stops.
 */
package app.ads;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.fitness.data.BleDevice;

public interface BleScanCallback extends IInterface {
    void onDeviceFound(BleDevice device) throws RemoteException;

    void onScanStopped() throws RemoteException;
}
