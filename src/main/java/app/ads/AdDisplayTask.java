/*
 * Decides whether a requested ad show may go ahead and reports blocked or declined shows to the
 * analytics listener. It also follows lifecycle snapshots to tag the activity that shows the ad
 * and recognise it later. onScrollStart, showAdDelayed and showAdAfter all pass zero defaults down
 * to showAdInternal. That method checks the placement's lifecycle permission, then screen,
 * keyguard and active activity, then lets the wrapped ConditionalAdAdapter decide. onEvent tags
 * the first matching resumed activity by writing the unique key into its intent and storing its
 * hash code in activityHash, which getRetryCount exposes to the later checks.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class AdDisplayTask extends AdBase2 implements ScrollCallback {

    /**
     * Set only when the constructor's ad is a ConditionalAdAdapter; when it stays null,
     * showAdInternal gets a null expiry answer and takes the super.onShown branch.
     */
    private ConditionalAdAdapter adHandler;
    private boolean ready;
    /**
     * Hash code of the activity tagged in onEvent; zero means nothing is tagged yet, and onEvent
     * reads it through getRetryCount.
     */
    private int activityHash;



    /**
     * The super call runs before the null checks, so a null argument reaches the parent
     * constructor first.
     */
    public AdDisplayTask(TaskInfo taskInfo, AdBase adBase, long timestamp, int index){
        super(taskInfo, adBase, timestamp, index);
        Intrinsics.checkNotNull(taskInfo, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNull(adBase, StringDecryptor.decryptString(""));
        if (adBase instanceof ConditionalAdAdapter) {
            adHandler = (ConditionalAdAdapter) adBase;
        }
    }

    @Override
    public boolean isScrolling(){
        return ready;
    }

    @Override
    public int getRetryCount(){
        return activityHash;
    }

    @Override
    public void onScrollStart(){
        showAdDelayed(0);
    }

    private final void getAdSource(){
        // Only code7 placements get an observer attached, and only those placements are tracked in
        // onEvent.
        if(getPlacementType() == CodeTable.INSTANCE.getCode7()) {
            attachObserver();
        }
    }

    public void showAdDelayed(int showType) {
        showAdAfter(showType, 0L);
    }

    public void showAdAfter(int showType, long delay) {
        showAdInternal(showType, delay, 0L);
    }

    public void showAdInternal(int showType, long delay, long timeout){
        // Runs before any check, so loading is reported even when the show is then blocked.
        reportLoaded();

        boolean lifecycleAllowed = MediationManager.Companion.getInstance().isLifecycleAllowed(getPlacementType());
        if(lifecycleAllowed) {
            // The ad is only shown while the screen is on and no secure keyguard is locked
            boolean screenOn = true;
            boolean locked = false;
            // Without an application context the screen counts as on and unlocked, so a block can
            // then only come from a missing activity.
            Context ctx = MediationManager.appContext;
            if(ctx != null) {
                screenOn = ContextUtils.INSTANCE.isScreenOn(ctx);
                locked = ContextUtils.INSTANCE.isKeyguardLocked(ctx);
                // A locked keyguard blocks only when it is also secure: locked but not secure
                // gives true && false, so locked is false.
                locked = locked && ContextUtils.INSTANCE.isKeyguardSecure(ctx);
            }
            boolean hasActivity = ActivityTracker.Companion.getInstance().hasActiveActivity();
            if(hasActivity && screenOn && !locked) {
                getAdSource();
                ConditionalAdAdapter adHandler = this.adHandler;
                // Null when there is no adapter; only an explicit true leads to reportShown, while
                // false or null take the else branch.
                Boolean expired = adHandler != null ? adHandler.isExpired(showType, delay, timeout) : null;
                reportExposure(false);
                if(Intrinsics.areEqual(expired, true)){
                    reportShown();
                }else{
                    // The adapter did not answer true: the show ends and an SF event is sent with
                    // the ad info id and the ad id, or an empty string when that is null.
                    super.onShown();
                    Map map = new HashMap();
                    map.put(StringDecryptor.decryptString(""), getAdInfo().getId());
                    map.put(StringDecryptor.decryptString(""), AdErrorCode.SF.getErrorCode());
                    String id = getAdId();
                    map.put(StringDecryptor.decryptString(""), id != null ? id : "");
                    EventTracker tracker = MediationManager.analyticsListener;
                    if(tracker != null) {
                        tracker.trackEvent(StringDecryptor.decryptString(""), map);
                    }
                }

            }else {
                super.onShown();
                Map map = new HashMap();
                map.put(StringDecryptor.decryptString(""), getAdInfo().getId());
                String id = getAdId();
                if(id != null){
                    map.put(StringDecryptor.decryptString(""), id);
                }
                Map eventParams = new HashMap();
                eventParams.put(StringDecryptor.decryptString(""), getAdInfo().getId());
                // Causes are tested in the order screen off, secure lock, missing activity, so
                // only one code is sent; screen off and locked together gives SO.
                if(!screenOn){
                    map.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
                    eventParams.put(StringDecryptor.decryptString(""), AdErrorCode.SO.getErrorCode());
                }else if(locked){
                    map.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
                    eventParams.put(StringDecryptor.decryptString(""), AdErrorCode.DL.getErrorCode());
                }else{
                    map.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
                    eventParams.put(StringDecryptor.decryptString(""), AdErrorCode.OS.getErrorCode());
                }
                String currentScreen = ActivityTracker.Companion.getInstance().getCurrentScreen();
                map.put(StringDecryptor.decryptString(""), currentScreen);
                int screenId = ActivityTracker.Companion.getInstance().getCurrentScreenId();
                map.put(StringDecryptor.decryptString(""), screenId);
                String id2 = getAdId();
                map.put(StringDecryptor.decryptString(""), id2 != null ? id2 : "");
                ActivityTracker.Companion.getInstance().fillStats(map);
                EventTracker tracker = MediationManager.analyticsListener;
                if(tracker != null) {
                    tracker.trackError(StringDecryptor.decryptString(""), map);
                }
                // The listener field is read again before each send, and each read is checked for
                // null separately.
                tracker = MediationManager.analyticsListener;
                if(tracker != null) {
                    tracker.trackEvent(StringDecryptor.decryptString(""), eventParams);
                }
            }

        }else {

            // Lifecycle refused for this placement type: the show ends and an error and an SEQ
            // event are sent without reading screen or keyguard state.
            super.onShown();
            Map map = new HashMap();
            map.put(StringDecryptor.decryptString(""), getAdInfo().getId());
            String id = getAdId();
            if(id != null){
                map.put(StringDecryptor.decryptString(""), id);
            }
            map.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            String currentScreen = ActivityTracker.Companion.getInstance().getCurrentScreen();
            map.put(StringDecryptor.decryptString(""), currentScreen);
            int screenId = ActivityTracker.Companion.getInstance().getCurrentScreenId();
            map.put(StringDecryptor.decryptString(""), screenId);
            EventTracker tracker = MediationManager.analyticsListener;
            if(tracker != null) {
                tracker.trackError(StringDecryptor.decryptString(""), map);
            }

            Map eventParams = new HashMap();
            eventParams.put(StringDecryptor.decryptString(""), getAdInfo().getId());
            eventParams.put(StringDecryptor.decryptString(""), AdErrorCode.SEQ.getErrorCode());
            String id2 = getAdId();
            eventParams.put(StringDecryptor.decryptString(""), id2 != null ? id2 : "");
            tracker = MediationManager.analyticsListener;
            if(tracker != null) {
                tracker.trackEvent(StringDecryptor.decryptString(""), eventParams);
            }

        }
    }

    @Override
    protected boolean onEvent(AppStateMonitor.StateSnapshot snapshot){
        Intrinsics.checkNotNull(snapshot, StringDecryptor.decryptString(""));

        // Any other placement type returns true at once and skips all tracking below.
        if(getPlacementType() != CodeTable.INSTANCE.getCode7()){
            return true;
        }

        if(AppStateMonitor.Companion.isDebug()) {
            Log.d(AppStateMonitor.Companion.getTag(), StringDecryptor.decryptString(""));
        }

        // Tagging runs only while no activity is recorded; once activityHash is non-zero this
        // block is skipped.
        if(getRetryCount() == 0){
            if(AppStateMonitor.Companion.isDebug()) {
                Activity act = snapshot.getResumedActivity();
                Class clazz = act != null ? act.getClass() : null;
                Log.d(AppStateMonitor.Companion.getTag(), StringDecryptor.decryptString("") + (clazz != null ? clazz.getSimpleName() : " ") + " " + snapshot.getActivityHash());
            }

            // Mark the resumed activity of this session with the ad's key
            Activity resumed = snapshot.getResumedActivity();
            if(resumed != null) {
                // An intent with no int extra reads as 0, so a session id of 0 also matches such
                // intents.
                if (resumed.getIntent().getStringExtra(StringDecryptor.decryptString("")) == null && resumed.getIntent().getIntExtra(StringDecryptor.decryptString(""), 0) == getSessionId()) {

                    ExposureObserver obs = getExposureObserver();
                    if (obs != null) {
                        ShowRecord rec = obs.getTracker();
                        if (rec != null) {
                            rec.setEndTime(System.currentTimeMillis());
                        }
                    }

                    Intent intent = resumed.getIntent();
                    // The key goes into the activity's own intent, so the started-activity check
                    // below can recognise that activity later.
                    intent.putExtra(StringDecryptor.decryptString(""), getUniqueKey());
                    resumed.setIntent(intent);

                    if (AppStateMonitor.Companion.isDebug()) {
                        Log.d(AppStateMonitor.Companion.getTag(), StringDecryptor.decryptString("") + resumed.getClass().getSimpleName() + " " + resumed.hashCode());
                    }

                    // From here getRetryCount is non-zero, which ends tagging and enables the
                    // started-activity check below.
                    activityHash = resumed.hashCode();
                    trackExposure();
                }
            }
        }

        // Runs whether or not an activity is tagged: a set last flag whose last tag equals the
        // unique key marks the record rewarded and saves it.
        if (snapshot.getLastFlag() != 0) {
            if (Intrinsics.areEqual(getUniqueKey(), snapshot.getLastTag())) {
                ExposureObserver obs = getExposureObserver();
                if (obs != null) {
                    obs.getTracker().setRewarded(true);
                    RecordStore.Companion.getStore().save(obs.getTracker());
                }
            }
        }

        Activity started = snapshot.getStartedActivity();
        // True only for a tagged task whose started activity's string extra equals the unique key;
        // every other path returns false.
        if(getRetryCount() != 0 && started != null && Intrinsics.areEqual(getUniqueKey(), started.getIntent().getStringExtra(StringDecryptor.decryptString("")))) {
            if(AppStateMonitor.Companion.isDebug()) {
                Log.d(AppStateMonitor.Companion.getTag(), StringDecryptor.decryptString(""));
            }
            return true;
        }

        return false;
    }
}
