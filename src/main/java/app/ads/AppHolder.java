package app.ads;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app-wide holder: the Application (set by BaseApplication.onCreate) and the app's services.
 * Callers reach it as INSTANCE, instance, Companion, services, app, appContext...; all of them read
 * the same state. Service getters hand on to the singletons that hold each service.
 */
public class AppHolder {

    private static final String TAG = "AppHolder";
    private static final String PREFS = "app_holder";

    /** The Application; null until BaseApplication.onCreate. */
    public static Application application;
    /** The same Application, for callers that read it as a Context. */
    public static Context context;

    public static final AppHolder INSTANCE = new AppHolder();
    public static final AppHolder instance = INSTANCE;
    public static final AppHolder companion = INSTANCE;
    public static final AppHolder services = INSTANCE;
    public static final AppHolder app = INSTANCE;
    public static final AppHolder appContext = INSTANCE;
    /** The services holder, as CountdownActivity reaches the registered material host. */
    public static final AppServicesHolder controller = AppServicesHolder.INSTANCE;
    public static final AppHolder.Companion Companion = AppHolder.Companion.INSTANCE;

    protected AppHolder() {
    }

    /** Called once by the Application before anything reads the holder. */
    public static void init(Application app) {
        application = app;
        context = app;
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public static Application getContext() {
        return application;
    }

    public static Application getAppContext() {
        return application;
    }

    public static Application getApp() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    public static Application app() {
        return application;
    }

    public static Application appContext() {
        return application;
    }

    public static Application context() {
        return application;
    }

    /** The app is debuggable (its manifest's debuggable flag). */
    public static boolean isDebug() {
        return application != null
                && (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static void log(String message) {
        if (isDebug()) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    public static void log(String tag, String message) {
        if (isDebug()) {
            Log.d(String.valueOf(tag), String.valueOf(message));
        }
    }

    public static void logDebug(String tag, String message) {
        log(tag, message);
    }

    public static void logPair(String tag, String message) {
        log(tag, message);
    }

    public static void logEvent(String tag, String message) {
        log(tag, message);
    }

    public static void record(String tag, String message) {
        log(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(String.valueOf(tag), String.valueOf(message));
    }

    private static SharedPreferences prefs() {
        return application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /** The signed-in user's token; empty when signed out. */
    public static String getToken() {
        return prefs().getString("token", "");
    }

    public static void setToken(String token) {
        prefs().edit().putString("token", token).apply();
    }

    public static String token() {
        return getToken();
    }

    public static String getAppToken() {
        return getToken();
    }

    /** The app's version name (its package's versionName); empty when it can't be read. */
    public static String getAppVersion() {
        if (application == null) {
            return "";
        }
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The app's key and id as the in-house ad SDK was given them (AdSdk.init); empty before that. */
    public static String getAppKey() {
        AdSdk.AppInfoProvider provider = AdSdk.getInfoProvider();
        String key = provider != null ? provider.getAppKey() : null;
        return key != null ? key : "";
    }

    public static String getAppId() {
        AdSdk.AppInfoProvider provider = AdSdk.getInfoProvider();
        String id = provider != null ? provider.getAppId() : null;
        return id != null ? id : "";
    }

    public static String getVersion() {
        return getAppVersion();
    }

    public static Application get() {
        return application;
    }

    public static void logDebug(String message) {
        log(TAG, message);
    }

    public static void logInfo(String message) {
        log(TAG, message);
    }

    public static void logInfo(String tag, String message) {
        log(tag, message);
    }

    public static void logMessage(String message) {
        log(TAG, message);
    }

    public static void logStart(String message) {
        log(TAG, message);
    }

    public static void logError(String message) {
        logError(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    /** The static access style `AppHolder.Companion.x()`: the same holder. */
    public static final class Companion extends AppHolder {
        public static final AppHolder.Companion INSTANCE = new AppHolder.Companion();

        private Companion() {
        }

        /** The consent host (AppHostImpl) the holder keeps once it is made. */
        private static volatile AppHost host;

        public void setInstance(AppHost appHost) {
            host = appHost;
        }
    }

    /** Connection state of the ad services (`setState`, `getNetworkType`). */
    public enum NetworkType {
        NONE,
        CONNECTING,
        COMPLETE
    }

    /** The services part of the holder, reached as `AppHolder.AppServicesHolder.INSTANCE`. */
    public static class AppServicesHolder {
        public static final AppServicesHolder INSTANCE = new AppServicesHolder();
        public static final AppServicesHolder instance = INSTANCE;

        private static NetworkType state = NetworkType.NONE;
        private static SettingsApi settingsApi;
        private static AdTracker adTracker;

        protected AppServicesHolder() {
        }

        public Context getContext() {
            return application;
        }

        public boolean isDebug() {
            return AppHolder.isDebug();
        }

        public void log(String tag, String message) {
            AppHolder.log(tag, message);
        }

        /** The app's report sink (getReporter), as the crash reporter asks for it. */
        public ReportSink getReportSink() {
            return AppHolder.getReporter();
        }

        public void setState(NetworkType newState) {
            state = newState;
        }

        public NetworkType getState() {
            return state;
        }

        /** The SDK components their Initializers register at start, one per class. */
        private static final Map<Class<?>, Object> components = new LinkedHashMap<>();

        public void register(Object component) {
            synchronized (components) {
                components.put(component.getClass(), component);
            }
        }

        /** The material host AppController.Companion.init() registered, or null before it. */
        public MaterialHost getMaterialHost() {
            synchronized (components) {
                for (Object component : components.values()) {
                    if (component instanceof MaterialHost) {
                        return (MaterialHost) component;
                    }
                }
            }
            return null;
        }

        public void setUsageReporter(Object reporter) {
            register(reporter);
        }

        /** The remote settings and A/B groups; set by SettingsStore3's attach at start. */
        public void setSettingsApi(SettingsApi api) {
            settingsApi = api;
        }

        public SettingsApi getSettingsApi() {
            return settingsApi;
        }

        /** The ad event tracker; set by AdManager2.Companion.initInstance. */
        public void setAdTracker(AdTracker tracker) {
            adTracker = tracker;
        }

        public AdTracker getAdTracker() {
            return adTracker;
        }

        private static AdLoadManager adManager;

        /** The ad manager the slots load through; set by PromoManager.starter.start(). */
        public void setAdManager(AdLoadManager manager) {
            adManager = manager;
        }

        public AdLoadManager getAdManager() {
            return adManager;
        }
    }

    /** The ad host (AppController), registered by AppController.Companion.init() at start. */
    public static AppController getAds() {
        synchronized (AppServicesHolder.components) {
            return (AppController) AppServicesHolder.components.get(AppController.class);
        }
    }

    /** The ad engine (AdSdkManager's; it queues the calls until the engine is attached). */
    public static AdLayoutManager getComponent() {
        return AdSdkManager.INSTANCE.getEngine();
    }

    /** The in-app native ad the ad host releases (AppController.release). */
    public static NativeAdManager getAdSdk() {
        return NativeAdManager.INSTANCE;
    }

    /** The ad manager the splash counter loads its slots through (SplashCounterMaterial); PromoManager at start. */
    public static AdLoadManager getAdLoadManager() {
        return AppServicesHolder.INSTANCE.getAdManager();
    }

    private static final SdkEnvironment sdkSettings = new ServiceConfig2();

    /** The ad SDK's fixed environment settings (app id, policy pages, placement labels). */
    public static SdkEnvironment getSettings() {
        return sdkSettings;
    }

    /** The page timer, as the session analytics (Analytics3) ask for it. */
    public static TrackingApi getTrackingApi() {
        return pageTracker;
    }

    private static final ReportSink reporter = new ReportSink();

    /** Where the app's reports (usage, session, config events) go: the event pipeline, one channel per report type. */
    public static ReportSink getReporter() {
        return reporter;
    }

    public static final class ReportSink {
        private ReportSink() {
        }

        public void report(String type, String name, Map<String, ? extends Object> params) {
            Reporter.report(type, name, params);
        }

        public void report(String type, String name) {
            Reporter.report(type, name, new java.util.HashMap<String, Object>());
        }

        /** A request to the app's server (the path under its API host) with the params as JSON; the callback gets the answer. */
        public void report(String path, Map<String, ? extends Object> params, ApiCallback<?> callback) {
            String host = HostConfig.INSTANCE.getApiHost();
            String url = android.text.TextUtils.isEmpty(host) ? "" : "https://" + host + path;
            HttpClientUtil.INSTANCE.postJson(url, params, null, callback, true);
        }

        /** One event with its params, on the channel of its own name. */
        public void reportEvent(String name, Map<String, ? extends Object> params) {
            Reporter.report(name, name, params);
        }
    }

    /** The ad SDK's preference store (AdSdkManager's). */
    public static PrefStore getPrefStore() {
        return AdSdkManager.INSTANCE.getPrefStore();
    }

    /** The app's channel, as the web pages ask for it (the ad SDK was started with it); empty before that. */
    public static String channelCode() {
        String channel = AdSdk.getChannel();
        return channel != null ? channel : "";
    }

    /** The A/B service, as the web pages reach it. */
    public static AbConfig experiment() {
        return AbConfig.INSTANCE;
    }

    /** The app's event log, as the web pages record to it. */
    public static AppAnalytics recorder() {
        return AppAnalytics.INSTANCE;
    }

    private static final Tabs tabs = new Tabs();

    /** Opens links the web pages hand over. */
    public static Tabs tabs() {
        return tabs;
    }

    public static final class Tabs {
        private Tabs() {
        }

        public void openTab(String link) {
            IntentLauncher.INSTANCE.openLink(application, link);
        }
    }

    /** The advertising id, the app's version info and the ad engine, as the event tracker (EventTracker7, AdManager2) reads them. */
    public static String getDeviceId() {
        return AdIdReporter.instance.getAdvertisingId();
    }

    public static AppInfo getSdkInfo() {
        return AppInfo.INSTANCE;
    }

    public static AdComponent getAdComponent() {
        return AdComponent.INSTANCE;
    }

    public static AdTracker getTracker() {
        return AppServicesHolder.adTracker;
    }

    /** The same ad event tracker, as the splash counter names it. */
    public static AdTracker getAdTracker() {
        return AppServicesHolder.adTracker;
    }

    /** The page timer (ScreenTimer), registered by ScreenTimer.Companion.register(). */
    private static TrackingApi pageTracker;

    public static void addTrackingApi(TrackingApi tracker) {
        pageTracker = tracker;
    }

    /** Times the pages: fragments report resume, pause and visibility to it. */
    public static TrackingApi getPageTracker() {
        return pageTracker;
    }

    /** The bridge that adds the app's JS interfaces to a WebView: the one registered, else TabBrowser, registered now. */
    public static WebViewBridge getWebBridgeManager() {
        synchronized (AppServicesHolder.components) {
            for (Object component : AppServicesHolder.components.values()) {
                if (component instanceof WebViewBridge) {
                    return (WebViewBridge) component;
                }
            }
        }
        TabBrowser.Companion.register();
        return TabBrowser.getInstance();
    }

    /** The in-app native ads by position (NativeAdManager's source). */
    public static AdCache getAdCache() {
        return AdCache.INSTANCE;
    }

    /** The app server's address (HostConfig), which the browser pages read. */
    public static String getUrl() {
        return HostConfig.INSTANCE.getApiHost();
    }

    /** The app's event log (Firebase Analytics). */
    public static AppAnalytics getAnalytics() {
        return AppAnalytics.INSTANCE;
    }

    public static AppAnalytics getEventTracker() {
        return AppAnalytics.INSTANCE;
    }

    /** Whether the user has accepted the privacy policy (the consent page's answer). */
    public static boolean isOptIn() {
        return application != null && ConsentManager4.accessor.getInstance(application).isPrivacyAccepted();
    }

    /** The locale the app runs in (language_COUNTRY). */
    public static String getLocale() {
        return java.util.Locale.getDefault().toString();
    }

    /** This process's session id. */
    public static String getSessionId() {
        return SessionTracker.INSTANCE.getSessionKey();
    }

    /** Whether the ad SDK's device client may report: the user has accepted the privacy policy. */
    public static boolean isEnabled() {
        return isOptIn();
    }

    /** The app's tag in the SDK's device report: its version name. */
    public static String getAppTag() {
        return getAppVersion();
    }

    /** The user's alias in the SDK's reports: the signed-in token, "" when signed out. */
    public static String getAlias() {
        String token = LoginSession.INSTANCE.getToken();
        return token != null ? token : "";
    }

    private static final Session session = new Session();

    /** This process's SDK session: its id and the activation token the activation channel holds. */
    public static Session getSession() {
        return session;
    }

    public static final class Session {
        private Session() {
        }

        public String getId() {
            return getSessionId();
        }

        public String getActivationToken() {
            return ChannelManager.getInstance().loadValue();
        }
    }

    /** The event log the activation reports go to. */
    public static AppAnalytics analytics() {
        return AppAnalytics.INSTANCE;
    }

    /** The app's event log, as the campaign and signature code name it. */
    public static AppAnalytics getEventLogger() {
        return AppAnalytics.INSTANCE;
    }

    private static final ReporterFactory reporterFactory = new ReporterFactory();

    /** Makes the consent-page reporters (one per page name). */
    public static ReporterFactory getReporterFactory() {
        return reporterFactory;
    }

    public static final class ReporterFactory {
        private ReporterFactory() {
        }

        public EventReporter6 create(String placementId) {
            return new EventReporter6(application, placementId);
        }
    }


    public static SettingsApi settings() {
        return AppServicesHolder.settingsApi;
    }

    public static NetworkType getNetworkType() {
        return AppServicesHolder.state;
    }

    /** The A/B service: experiment triggers and remote experiment values. */
    private static final ProfileTip profile = new ProfileTip();

    /** The user's profile (age range, gender) as the guide sets it. */
    public static ProfileTip getProfile() {
        return profile;
    }

    /** The config model the placements are read from; empty until a config fills it (the one RemoteConfig). */
    public static ConfigModel getConfigModel() {
        return RemoteConfig.INSTANCE;
    }

    /** The same remote config, as the launch and ad code ask for it. */
    public static RemoteConfig getConfig() {
        return RemoteConfig.INSTANCE;
    }

    /** The remote config service; its getConfig() is the current config. */
    public static RemoteConfig getRemote() {
        return RemoteConfig.INSTANCE;
    }

    public static AbConfig abConfig() {
        return AbConfig.INSTANCE;
    }

    public static AbConfig getAbTestManager() {
        return AbConfig.INSTANCE;
    }

    /** The app's remote configuration (file settings for the client certificate among it). */
    public static RemoteConfig getRemoteConfig() {
        return RemoteConfig.INSTANCE;
    }

    /** The region-dependent page addresses (privacy policy, user licence). */
    public static RegionConfig getRegionConfig() {
        return RegionConfig.INSTANCE;
    }

    /** The part of the app showing push messages itself, if any. */
    public static NotificationHandler.Holder getNotificationHandler() {
        return NotificationHandler.Holder.INSTANCE;
    }
}
