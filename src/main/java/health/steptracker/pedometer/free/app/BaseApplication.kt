package health.steptracker.pedometer.free.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Process
import android.app.ActivityManager
import android.content.Context
import app.ads.AdManager2
import app.ads.AppHolder
import app.ads.AppActivityTracker
import app.ads.AppHostImpl
import app.ads.AppInitRunnable
import app.ads.AppController
import app.ads.PromoManager
import app.ads.AppLinkResolver
import app.ads.InstallReferrerHelper
import app.ads.AppSettings3
import app.ads.AppStateMonitor
import app.ads.DatabaseHelper2
import app.ads.PlanStateHolder
import app.ads.PlanStateImpl
import app.ads.ScreenTimer
import app.ads.ServiceStarter
import app.ads.SettingsStore3
import app.ads.StepRecordManager
import health.steptracker.pedometer.free.service.StepCoreService

/** The app's Application, named in the manifest: it sets up what the rest of the app reads at start. */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        AppHolder.init(this)
        // The app's event tracker (AdManager2) registers itself and starts reporting.
        val trackers: AdManager2.Companion = AdManager2.Companion
        trackers.initInstance()
        AppHolder.getTracker().clear()
        SettingsStore3.Companion.attach()
        ScreenTimer.Companion(null).register()
        AppController.Companion(null).init()
        // The consent host, kept by the holder. Its close() registers SettingsBridge with ConsentManager4, whose
        // preference file name is a hidden string (empty), so that manager can't be made yet: not called here.
        AppHostImpl.companion.ensureInstance()
        mainProcess = processName(this) == packageName
        // The ad manager (PromoManager) registers itself as the slots' AdLoadManager. Its init (the ad engine's start,
        // AdSdkManager.initialize) is not called: see README, "Where jobs end at hidden strings".
        PromoManager.starter.start()
        StepRecordManager.initStores(this)
        DatabaseHelper2.getInstance().init(this)
        PlanStateHolder.setState(PlanStateImpl())
        AppStateMonitor.constants.getInstance().attach(this)
        // the app-event sessions (Facebook layer's activity tracker), under the SDK's app id if one was set
        AppActivityTracker.initialize(this, com.facebook.FacebookSdk.getApplicationId())
        if (mainProcess) {
            // the step service counts from the app's start (in its own process); AppNavigator sends it its later commands
            ServiceStarter.getSharedInstance().start(this, StepCoreService::class.java)
            // The start-up task on its own looper thread: signature check, install referrer, touch monitor, network receiver.
            Thread(AppInitRunnable.instance).start()
        }
        // The launch screen's "day N" overlay counts from the first launch (kept once, never overwritten).
        AppSettings3.INSTANCE.setFirstLaunchTime(System.currentTimeMillis())
        // The referrer reports measure from the install time, kept once here.
        InstallReferrerHelper.INSTANCE.recordInstallTimestamp()
        // The app-link resolver the launch screen's campaign check reads (CampaignHelper.getCurrentCampaign).
        val linkResolver: AppLinkResolver.Companion = AppLinkResolver.Companion
        linkResolver.init()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) { started++ }
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) { if (started > 0) started-- }
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        private var app: BaseApplication? = null
        private var mainProcess = true
        private var started = 0

        @JvmStatic
        fun isMainProcess(): Boolean = mainProcess

        /** True while one of the app's activities is started (visible). */
        @JvmStatic
        fun isInForeground(): Boolean = started > 0

        private fun processName(context: Context): String? {
            val pid = Process.myPid()
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            return am?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: context.packageName
        }
    }
}
