/*
 * Fetches an app instance id from the measurement service held by a ServiceClient and hands it to
 * a waiting thread through a shared AtomicReference. Under that reference's lock it stores the
 * service reply and copies a non-null id into the host's instance id store and settings. The
 * finally block notifies the monitor on success, on a missing service and on a remote failure, so
 * the waiter is woken in every case.
 */
package app.ads;

import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzm;

import java.util.concurrent.atomic.AtomicReference;

final class AppInstanceIdRunnable implements Runnable {
    private final ServiceClient host;
    private final AtomicReference result;
    private final zzm appMetadata;

    AppInstanceIdRunnable(ServiceClient host, AtomicReference result, zzm appMetadata) {
        this.host = host;
        this.result = result;
        this.appMetadata = appMetadata;
    }

    @Override
    public final void run() {
        // Holding the result's monitor is required to pair with the caller's wait on it, and
        // because notify throws IllegalMonitorStateException unless this thread owns that monitor.
        synchronized (this.result) {
            try {
                MeasurementService client = this.host.service;
                // With no bound service the result keeps whatever it held before; the early return
                // still runs the finally block and its notify.
                if (client == null) {
                    this.host.getLogger().error().log("Failed to get app instance id");
                    return;
                }
                this.result.set(client.getAppInstanceId(this.appMetadata));
                String appInstanceId = (String) this.result.get();
                // A null reply is still stored in result, but nothing is copied into the store or
                // settings.
                if (appInstanceId != null) {
                    this.host.getInstanceIdStore().setAppInstanceId(appInstanceId);
                    this.host.getSettings().appInstanceId.set(appInstanceId);
                }
                this.host.markServiceUsed();
            } catch (RemoteException e) {
                this.host.getLogger().error().log("Failed to get app instance id", e);
            } finally {
                this.result.notify();
            }
        }
    }
}
