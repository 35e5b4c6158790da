/*
 * Provides one process-wide MaterialHost that the services holder reaches through Companion.init,
 * which builds the single instance on first use and registers it. Most getters hand out the
 * singletons of other material classes, so this class owns little state of its own: an ad-enabled
 * flag and a runtime host that must be assigned before getRuntime is read. canShow decides per
 * Activity by matching its simple class name against a string-array resource.
 */
package app.ads;

import android.app.Activity;

import com.dorvitec.business.func.material.enterskip.SplashCounterMaterial;
import com.dorvitec.business.func.material.resume.ResumeMaterial;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppController implements MaterialHost {
    public static final Companion Companion = new Companion(null);
    /**
     * Volatile so the double-checked locking in init publishes a fully built instance to other
     * threads.
     */
    private static volatile AppController instance;
    private boolean ready;
    public FragmentHost runtime;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void init() {
            // The host is read before the instance check, so init registers with whatever holder
            // instance is current at the time of the call.
            AppContext.AppServicesHolder currentHost = AppContext.AppServicesHolder.instance;
            AppController it = AppController.instance;
            if (it == null) {
                // The second null check under the lock keeps two racing callers from each building
                // an instance.
                synchronized (this) {
                    it = AppController.instance;
                    if (it == null) {
                        it = new AppController(null);
                        AppController.instance = it;
                    }
                }
            }
            // Runs on every init call, not only the first, so repeated calls register the same
            // instance again; how duplicates are handled is up to register.
            currentHost.register(it);
        }
    }

    private AppController() {
    }

    public AppController(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    public void setAdEnabled(boolean enabled) {
        this.ready = enabled;
    }

    @Override
    public boolean isAdEnabled() {
        return this.ready;
    }

    /**
     * Throws an uninitialized-property exception when runtime has not been assigned yet, instead
     * of returning null.
     */
    public FragmentHost getRuntime() {
        FragmentHost fragmentHost = this.runtime;
        if (fragmentHost == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecryptor.decryptString(""));
        }
        return fragmentHost;
    }

    @Override
    public void release() {
        AppContext.instance.getAdSdk().release();
    }

    @Override
    public EnterMaterial getEnterMaterial() {
        return EnterMaterial.Companion.getInstance();
    }

    @Override
    public ActivationTracker getActivationTracker() {
        return ActivationTracker.Companion.getInstance();
    }

    @Override
    public ResumeMaterial getResumeMaterial() {
        return ResumeMaterial.companion.getInstance();
    }

    @Override
    public AppSettings3 getAppSettings() {
        return AppSettings3.INSTANCE;
    }

    @Override
    public SplashCounterMaterial getSplashCounter() {
        return SplashCounterMaterial.companion.getInstance();
    }

    @Override
    public boolean canShow(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
        // Matching uses the simple class name only, so an entry "MainActivity" matches any
        // Activity class of that name in any package; an empty array makes canShow return false.
        String[] activityList = activity.getResources().getStringArray(R.array.fluyt_activity_list);
        for (String activityName : activityList) {
            String currentActivityName = activity.getClass().getSimpleName();
            if (currentActivityName.equals(activityName)) {
                return true;
            }
        }
        return false;
    }
}
