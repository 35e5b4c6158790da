/*
 * Process-wide session state that init creates once and get reads back. It sets up activity
 * tracking, records the process name, registers a ReportManager with the shared LogPanel, and
 * keeps launch-source flags plus an interval in milliseconds, 30000 by default. Launch setters
 * mark how the app was opened, and getLaunchType picks one source by a fixed precedence.
 * resetLaunch clears the sources so later returns count as resumes. get throws until init has run.
 */
package app.ads;

import android.app.Application;
import android.content.Context;

public class SessionConfig {
    private static boolean debug;
    private static SessionConfig instance;
    private boolean enabledFlag = false;
    private String appId;
    private String pendingTarget = null;
    private long interval = 30000;
    private boolean resumed = false;
    private boolean pushLaunch = false;
    private boolean ongoingLaunch = false;
    private boolean notificationLaunch = false;
    private boolean popupLaunch = false;
    private Context context;
    private SessionListener listener;
    private ActivityStore store;

    /**
     * Order matters: ActivityTracker8 is initialized before ActivityStore takes its instance, and
     * registerHandler runs last.
     */
    private SessionConfig(Application application, SessionListener sessionListener) {
        this.context = application;
        ActivityTracker8.init(application);
        this.listener = sessionListener;
        this.store = new ActivityStore(ActivityTracker8.getInstance());
        this.appId = ProcessNames.getCurrentProcessName(application);
        registerHandler();
    }

    /**
     * Only the first call builds the instance. Later calls update the debug flag and logging but
     * keep the first application and listener.
     */
    public static void init(Application application, boolean debugMode, SessionListener sessionListener) {
        debug = debugMode;
        if (instance == null) {
            instance = new SessionConfig(application, sessionListener);
        }
        Logger3.setEnabled(debug);
    }

    public static SessionConfig get() {
        if (instance == null) {
            throw new IllegalArgumentException(StringDecoder.decryptString(""));
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public ActivityStore getStore() {
        return this.store;
    }

    /**
     * Reads the listener through the static instance, so init must have run first.
     */
    public static SessionListener getListener() {
        return instance.listener;
    }

    public boolean isEnabled() {
        return this.enabledFlag;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Precedence is ongoing, then push, notification, popup and resume, otherwise icon. Example:
     * with push and notification both set, the result is PUSH_NOTIFICATION_LAUNCH. After
     * resetLaunch, with no source set again, it is RESUME.
     */
    public Screen getLaunchType() {
        if (this.ongoingLaunch) {
            return Screen.ONGOING_NOTIFICATION_LAUNCH;
        }
        if (this.pushLaunch) {
            return Screen.PUSH_NOTIFICATION_LAUNCH;
        }
        if (this.notificationLaunch) {
            return Screen.NOTIFICATION_LAUNCH;
        }
        if (this.popupLaunch) {
            return Screen.OUTER_POPUP_LAUNCH;
        }
        if (this.resumed) {
            return Screen.RESUME;
        }
        return Screen.ICON_LAUNCH;
    }

    public String getPendingTarget() {
        return this.pendingTarget;
    }

    public String getAppId() {
        return this.appId;
    }

    /**
     * Clears every launch source and the pending target and marks the session resumed, so
     * getLaunchType reports RESUME until a source is set again.
     */
    public void resetLaunch() {
        this.pushLaunch = false;
        this.notificationLaunch = false;
        this.ongoingLaunch = false;
        this.popupLaunch = false;
        this.pendingTarget = null;
        this.resumed = true;
    }

    public void setNotificationLaunch(boolean flag) {
        this.notificationLaunch = flag;
    }

    public void setPushLaunch(boolean flag) {
        this.pushLaunch = flag;
    }

    public void setOngoingLaunch(boolean flag) {
        this.ongoingLaunch = flag;
    }

    public void setPendingTarget(String str) {
        this.pendingTarget = str;
    }

    /**
     * Registers the ReportManager with the shared log panel; start is called only if enabledFlag
     * is already set at this point.
     */
    private void registerHandler() {
        ReportManager.Companion.getInstance().register(new ReportManager.Builder(this.context).withLogPanel(LogPanel.Companion.getLogPanel()));
        if (this.enabledFlag) {
            ReportManager.Companion.getInstance().start();
        }
    }

    public void setInterval(long millis) {
        this.interval = millis;
    }

    public long getInterval() {
        return this.interval;
    }

    /**
     * Adds one to the stored value, so a missing entry (default -1) gives 0 and a stored 2 gives
     * 3.
     */
    public long getElapsedDays() {
        return PrefStore.getInstance().getLong(StringDecoder.decryptString(""), -1L) + 1;
    }

    public String getDeviceId() {
        return Tracker.holder.getInstance().getCurrentPageValue();
    }
}
