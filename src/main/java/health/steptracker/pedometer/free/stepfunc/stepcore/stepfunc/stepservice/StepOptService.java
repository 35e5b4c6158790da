/*
 * Keeps the shared StepCoreHandler running as a sticky service and registers itself as that
 * handler's step-change and event listener. It turns incoming broadcast actions into state changes
 * on the handler. Handler callbacks are posted onto callbackQueue and then passed to the listener
 * field, and state changes are forwarded only when they differ from lastState. The lastStepCount
 * and waitingForSync fields let steps counted between two actions be credited as active time. On
 * destroy the service detaches from the handler, drops queued callbacks, unregisters its receiver
 * and asks ServiceStarter to start it again.
 */
package health.steptracker.pedometer.free.stepfunc.stepcore.stepfunc.stepservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import app.ads.DateUtils2;
import app.ads.Decryptor;
import app.ads.HandlerRunner;
import app.ads.ReceiverService;
import app.ads.ServiceStarter;
import app.ads.StepChangeListener;
import app.ads.StepCounter;
import app.ads.StepCoreHandler;
import app.ads.StepEventListener;
import app.ads.TaskEnergyItem2;
import app.ads.WakeLockHelper;

public class StepOptService extends ReceiverService implements StepChangeListener, StepEventListener {
    private static final String TAG = "StepOptService";
    /**
     * Returned by onBind; LocalBinder declares no members, so a bound client gets only the bare
     * Binder.
     */
    private StepOptService.LocalBinder binder3 = new StepOptService.LocalBinder();
    /**
     * Starts at -1, so the first forwarded type2 that is not -1 always passes the change check in
     * forwardState.
     */
    private int lastState = -1;
    private StepEventListener listener;
    private BroadcastReceiver receiver2;

    /**
     * Set by the action that also switches the handler to state 3, and cleared by the action that
     * resumes it; while set, the resume action may credit active time.
     */
    private boolean waitingForSync = false;
    /**
     * Step total taken as a baseline; the resume branch credits time only for steps above it.
     */
    private int lastStepCount = 0;
    /**
     * Makes verifyAndRestart alternate: a call that refreshes sets this, and the next call only
     * clears it.
     */
    private boolean retryPending = false;
    /**
     * Queue that decouples forwarding to the listener from the StepCoreHandler callback that
     * triggered it.
     */
    private HandlerRunner callbackQueue = new HandlerRunner();

    public class LocalBinder extends Binder {
    }

    /**
     * Thin delegate to the shared handler; handleIntent calls it when both threshold extras are
     * present.
     */
    public void setThresholds(float first, float second) {
        StepCoreHandler.getInstance().setThresholds(first, second);
    }

    public void setCounters(int paces, int distance) {
        StepCoreHandler.getInstance().setCounters(paces, distance);
    }

    @Override
    public int startMode(Intent intent) {
        // START_STICKY asks Android to recreate the service after the system kills it.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, Decryptor.decryptString(""));
        registerActions();
        // The service attaches and installs both listeners before refreshStepCount, so callbacks
        // raised by that refresh already reach this service.
        StepCoreHandler.getInstance().attach(this);
        StepCoreHandler.getInstance().setEventListener((StepEventListener) this);
        StepCoreHandler.getInstance().setStepChangeListener((StepChangeListener) this);

        refreshStepCount();
        WakeLockHelper.acquireWakeLock(getApplicationContext(), TAG);
    }

    /**
     * The handler refreshes before the total is read, so lastStepCount starts from the refreshed
     * count rather than a stale one.
     */
    private void refreshStepCount() {
        StepCoreHandler.getInstance().refresh();
        lastStepCount = StepCounter.getInstance().getTotalSteps();
    }

    private void registerActions() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Decryptor.decryptString(""));
        filter.addAction(Decryptor.decryptString(""));
        filter.addAction(Decryptor.decryptString(""));
        filter.addAction(Decryptor.decryptString(""));
        filter.addAction(Decryptor.decryptString(""));
        filter.addAction(Decryptor.decryptString(""));
        filter.addAction(Decryptor.decryptString(""));
        filter.addAction(Decryptor.decryptString(""));
        receiver2 = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                final String action = intent.getAction();
                if (Decryptor.decryptString("").equals(action)) {

                    // Restarts the counter first, so the sensor type and total read below come
                    // from the restarted instance.
                    StepCounter.getInstance().start(getApplicationContext());

                    if (StepCounter.getInstance().getSensorType() ==
                            Sensor.TYPE_STEP_COUNTER) {
                        // Credits time only when the step total grew and the other action armed
                        // waitingForSync. Example: baseline 1000 and total 1040 give 40 × 500 =
                        // 20000 ms.
                        if (lastStepCount < StepCounter.getInstance().getTotalSteps() &&
                                waitingForSync) {
                            // Credit 500 ms of active time for every step counted since the last sync
                            long timeSpan =
                                    500 * (StepCounter.getInstance().getTotalSteps() - lastStepCount);
                            StepCounter.getInstance().addActiveTime(timeSpan);
                            // The baseline moves up to the credited total, so the same steps are
                            // never credited twice.
                            lastStepCount = StepCounter.getInstance().getTotalSteps();
                        }
                    }

                    // Cleared whether or not time was credited, so one arming action allows at
                    // most one credit.
                    waitingForSync = false;
                    StepCoreHandler.getInstance().resume();
                } else if (Decryptor.decryptString("").equals(action)) {
                    // Snapshots the total before switching to state 3, which makes it the baseline
                    // for the later credit.
                    lastStepCount = StepCounter.getInstance().getTotalSteps();
                    waitingForSync = true;
                    StepCoreHandler.getInstance().setState(3);
                } else if (Decryptor.decryptString("").equals(action)) {
                    StepCoreHandler.getInstance().setState(1);
                } else if (Decryptor.decryptString("").equals(intent.getAction())) {
                    StepCoreHandler.getInstance().resume();
                } else if (Decryptor.decryptString("").equals(action)) {
                    // Three different actions share the same check-and-refresh path.
                    verifyAndRestart();
                } else if (Decryptor.decryptString("").equals(action)) {
                    verifyAndRestart();
                } else if (Decryptor.decryptString("").equals(action)) {
                    verifyAndRestart();
                }
                // Defaults to an empty string when the extra is absent; the base logAction logs
                // only the action, so only an override would use params.
                String params = "";
                if (intent.hasExtra(Decryptor.decryptString(""))) {
                    params = intent.getStringExtra(Decryptor.decryptString(""));
                }
                logAction(action, params);
            }
        };

        registerReceiver(receiver2, filter);
    }

    /**
     * Skips the refresh when today is already recorded or the previous call refreshed. Two calls
     * on an unrecorded date go refresh, skip; a third call refreshes again.
     */
    private void verifyAndRestart() {
        String currentDate = DateUtils2.getCurrentDate();

        if (retryPending || StepCoreHandler.getInstance().isRecorded(currentDate)) {
            retryPending = false;
            return;
        }
        retryPending = true;
        refreshStepCount();
        onServiceRestarted();
    }

    protected void logAction(String action, String params) {
        Log.d(TAG, Decryptor.decryptString("") + action);
    }

    /**
     * Empty hook that subclasses can override; it runs after each refresh that verifyAndRestart
     * performs.
     */
    protected void onServiceRestarted() {

    }

    @Override
    public @Nullable IBinder onBind(Intent intent) {
        Log.d(TAG, Decryptor.decryptString(""));
        return binder3;
    }
    @Override
    public void onStepChanged(int type2, float totalDistance, float realDistance, long costTime, int totalEnergy, int totalSteps) {
        // Captures the arguments and forwards them later through callbackQueue, not inside the
        // handler's own call.
        callbackQueue.post(() -> forwardState(type2, totalDistance, realDistance, costTime, totalEnergy, totalSteps));
    }

    private void forwardState(int type2, float totalDistance, float realDistance, long costTime, int totalEnergy, int totalSteps) {
        if (listener != null) {
            // Repeated reports of the same type2 are dropped. lastState changes only while a
            // listener is set, so transitions that happen without a listener are not remembered.
            if (lastState != type2) {
                listener.onStepChanged(type2, totalDistance, realDistance, costTime, totalEnergy, totalSteps);
            }
            lastState = type2;
        }
    }

    @Override
    public void onStepChanged(long startTime2, long endTime2, int todaySteps, int totalSteps, int totalEnergy, int mSensorState, String address) {
    }
    @Override
    public void onStepGoalReached(int type2, float totalDistance, float realDistance, String address, TaskEnergyItem2 order2, TaskEnergyItem2 order3) {
        // Goal events are queued the same way but are never filtered for repeats.
        callbackQueue.post(() -> forwardEvent(type2, totalDistance, realDistance, address, order2, order3));
    }

    private void forwardEvent(int type2, float totalDistance, float realDistance, String address, TaskEnergyItem2 order2, TaskEnergyItem2 order3) {
        if (listener != null){
            listener.onStepGoalReached(type2, totalDistance, realDistance, address, order2, order3);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, Decryptor.decryptString(""));
        return super.onUnbind(intent);
    }

    @Override
    public void handleIntent(Intent intent) {
        // A null intent is ignored. Each setting is applied only when both of its extras are
        // present, and a present extra of the wrong type reads as the 0 default.
        if (intent != null) {
            if (intent.hasExtra(Decryptor.decryptString("")) &&
                    intent.hasExtra(Decryptor.decryptString(""))) {
                StepOptService.this.setThresholds(intent.getFloatExtra(Decryptor.decryptString(""), 0f), intent.getFloatExtra(Decryptor.decryptString(""), 0f));
            }
            if (intent.hasExtra(Decryptor.decryptString("")) &&
                    intent.hasExtra(Decryptor.decryptString(""))) {
                StepOptService.this.setCounters(intent.getIntExtra(Decryptor.decryptString(""), 0),
                        intent.getIntExtra(Decryptor.decryptString(""), 0));
            }
        }
    }

    @Override
    public void onAccountSync(String address, int totalEnergy, long startTime2, int type2) {
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, Decryptor.decryptString(""));
        // The service detaches from the handler before clearing the queue, and listener is nulled,
        // so any posted forwarder that still runs does nothing.
        StepCoreHandler.getInstance().removeListener(this);
        StepCoreHandler.getInstance().release();
        listener = null;
        if (callbackQueue != null) {
            callbackQueue.removeCallbacksAndMessages(null);
        }
        // unregisterReceiver throws if the receiver is not registered; the failure is only
        // printed, so shutdown continues.
        try {
            unregisterReceiver(receiver2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The restart request is made before super.onDestroy, while this context is still usable.
        ServiceStarter.getSharedInstance().start(this, StepOptService.class);

        super.onDestroy();
    }
}
