package app.components;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.ads.FloatingWindow;
import app.ads.Logger2;
import app.ads.FloatingItem;
import app.ads.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * A bound service that starts and stops the step listeners supplied by its source.
 */
public final class StepTrackerService extends Service {


    public static final class ServiceLauncher {

        /**
         * Creates a new Intent for this service.
         *
         * @param context The Context used to build the intent.
         * @return An intent targeting StepTrackerService
         */
        public final Intent intentFor(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decryptString(""));
            return new Intent(context, StepTrackerService.class);
        }

        public ServiceLauncher(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private ServiceLauncher() {
        }
    }
    /**
     * Binder handed to clients so they can reach this service directly.
     */
    public final class LocalBinder extends Binder {

        public final StepTrackerService getService() {
            return StepTrackerService.this;
        }
    }
    private FloatingWindow source;
    private boolean started;
    private List<? extends FloatingItem<?>> listeners = new ArrayList<>();
    private final Binder binder = new LocalBinder();

    public static final ServiceLauncher launcher = new ServiceLauncher(null);

    @Override
    public void onCreate() {
        Logger2.error(StringDecoder.decryptString(""), StringDecoder.decryptString(""));
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger2.error(StringDecoder.decryptString(""), StringDecoder.decryptString(""));
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decryptString(""));
        return binder;
    }

    public final void attachSource(FloatingWindow floatingWindow) {

        source = floatingWindow;
        List items;
        if (source != null) {
            items = source.getItems();
        } else {
            items = null;
        }
        if (items == null) {
            Intrinsics.throwNpe();
        }

        listeners = items;

        FloatingWindow current = source;
        if (current != null) {
            current.show();
        }

    }

    public final void startListeners() {
        if (!this.started) {
            for (FloatingItem<?> listener : this.listeners) {
                listener.start();
            }

            this.started = true;
        }

    }

    public final void stopListeners() {
        if (this.started) {
            for (FloatingItem<?> listener : this.listeners) {
                listener.stop();
            }

            this.started = false;
        }

    }

    @Override
    public void onDestroy() {
        Logger2.error(StringDecoder.decryptString(""), StringDecoder.decryptString(""));
        stopListeners();
        FloatingWindow current = source;
        if (current != null) {
            current.hide();
        }
    }

    public StepTrackerService() {
    }
}
