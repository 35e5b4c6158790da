/*
 * ServiceConnection whose callbacks only check their arguments for null, for bindings whose binder
 * is never used. AidlConnector shares one instance across all its route calls by intent.
 */
package app.ads;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/*
 * Connection used only to bind services; the callbacks ignore the binder.
 */
public final class NoopConnection implements ServiceConnection {

    NoopConnection() {
    }

    @Override
    public void onServiceConnected(@NotNull ComponentName name, @NotNull IBinder service) {
        Intrinsics.checkNotNull(name, "name");
        Intrinsics.checkNotNull(service, "service");
    }

    @Override
    public void onServiceDisconnected(@NotNull ComponentName name) {
        Intrinsics.checkNotNull(name, "name");
    }

}
