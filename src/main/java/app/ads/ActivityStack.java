/*
 * Process-wide holder for the ad setup: every field is static, so the one instance (also exposed
 * as INSTANCE and Companion) is only an access point. init stores the layout manager, tracker,
 * config callback and context, installs a crash handler, starts the manager's ads, wires its
 * callback, listener and event builder, starts analytics, and last registers lifecycle callbacks
 * that fill the created and resumed activity references. Getters read the shared fields and give
 * null or false until something sets them, and several return the same value under different
 * names.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityStack {
    private static String appKey;
    private static String appId;
    private static List<String> platformNames;
    private static AdConfigCallback adConfigCallback;
    private static boolean silent;
    private static boolean debugMode;
    private static boolean initialized;
    private static boolean reportsEnabled;
    private static AdLayoutManager adLayoutManager;
    private static EventTracker eventTracker;
    private static Context appContext;
    private static EventBuilder eventBuilder;

    /**
     * Weak so this static holder does not keep a finished activity alive; ActivityStackLifecycle
     * fills both references.
     */
    private static WeakReference<Activity> createdActivity;
    private static WeakReference<Activity> resumedActivity;

    private static String sdkName;
    private static String testDeviceId;

    /**
     * Created eagerly at class load; the private constructor keeps it the only instance.
     */
    public static final ActivityStack instance = new ActivityStack();

    private ActivityStack() {
    }

    public final Context getAppContext() {
        return appContext;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getAppId() {
        return appId;
    }

    public final boolean isSilent() {
        return silent;
    }

    public final boolean isDebugMode() {
        return debugMode;
    }

    public final List<String> getPlatformNames() {
        return platformNames;
    }

    public final boolean isInitialized() {
        return initialized;
    }

    public final boolean isReportsEnabled() {
        return reportsEnabled;
    }

    public final void setSdkName(String name) {
        sdkName = name;
    }

    public final String getSdkName() {
        return sdkName;
    }

    public final AdConfigCallback getAdConfigCallback() {
        return adConfigCallback;
    }

    public final EventTracker getEventTracker() {
        return eventTracker;
    }

    public final AdLayoutManager getAdLayoutManager() {
        return adLayoutManager;
    }

    /** The same engine, under the names its other callers use. */
    public final AdLayoutManager getEngine() {
        return adLayoutManager;
    }

    public final AdLayoutManager getLayoutManager() {
        return adLayoutManager;
    }

    public final EventTracker getAnalytics() {
        return eventTracker;
    }

    public final AdConfigCallback getConfigCallback() {
        return adConfigCallback;
    }

    public final Context getContext() {
        return appContext;
    }

    /** The resumed activity while there is one, else the app's context. */
    public final Context getCurrentContext() {
        Activity activity = resumedActivity != null ? resumedActivity.get() : null;
        return activity != null ? activity : appContext;
    }

    /** The ad networks' test device; none is set, so real ads are requested. */
    public final String getTestDeviceId() {
        return testDeviceId;
    }

    public final EventBuilder getEventBuilder() {
        return eventBuilder;
    }

    public final WeakReference<Activity> getCreatedActivity() {
        return createdActivity;
    }

    public final void setCreatedActivity(WeakReference<Activity> ref) {
        createdActivity = ref;
    }

    public final WeakReference<Activity> getResumedActivity() {
        return resumedActivity;
    }

    public final void setResumedActivity(WeakReference<Activity> ref) {
        resumedActivity = ref;
    }

    /**
     * Behaves like the six-argument init with no settings store, so the manager's initAds path is
     * taken.
     */
    public final void init(AdLayoutManager manager, Context context, Context appContext, EventTracker tracker, AdConfigCallback callback) {

        Intrinsics.checkNotNull(manager, StringDecoder.decode(""));
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        Intrinsics.checkNotNull(appContext, StringDecoder.decode(""));
        Intrinsics.checkNotNull(tracker, StringDecoder.decode(""));
        Intrinsics.checkNotNull(callback, StringDecoder.decode(""));

        init(manager, context, appContext, (AdSettingsStore) null, tracker, callback);
    }

    /**
     * Needs a context whose application context is a non-null Application, else it throws
     * MissingValueException or ClassCastException after the ad manager has already been started.
     */
    public final void init(AdLayoutManager manager, Context context, Context appContext, AdSettingsStore storage, EventTracker tracker, AdConfigCallback callback) {

        Intrinsics.checkNotNull(manager, StringDecoder.decode(""));
        Intrinsics.checkNotNull(context, StringDecoder.decode(""));
        Intrinsics.checkNotNull(appContext, StringDecoder.decode(""));
        Intrinsics.checkNotNull(tracker, StringDecoder.decode(""));
        Intrinsics.checkNotNull(callback, StringDecoder.decode(""));
        // Every ConsentKeys constant is copied, in declaration order, into the platform list
        // handed to the manager.
        List<AdPlatform> platforms = new ArrayList<AdPlatform>();
        ConsentKeys[] platformValues = ConsentKeys.values();

        for (AdPlatform platform : platformValues) {
            platforms.add(platform);
        }
        // The static field takes the first context argument; the appContext parameter, which
        // shadows it, only goes to the manager.
        ActivityStack.appContext = context;
        adConfigCallback = callback;
        eventTracker = tracker;
        adLayoutManager = manager;

        // Set before the manager starts, so from here on an uncaught exception on a thread without
        // its own handler reaches CrashReporter; it replaces any earlier default handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(context, tracker));
        // A settings store selects the listener-taking initialisation; null falls back to initAds.
        if (storage != null) {
            manager.initAdsWithListener(context, appContext, platforms, storage, tracker, callback);
        } else {
            manager.initAds(context, appContext, platforms, tracker, callback);
        }

        manager.setCallback(new FacebookEventLogger());
        manager.setListener(new ArmadaAdLauncher());
        // Built only after the manager is initialised, so getEventBuilder returns null while
        // initAds runs.
        eventBuilder = (new EventFacade()).setContext(context).withSource(new AdInfoAdapter(callback)).withListener(new AdEventReporter());
        new PrefsKeyValueStore().putFloat(StringDecoder.decode(""), 1.0F);

        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            throw new MissingValueException(StringDecoder.decode(""));
        }
        Application application = (Application) applicationContext;

        AnalyticsManager instance = AnalyticsManager.getInstance();
        // Events from analytics come back through ActivityStackEventReporter to the tracker stored
        // above.
        instance.init(application, (String) null, (EventReporter2) (new ActivityStackEventReporter()));

        // Registered last, so activities created or resumed before this point are not recorded and
        // getCurrentContext falls back to the app context until the next resume.
        application.registerActivityLifecycleCallbacks(new ActivityStackLifecycle());
    }

    /**
     * Aliases of the same instance for callers that use either name.
     */
    public static final ActivityStack INSTANCE = instance, Companion = instance;
}
