/*
 * Base Service that funnels each way of reaching it into handleIntent: start commands call it
 * directly, and the binder returned from onBind forwards each sendIntent to it. Subclasses
 * override handleIntent to do the work and startMode to choose what onStartCommand returns; the
 * default handleIntent only logs.
 */
package app.ads;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseService extends Service {

    /**
     * Taken from the runtime class, so it names the concrete subclass.
     */
    private final String className = getClass().getName();
    private ServiceCaller.ServiceStub binder;

    @NotNull
    protected final String getClassName() {
        return className;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        MainRunner.logger.debug(StringDecryptor.decryptString("") + className);
    }

    @Nullable
    @Override
    public IBinder onBind(@NotNull Intent intent) {
        Intrinsics.checkNotNull(intent, "intent");
        MainRunner.logger.debug(StringDecryptor.decryptString("") + className);
        // Every bind gets the same stub instance.
        return getBinder();
    }


    @Override
    public int onStartCommand(@NotNull Intent intent, int flags, int startId) {
        MainRunner.logger.debug(className + StringDecryptor.decryptString("") + intent);
        super.onStartCommand(intent, flags, startId);
        // The intent is handled first, then startMode picks the return value from it.
        handleIntent(intent);
        return startMode(intent);
    }

    @Override
    public void onStart(@NotNull Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MainRunner.logger.debug(StringDecryptor.decryptString("") + className);
    }


    public void handleIntent(@NotNull Intent intent) {
        MainRunner.logger.debug(className + StringDecryptor.decryptString("") + intent);
    }

    @NotNull
    protected final ServiceCaller.ServiceStub getBinder() {
        if (binder == null) {
            binder = new ServiceCaller.ServiceStub() {
                @Override
                public void sendIntent(Intent intent) throws RemoteException {
                    Intrinsics.checkNotNull(intent, "intent");
                    BaseService.this.handleIntent(intent);
                }
            };
        }
        ServiceCaller.ServiceStub serviceStub = binder;
        if (serviceStub == null) {
            Intrinsics.throwNpe();
        }
        return serviceStub;
    }

    public int startMode(@NotNull Intent intent) {
        // 0 is Service.START_STICKY_COMPATIBILITY; subclasses override to pick another mode.
        return 0;
    }

}
