// Stand-in for Google Play services measurement's service interface (the remote analytics service the client calls).
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzm;

import java.util.List;

public interface MeasurementService {
    String getAppInstanceId(zzm appMetadata) throws RemoteException;

    List<?> getUserProperties(String name, String origin, boolean includeInternal, zzm appMetadata) throws RemoteException;

    List<?> getUserPropertiesForPackage(String packageName, String name, String origin, boolean includeInternal) throws RemoteException;
}
