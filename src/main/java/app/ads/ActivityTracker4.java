/*
 * Watches activity lifecycles so that an ad clicked last can be tied to the reserved activity that
 * opens next and dealt with when that activity stops. Register creates a LifecycleCallbacks object
 * and subscribes it to both the Application and AdEventBus, so one object gets both ad events and
 * lifecycle events. OnAdRequest stores a pending session. OnActivityResumed of a reserved activity
 * writes an intent extra and binds the pending session to that activity. OnActivityStopped reads
 * the extra back, reports, releases the session and finishes the activity. One tracker is created
 * lazily through TrackerFactory and reached via InstanceHolder.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.gardavio.android.armada.sdk.ArmadaInfo;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.LazyThreadSafetyMode;

public final class ActivityTracker4 {

    private static final String logTag = StringDecryptor.decryptString("");

    /**
     * Holder for the shared tracker; Companion at the end of the class refers to this same object.
     */
    public static final InstanceHolder holder = new InstanceHolder(null);
    /**
     * Replaced on every register call; earlier callback objects stay subscribed to the Application
     * and the bus.
     */
    private LifecycleCallbacks callbacks;

    /**
     * SYNCHRONIZED mode runs TrackerFactory under a lock on the first getValue, so concurrent
     * first callers all get the same tracker.
     */
    private static final Lazy instanceLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, (Function0) TrackerFactory.INSTANCE);

    public final void register(Application application) {
            if (application == null) {
                    // Reached only on null, where checkNotNullParameter throws a
                    // NullPointerException.
                    Intrinsics.checkNotNullParameter(application, StringDecryptor.decryptString(""));
                }

            this.callbacks = new LifecycleCallbacks();
            application.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) this.callbacks);
            LifecycleCallbacks registered = this.callbacks;
            // The field was assigned just above, so this check always passes.
            if (registered != null) {
                    AdEventBus.instance.addEventListener((AdEventBus.AdEventListener) registered);
                }

        }

    public static final Lazy getInstanceLazy() {
            return instanceLazy;
        }

    public static final class InstanceHolder {

            static final KProperty[] delegates = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActivityTracker4.InstanceHolder.class), StringDecryptor.decryptString(""), StringDecryptor.decryptString("")))};

            /**
             * Returns the lazily built shared tracker and creates it on the first call.
             */
            public final ActivityTracker4 getInstance() {
                    Lazy lazy = ActivityTracker4.getInstanceLazy();
                    KProperty property = delegates[0];
                    return (ActivityTracker4) lazy.getValue();
                }

            private InstanceHolder() {
                }

            /**
             * Marker overload that lets the outer class build the holder with a null argument.
             */
            public InstanceHolder(DefaultConstructorMarker marker) {
                    this();
                }
        }

    public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks, AdEventBus.AdEventListener {

        /**
         * Ad from the last onAdRequest. It is cleared when that same ad reports a result or once
         * it is handed to a reserved activity.
         */
        private AdBase2 session;
        /**
         * Canonical name of the last resumed activity of any kind, not only reserved ones, and
         * included in the stop report.
         */
        private String activityName;
        private ArmadaInfo armadaInfo;
        // Sessions handed over to tracked activities, keyed by the activity's hash code
        private final HashMap<Integer, AdBase2> activeSessions = new HashMap<>();

        // The ad clicked last is the session an ad activity opened next gets bound to
        @Override
        public void onAdRequest(AdBase2 ad) {
            this.session = ad;
        }

        @Override
        public void onAdResult(AdBase2 ad) {
            // Identity comparison: a result for a different ad leaves the pending session in
            // place.
            if (this.session == ad) {
                this.session = null;
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (activity == null) {
                        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
                    }

            }

        @Override
        public void onActivityStarted(Activity activity) {
                if (activity == null) {
                        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
                    }

            }

        @Override
        public void onActivityResumed(Activity activity) {
                if (activity == null) {
                        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
                    }

                // GetCanonicalName is null for anonymous or local classes, and the checkNotNull
                // below then throws.
                this.activityName = activity.getClass().getCanonicalName();
                ReservedWords reservedWords = ReservedWords.holder.getInstance();
                String canonicalName = activity.getClass().getCanonicalName();
                Intrinsics.checkNotNull((Object) canonicalName, StringDecryptor.decryptString(""));
                // Only activities whose class name ReservedWords accepts receive the extra and a
                // bound session.
                if (reservedWords.isReserved(canonicalName)) {
                        // Pass the pending info to the activity and bind the pending session to it
                        Intent intent = activity.getIntent();
                        String key = StringDecryptor.decryptString("");
                        // Writes the current armadaInfo, which may be null, into the activity's
                        // own intent so onActivityStopped can read it back.
                        intent.putExtra(key, (Parcelable) this.armadaInfo);
                        AdBase2 ad = this.session;
                        if (ad != null) {
                                ((java.util.Map<java.lang.Integer, AdBase2>) this.activeSessions).put(Integer.valueOf(activity.hashCode()), ad);
                            }

                        // Clearing both fields keeps a later reserved activity from receiving the
                        // same info or session twice.
                        this.armadaInfo = null;
                        this.session = null;
                    }

            }

        @Override
        public void onActivityPaused(Activity activity) {
                if (activity == null) {
                        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
                    }

            }

        @Override
        public void onActivityStopped(Activity activity) {
                if (activity == null) {
                        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
                    }

                ReservedWords reservedWords = ReservedWords.holder.getInstance();
                String canonicalName = activity.getClass().getCanonicalName();
                Intrinsics.checkNotNull((Object) canonicalName, StringDecryptor.decryptString(""));
                // Mirrors the resume check, so non-reserved activities are never reported or
                // finished here.
                if (reservedWords.isReserved(canonicalName)) {
                        Intent intent = activity.getIntent();
                        String key = StringDecryptor.decryptString("");
                        ArmadaInfo armadaInfo = (ArmadaInfo) intent.getParcelableExtra(key);
                        // Without the extra nothing happens: no report, and the bound session
                        // stays in activeSessions.
                        if (armadaInfo != null) {
                                // Report the stop, release the bound session and close the activity
                                Map data = new HashMap<>();
                                // The code is always sent. Label and activity name are added only
                                // when they are non-null.
                                data.put(StringDecryptor.decryptString(""), armadaInfo.getCode());
                                String label = armadaInfo.getLabel();
                                if (label != null) {
                                        data.put(StringDecryptor.decryptString(""), label);
                                    }

                                String name = this.activityName;
                                if (name != null) {
                                        data.put(StringDecryptor.decryptString(""), name);
                                    }

                                // The static listener may be unset. The report is then skipped,
                                // but the session is still released and the activity finished.
                                EventTracker analytics = MediationManager.analyticsListener;
                                if (analytics != null) {
                                        analytics.trackError(StringDecryptor.decryptString(""), data);
                                    }

                                // Remove rather than get, so the entry does not outlive the
                                // activity. For example, a session bound under hash 42 is taken
                                // out here and onShown is called on it once.
                                AdBase2 boundSession = this.activeSessions.remove(Integer.valueOf(activity.hashCode()));
                                if (boundSession != null) {
                                        boundSession.onShown();
                                    }

                                // Closes the reserved activity as soon as it stops, after the
                                // report and release above.
                                activity.finish();
                            }
                    }

            }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                if (activity == null) {
                        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
                    }

            }

        @Override
        public void onActivityDestroyed(Activity activity) {
                if (activity == null) {
                        Intrinsics.checkNotNullParameter(activity, StringDecryptor.decryptString(""));
                    }

                // Runs for every activity, reserved or not, cancelling image requests tied to it.
                ImageRequestRegistry.instance.cancelForActivity(activity);
            }
    }

    public static final InstanceHolder Companion = holder;
}
