package app.ads;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Base of the keep-alive services: a started one is restarted by the system after it is killed,
 * and a bound one hands its peer a binder so the binding (and with it the process) holds.
 */
public class Component extends Service {

    private final Binder binder = new Binder();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
