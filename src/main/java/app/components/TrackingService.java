package app.components;

import android.content.Intent;
import android.os.IBinder;

import app.ads.AppHolder;
import app.ads.Component;
import app.ads.RemoteDriver;
import app.ads.StepCoreHandler;

/**
 * Bound by the keep-alive service; each heartbeat (execute) starts the step service again when it
 * is not running, and is the polling tick of the SDK environment's switch (PollingScheduler: the
 * goal notices, reminders and other timed notices, each tier at most once a minute).
 */
public final class TrackingService extends Component {

    /** The step service, named as the manifest registers it. */
    static final String STEP_SERVICE = "health.steptracker.pedometer.free.service.StepCoreService";

    private final RemoteDriver.DriverStub driver = new RemoteDriver.DriverStub() {
        @Override
        public void execute() {
            if (!StepCoreHandler.getInstance().isServiceRunning()) {
                try {
                    startService(new Intent().setClassName(TrackingService.this, STEP_SERVICE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            AppHolder.getSettings().getSwitch().reset();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return driver;
    }
}
