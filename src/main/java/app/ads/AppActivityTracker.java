/*
 * Follows app sessions through activity lifecycle callbacks that initialize registers once. Resume
 * and pause update counters on the callback thread, then queue session work on a single-threaded
 * scheduled executor, so each queued read or write of currentSession runs in submission order. A
 * pause that leaves no resumed activity schedules a timer of the inactivity timeout. If no resume
 * cancels it first, the session is logged and cleared. A resume that comes more than the timeout
 * after the last recorded event closes the old session and opens a new one.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.RestrictTo;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AppActivityTracker {
    /**
     * Wall-clock millis of the latest resume; pause work reads it to log seconds spent since that
     * resume, and 0 means no resume has been seen.
     */
    private static long lastResumeTime;

    private static final String TAG = AppActivityTracker.class.getCanonicalName();
    /**
     * One thread, so resume, pause, load and timer work never overlap; every write to
     * currentSession happens inside work queued here.
     */
    private static final ScheduledExecutorService backgroundExecutor = Executors.newSingleThreadScheduledExecutor();

    /**
     * Pending end-of-session timer, or null when none is scheduled; read and written only while
     * holding lock.
     */
    private static volatile ScheduledFuture inactivityFuture;
    private static volatile SessionInfo currentSession;
    private static final Object lock = new Object();
    private static String applicationId;
    /**
     * Resumed minus paused activities; handlePause clamps it back to 0 if a pause arrives without
     * a resume.
     */
    private static AtomicInteger activeActivityCount = new AtomicInteger(0);
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Started minus stopped activities; isBackground treats zero as background.
     */
    private static int startedActivityCount = 0;

    public static void initialize(Application application, final String applicationId){

        // compareAndSet lets only the first call register callbacks, so later calls return at once
        // and the first applicationId is kept.
        if(!initialized.compareAndSet(false, true)){
            return;
        }
        AppActivityTracker.applicationId = applicationId;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                com.facebook.internal.Logger.log(LoggingBehavior.APP_EVENTS, TAG, "onActivityCreated");
                LifecycleChecks.checkCallbackThread();
                AppActivityTracker.initSession(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
                com.facebook.internal.Logger.log(LoggingBehavior.APP_EVENTS, TAG, "onActivityStarted");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                com.facebook.internal.Logger.log(LoggingBehavior.APP_EVENTS, TAG, "onActivityResumed");
                LifecycleChecks.checkCallbackThread();
                AppActivityTracker.handleResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                com.facebook.internal.Logger.log(LoggingBehavior.APP_EVENTS, TAG, "onActivityPaused");
                LifecycleChecks.checkCallbackThread();
                AppActivityTracker.handlePause(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                com.facebook.internal.Logger.log(LoggingBehavior.APP_EVENTS, TAG, "onActivityStopped");
                // Queued app events are written to disk each time an activity stops.
                com.facebook.appevents.AppEventQueue.persistToDisk();
                startedActivityCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                com.facebook.internal.Logger.log(LoggingBehavior.APP_EVENTS, TAG, "onActivitySaveInstanceState");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                com.facebook.internal.Logger.log(LoggingBehavior.APP_EVENTS, TAG, "onActivityDestroyed");
            }
        });
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static boolean isBackground(){
        return startedActivityCount == 0;
    }

    /**
     * Returns null until a session is loaded or created, and again after the inactivity timer
     * clears it.
     */
    public static UUID getCurrentSessionId(){
        if(currentSession != null){
            return currentSession.getSessionId();
        }
        return null;
    }

    public static void initSession(Activity activity){
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Loads the persisted session only if none exists, so a session already created by
                // resume work is not replaced.
                if(currentSession == null){
                    currentSession = SessionInfo.loadPersisted();
                }
            }
        });
    }

    public static void handleResume(Activity activity){

        // Counted immediately on the callback thread, so a timer already waiting to run sees a
        // positive count and keeps the session.
        activeActivityCount.incrementAndGet();
        cancelInactivityTimer();
        // Captured here rather than inside the work item, so the session uses the time of the
        // resume and not the time the executor reaches it.
        final long resumeTime = System.currentTimeMillis();
        lastResumeTime = resumeTime;
        final String activityName = com.facebook.internal.Utility.getActivityName(activity);

        ActivityRecorder.recordResume(activity);

        Runnable workItem = new Runnable() {
            @Override
            public void run() {
                // With no session, a new one starts and a start is logged with no previous session
                // attached.
                if(currentSession == null){
                    currentSession = new SessionInfo(resumeTime, null);
                    SessionLogger.logSession(activityName, (SessionInfo)null, applicationId);
                }else if(currentSession.getLastEventTime() != null){
                    // Example with a 60 s timeout: a gap of 90000 ms exceeds 60000, so the old
                    // session is logged, a new start is logged and a fresh session begins; a gap
                    // of 5000 ms only increments the session count; a gap of 1000 ms or less
                    // changes neither.
                    long lastEventTime = resumeTime - currentSession.getLastEventTime();
                    if(lastEventTime > getInactivityTimeout() * 1000){
                        SessionLogger.logSession(activityName, currentSession, applicationId);
                        SessionLogger.logSession(activityName, (SessionInfo)null, applicationId);
                        currentSession = new SessionInfo(resumeTime, null);
                    }else if(lastEventTime > 1000){
                        currentSession.incrementSessionCount();
                    }
                }

                // Each path reaches here with a non-null session, which is stamped with the resume
                // time and saved.
                currentSession.setLastEventTime(resumeTime);
                currentSession.persist();
            }
        };

        AppActivityTracker.backgroundExecutor.execute(workItem);
    }

    private static void handlePause(Activity activity){
        // A negative count means a pause without a matching resume; it is reset to 0 and a warning
        // is logged.
        if(activeActivityCount.decrementAndGet() < 0){
            activeActivityCount.set(0);
            Log.w(TAG, "Unexpected activity pause without a matching activity resume. " +
                    "Logging data may be incorrect. Make sure you call activateApp " +
                    "from your Application's onCreate method");
        }

        // Any earlier timer is cancelled before a new one may be scheduled below, so at most one
        // is pending.
        cancelInactivityTimer();

        final long pauseTime = System.currentTimeMillis();
        final String activityName = com.facebook.internal.Utility.getActivityName(activity);
        ActivityRecorder.recordPause(activity);

        Runnable workItem = new Runnable() {
            @Override
            public void run() {
                if(currentSession == null){
                    currentSession = new SessionInfo(pauseTime, null);
                }

                currentSession.setLastEventTime(pauseTime);
                // The timer is scheduled only when no activity remains resumed.
                if(activeActivityCount.get() <= 0){

                    Runnable runnable = new Runnable() {
                        @Override
                        public void run() {
                            // The count is checked again when the timer fires, so a resume that
                            // happened during the wait keeps the session alive.
                            if(activeActivityCount.get() <= 0){
                                SessionLogger.logSession(activityName, currentSession, applicationId);
                                SessionInfo.clearStored();
                                currentSession = null;
                            }
                            synchronized (lock) {
                                inactivityFuture = null;
                            }
                        }
                    };
                    // Held under lock because cancelInactivityTimer reads and cancels this future
                    // from the callback thread.
                    synchronized (lock){
                        inactivityFuture = backgroundExecutor.schedule(runnable, getInactivityTimeout(), TimeUnit.SECONDS);
                    };
                }

                // Whole seconds from the last resume to this pause, truncated: 2500 ms gives 2.
                // With no recorded resume the time stays 0.
                long ondResumeTime = lastResumeTime;
                long time = 0;
                if(ondResumeTime > 0){
                    time = (pauseTime-ondResumeTime) / 1000;
                }
                SessionTimeLogger.logTime(activityName, time);

                currentSession.persist();
            }
        };

        AppActivityTracker.backgroundExecutor.execute(workItem);
    }

    /**
     * Timeout in seconds from the app settings fetched for the SDK application id, or the default
     * from SettingsDefaults when no settings are available.
     */
    private static int getInactivityTimeout(){

        com.facebook.internal.FetchedAppSettings appSettings = com.facebook.internal.FetchedAppSettingsManager.getAppSettingsWithoutQuery(com.facebook.FacebookSdk.getApplicationId());
        if(appSettings == null){
            return SettingsDefaults.getDefaultInactivityTimeout();
        }else{
            return appSettings.getSessionTimeoutInSeconds();
        }
    }

    private static void cancelInactivityTimer() {
        synchronized (lock) {
            if (inactivityFuture != null) {
                // cancel(false) leaves an already-running timer to finish; the reference is
                // cleared either way.
                inactivityFuture.cancel(false);
            }
            inactivityFuture = null;
        }
    }
}
