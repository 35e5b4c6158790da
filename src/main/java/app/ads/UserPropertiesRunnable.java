/*
 * Loads user properties from the measurement service of a ServiceClient and publishes them to a
 * waiting thread through a shared AtomicReference. Under the reference's lock it picks the
 * per-package or app-metadata query, stores the returned list and marks the service used. Without
 * a service, or on a RemoteException, it logs and stores an empty list instead. The finally block
 * notifies the monitor on every path, so a waiter is woken whether or not the call succeeded.
 */
package app.ads;

import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzm;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

final class UserPropertiesRunnable implements Runnable {
    private final ServiceClient host;
    private final AtomicReference result;
    private final String packageName;
    private final String name;
    private final String origin;
    private final boolean includeInternal;
    private final zzm appMetadata;

    UserPropertiesRunnable(ServiceClient host, AtomicReference result, String packageName, String name, String origin, boolean includeInternal, zzm appMetadata) {
        this.host = host;
        this.result = result;
        this.packageName = packageName;
        this.name = name;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.appMetadata = appMetadata;
    }

    @Override
    public final void run() {
        synchronized (this.result) {
            try {
                MeasurementService client = this.host.service;
                // The waiter receives an empty list rather than a stale value; the return still
                // passes through finally.
                if (client == null) {
                    this.host.getLogger().error().log("Failed to get user properties", ServiceLogger.wrapArg(this.packageName), this.name, this.origin);
                    this.result.set(Collections.emptyList());
                    return;
                }
                // TextUtils.isEmpty is true for null or an empty string, so either case uses the
                // query with appMetadata; any other package name goes to
                // getUserPropertiesForPackage, which does not take appMetadata.
                if (TextUtils.isEmpty(this.packageName)) {
                    this.result.set(client.getUserProperties(this.name, this.origin, this.includeInternal, this.appMetadata));
                } else {
                    this.result.set(client.getUserPropertiesForPackage(this.packageName, this.name, this.origin, this.includeInternal));
                }
                // Reached only when one of the two service calls returned without a
                // RemoteException.
                this.host.markServiceUsed();
            } catch (RemoteException e) {
                this.host.getLogger().error().log("Failed to get user properties", ServiceLogger.wrapArg(this.packageName), this.name, e);
                this.result.set(Collections.emptyList());
            } finally {
                this.result.notify();
            }
        }
    }
}
