/*
 * Drives a splash screen that shows a countdown and an optional native ad, then fires a Completion
 * callback. The callback fires when the countdown runs out, when the skip button is pressed, or
 * when the activity starts again after an ad was bound. The static block creates one shared
 * instance, and bind attaches it to an activity's lifecycle; createView then resets its state and
 * inflates the layout. Lifecycle events do the rest: ON_CREATE loads a countdown length into
 * preferences on a background executor, ON_RESUME starts a one-second timer, ON_PAUSE cancels it,
 * and ON_DESTROY detaches the view and the observer. When an ad loads, the countdown is reread
 * from preferences, so the configured length only applies to screens that show an ad.
 */
package com.dorvitec.business.func.material.enterskip;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorvitec.business.func.fluyt.WKBaseMaterialViewCompat;

import app.ads.AdLoadManager;
import app.ads.AdViewHolder;
import app.ads.AppHolder;
import app.ads.AppVersion;
import app.ads.Completion;
import app.ads.EmbeddedAd;
import app.ads.AdTracker;
import app.ads.LabelProvider;
import app.ads.MissingValueException;
import app.ads.PreferenceCache;
import app.ads.Refreshable;
import app.ads.ResultListener;
import app.ads.StringDecryptor;
import app.ads.TemplateNativeView;

import java.util.Arrays;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SplashCounterMaterial implements LifecycleObserver {
    /**
     * Runs on the Timer thread but only posts work to the countdown view, so the fields and the
     * text are changed on the UI thread. With countdown 3, the ticks at 1 s, 2 s and 3 s show 2, 1
     * and 0, and the third tick also finishes.
     */
    public final class CountdownTask extends TimerTask {
        @Override
        public void run() {
            final TextView timerView = SplashCounterMaterial.this.countdownView;
            // Before setupView has found the view, a tick does nothing and the timer keeps firing.
            if (timerView != null) {
                timerView.post(new Runnable() {
                    @Override
                    public final void run() {
                        AppHolder.INSTANCE.logPair(StringDecryptor.decryptString(""), SplashCounterMaterial.this.countdown + StringDecryptor.decryptString(""));
                        if (SplashCounterMaterial.this.countdown > 0) {
                            TextView view = SplashCounterMaterial.this.countdownView;
                            if (view != null) {
                                int current = SplashCounterMaterial.this.countdown;
                                SplashCounterMaterial.this.countdown = current - 1;
                                Locale locale = Locale.getDefault();
                                Intrinsics.checkNotNullExpressionValue(locale, StringDecryptor.decryptString(""));
                                String format = StringDecryptor.decryptString("");
                                Object[] args = new Object[1];
                                int remaining = SplashCounterMaterial.this.countdown;
                                args[0] = remaining;
                                String text = String.format(locale, format, Arrays.copyOf(args, args.length));
                                Intrinsics.checkNotNullExpressionValue((Object) text, StringDecryptor.decryptString(""));
                                view.setText(text);
                            }
                        }

                        // This is checked after the decrement, so the tick that reaches 0 finishes
                        // at once. A countdown that was already 0 or negative finishes on its
                        // first tick without being redrawn.
                        if (SplashCounterMaterial.this.countdown <= 0) {
                            SplashCounterMaterial.this.onCountdownFinished();
                            SplashCounterMaterial.this.cancelCountdownTask();
                        }

                    }
                });
            }

        }
    }

    /**
     * Reads the countdown length from the ad configuration of the splash id given at construction
     * and saves it to preferences, where the ad load listener picks it up.
     */
    final class LoadCountTask extends AsyncTask {
        private final int splashId;

        public LoadCountTask(int splashId) {
            this.splashId = splashId;
        }

        /**
         * Falls back to 3 whenever the value can't be read: the id isn't positive, there is no
         * store or provider, the label is empty, the JSON array is empty or malformed, the field
         * is missing or empty, or the text isn't an integer. If the first element of the label's
         * array holds "5" in that field, the result is 5.
         */
        protected Integer fetchCount(Object... params) {
            Intrinsics.checkNotNullParameter((Object[]) params, StringDecryptor.decryptString(""));
            if (this.splashId > 0 && AppHolder.INSTANCE.getAdLoadManager().getStore() != null) {
                LabelProvider provider = AppHolder.INSTANCE.getAdLoadManager().getStore()
                        .getTitleProvider(SplashCounterMaterial.this.splashId);
                if (provider != null && !TextUtils.isEmpty(provider.getLabel())) {
                    try {
                        JSONArray array = new JSONArray(provider.getLabel());
                        if (array.length() > 0) {
                            String raw;
                            String value = raw = array.getJSONObject(0).optString(StringDecryptor.decryptString(""));
                            if (!TextUtils.isEmpty(value)) {
                                try {
                                    return Integer.parseInt(raw);
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            return 3;
        }

        /**
         * Runs on the main thread from onPostExecute. fetchCount never returns null, so the null
         * check only guards direct calls.
         */
        protected void saveCount(Integer count) {
            PreferenceCache preferences = PreferenceCache.companion.getInstance();
            String key = SplashCounterMaterial.key;
            if (count == null) {
                Intrinsics.throwNpe();
            }
            // Written under the same static key that onLoaded reads, which is how the background
            // result reaches the countdown.
            preferences.putInt(key, count.intValue());
            AppHolder.INSTANCE
                    .log(StringDecryptor.decryptString("") + count);
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Runs on the shared single-thread executor, off the main thread, because it may parse
            // configuration JSON.
            return this.fetchCount(params);
        }

        @Override
        public void onPostExecute(Object result) {
            Integer count = (Integer) result;
            this.saveCount(count);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the object created once in the static block, the same one held in instance.
         */
        public final SplashCounterMaterial getInstance() {
            return SplashCounterMaterial.sharedInstance;
        }
    }

    /**
     * Preferences key shared by saveCount, which writes it, and onLoaded, which reads it.
     */
    private static String key;
    public static final Companion companion;
    private WKBaseMaterialViewCompat adContainer;
    /**
     * Only set and read through setAdLoaded and isAdLoaded; no logic in this class depends on it.
     */
    private boolean adLoaded;
    /**
     * Hidden until an ad loads, when onLoaded makes it visible.
     */
    private View vanishContainer;
    private int splashId;
    private View rootView;
    private TextView countdownView;
    /**
     * Changed by createView, by each countdown tick and by the ad load listener.
     */
    private volatile int countdown;
    /**
     * Null after cancelCountdownTask. A cancelled java.util.TimerTask can't be scheduled again, so
     * reset and startCountdown create a fresh one instead of reusing it.
     */
    private TimerTask countdownTask;
    private Completion callback;
    private Lifecycle lifecycle;
    /**
     * Becomes true once an ad has been bound into the container. A later ON_START then closes the
     * splash.
     */
    private boolean finished;
    /**
     * Set by the first ON_START, so only a second start, after the activity was stopped, can close
     * the splash through onActivitySTART.
     */
    private boolean started;
    private final Timer timer;
    /**
     * Fallback length used when an ad loads before LoadCountTask has saved a value.
     */
    private static int maxCount;
    private static int initialCount;
    private static final ExecutorService executor;
    private static volatile SplashCounterMaterial instance;
    private static final SplashCounterMaterial sharedInstance;

    /**
     * Private: only the static block creates an instance, so every caller works with the shared
     * one.
     */
    private SplashCounterMaterial() {
        this.countdown = SplashCounterMaterial.initialCount;
        this.timer = new Timer();
    }

    /**
     * Prepares the object for a new splash view, so a reused shared instance doesn't carry over a
     * finished state or a cancelled task.
     */
    private void reset() {
        this.countdown = SplashCounterMaterial.initialCount;
        this.countdownTask = (TimerTask) (new CountdownTask());
        this.finished = false;
        this.started = false;
    }

    /**
     * Sets the callback on the static instance and records this activity's lifecycle, then
     * registers the instance as observer. An androidx observer added late is sent the events it
     * missed, so binding a started activity runs onActivityCreate and onActivitySTART at once.
     * Binding a resumed activity also runs onActivityResume.
     */
    public final void bind(AppCompatActivity activity, Completion callback) {
        Intrinsics.checkNotNullParameter((Object) activity, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter((Object) callback, StringDecryptor.decryptString(""));
        SplashCounterMaterial instance = SplashCounterMaterial.instance;
        if (instance == null) {
            Intrinsics.throwNpe();
        }

        instance.setCallback(callback);
        this.lifecycle = activity.getLifecycle();
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle == null) {
            Intrinsics.throwNpe();
        }

        SplashCounterMaterial instance2 = SplashCounterMaterial.instance;
        if (instance2 == null) {
            Intrinsics.throwNpe();
        }

        lifecycle.addObserver((LifecycleObserver) instance2);
    }

    public final View createView() {
        // reset must run before setupView: it replaces the task and clears finished and started
        // before the new view is built.
        this.reset();
        this.setupView();
        return this.rootView;
    }

    private void setupView() {
        // Set here as well as in reset, so the first text drawn below always shows the initial
        // count of 3.
        this.countdown = SplashCounterMaterial.initialCount;
        this.rootView = LayoutInflater.from((Context) AppHolder.INSTANCE.getContext())
                .inflate(R.layout.item_enterskip, null);
        View rootView = this.rootView;
        if (rootView == null) {
            Intrinsics.throwNpe();
        }

        this.countdownView = (TextView) rootView.findViewById(R.id.tv_launch_timer);
        TextView timerView = this.countdownView;
        if (timerView == null) {
            Intrinsics.throwNpe();
        }

        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, StringDecryptor.decryptString(""));
        String format = StringDecryptor.decryptString("");
        Object[] args = new Object[]{this.countdown};
        String text = String.format(locale, format, args);
        Intrinsics.checkNotNullExpressionValue((Object) text, StringDecryptor.decryptString(""));
        timerView.setText(text.toString());
        timerView = this.countdownView;
        if (timerView == null) {
            Intrinsics.throwNpe();
        }

        // 8 and 0 are View.GONE and View.VISIBLE. shouldShowCountdown always returns true, so the
        // timer text is always shown.
        timerView.setVisibility(!this.shouldShowCountdown() ? 8 : 0);
        rootView = this.rootView;
        if (rootView == null) {
            Intrinsics.throwNpe();
        }

        this.adContainer = (WKBaseMaterialViewCompat) rootView.findViewById(R.id.av_launch_ad_container);
        rootView = this.rootView;
        if (rootView == null) {
            Intrinsics.throwNpe();
        }

        this.vanishContainer = rootView.findViewById(R.id.tv_aut_vanish_container);
        rootView = this.rootView;
        if (rootView == null) {
            Intrinsics.throwNpe();
        }

        View adArea = rootView.findViewById(R.id.rl_ad_container);
        Resources resources = AppHolder.INSTANCE.getContext().getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringDecryptor.decryptString(""));
        int widthPixels = resources.getDisplayMetrics().widthPixels;
        Intrinsics.checkNotNullExpressionValue(adArea, StringDecryptor.decryptString(""));
        // Sets a minimum height of 480/360 of the screen width. Multiplying before dividing keeps
        // integer precision: 1080 px wide gives 1080 * 480 / 360 = 1440 px.
        adArea.setMinimumHeight(widthPixels * 480 / 360);
        View root = this.rootView;
        if (root == null) {
            Intrinsics.throwNpe();
        }

        // Each new view gets a listener holding this object, which handleSkip uses to fire the
        // callback.
        root.findViewById(R.id.btn_launch_skip)
                .setOnClickListener((View.OnClickListener) (new
                        SplashCounterMaterial$SkipClickListener(this)));

        StringBuilder builder = new StringBuilder();
        AppVersion appInfo = AppVersion.INSTANCE;
        builder.append(AppHolder.INSTANCE.getAppKey());
        builder.append(StringDecryptor.decryptString(""));
        builder.append(System.currentTimeMillis());
        // The request id comes from AppVersion.md5 over the app key, a separator and the current
        // time in milliseconds. It tags every tracking call made for this one load.
        final String requestId = appInfo.md5(builder.toString());
        // Captured as a final local, so the listeners keep tracking the id in use now even if
        // setSplashId is called later.
        final int currentId = this.splashId;
        AppHolder.INSTANCE.getAdTracker().trackCode(currentId);
        // Without a usable network no listener is registered, so the countdown simply runs out at
        // the initial count.
        if (this.canShowAd()) {
            AppHolder.INSTANCE.getAdTracker().trackCodeMessage(currentId, requestId);
            AppHolder.INSTANCE.getAdLoadManager()
                    .register(currentId, new
                            AdLoadManager.LoadListener() {
                                @Override
                                public void onLoaded(EmbeddedAd ad) {
                                    Intrinsics.checkNotNullParameter((Object) ad, StringDecryptor.decryptString(""));
                                    // After onActivityDestroy clears rootView, a late ad result is
                                    // ignored and nothing touches the removed views.
                                    if (SplashCounterMaterial.this.rootView != null) {
                                        SplashCounterMaterial material = SplashCounterMaterial.this;
                                        PreferenceCache preferences = PreferenceCache.companion.getInstance();
                                        String key = SplashCounterMaterial.key;
                                        int fallback = SplashCounterMaterial.maxCount;
                                        // Replaces the countdown with the saved length, or with
                                        // maxCount (3) when LoadCountTask hasn't saved one yet. A
                                        // running timer simply continues from the new value.
                                        int count = preferences.getInt(key, fallback);
                                        material.countdown = count;
                                        View vanish = SplashCounterMaterial.this.vanishContainer;
                                        if (vanish == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        vanish.setVisibility(View.VISIBLE);
                                        TextView timerView = SplashCounterMaterial.this.countdownView;
                                        if (timerView == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        Locale locale = Locale.getDefault();
                                        Intrinsics.checkNotNullExpressionValue(locale, StringDecryptor.decryptString(""));
                                        String format = StringDecryptor.decryptString("");
                                        Object[] args = new Object[]{SplashCounterMaterial.this.countdown};
                                        String text = String.format(locale, format, Arrays.copyOf(args, args.length));
                                        Intrinsics.checkNotNullExpressionValue((Object) text, StringDecryptor.decryptString(""));
                                        timerView.setText(text.toString());
                                        Refreshable sessionListener = new Refreshable() {
                                            @Override
                                            public void refresh() {
                                                AdTracker.defaults.traceCodeParams(AppHolder.INSTANCE.getAdTracker(), currentId, requestId, null, 4, null);
                                            }
                                        };
                                        ResultListener resultListener = new
                                                ResultListener() {
                                                    @Override
                                                    public void onResult() {
                                                        AdTracker.defaults.recordCodeParams(AppHolder.INSTANCE.getAdTracker(), currentId, requestId, null, 4, null);
                                                    }
                                                };
                                        // The session listener and the result listener each send a
                                        // different tracking call with the same id and request id.
                                        ad.addSessionListener(sessionListener);
                                        ad.addListener(resultListener);
                                        WKBaseMaterialViewCompat container = SplashCounterMaterial.this.adContainer;
                                        if (container == null) {
                                            Intrinsics.throwNpe();
                                        }

                                        WKBaseMaterialViewCompat.bindNativeAd(container, (AdViewHolder) (new
                                                TemplateNativeView()), ad, 0, 4, null);
                                        AdTracker.defaults.trackCodeParamsFull(AppHolder.INSTANCE.getAdTracker(), currentId, requestId, null, 4, null);
                                        // Set only after the ad is bound. From then on, a second
                                        // ON_START ends the splash early.
                                        SplashCounterMaterial.this.finished = true;
                                    }
                                }

                                // A failed load leaves the countdown and the hidden vanish
                                // container as they are.
                                @Override
                                public void onFailed() {
                                }
                            });
        }

    }

    /**
     * The first tick comes one second after scheduling, then one every second. Timer.schedule
     * throws if the task is already scheduled, so this relies on ON_PAUSE clearing the task
     * between two resumes.
     */
    private void startCountdown() {
        if (this.countdownTask == null) {
            this.countdownTask = (TimerTask) (new CountdownTask());
        }

        this.timer.schedule(this.countdownTask, 1000L, 1000L);
    }

    /**
     * All loads share one single-thread executor, so they run one after another in the order
     * started.
     */
    private void loadCountConfig() {
        (new LoadCountTask(this.splashId)).executeOnExecutor((Executor) executor);
    }

    private boolean shouldShowCountdown() {
        return true;
    }

    /**
     * Needs both checks: a network type other than null or NONE, and isNetworkAvailable on the
     * application context.
     */
    private boolean canShowAd() {
        AppVersion appInfo = AppVersion.INSTANCE;
        Context applicationContext = AppHolder.INSTANCE.getContext().getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecryptor.decryptString(""));
        boolean networkAvailable = appInfo.isNetworkAvailable(applicationContext);
        if (AppHolder.INSTANCE.getNetworkType() != null && AppHolder.INSTANCE.getNetworkType() != AppHolder.NetworkType.NONE) {
            return networkAvailable;
        }

        return false;
    }

    /**
     * Does nothing once onActivityDestroy has cleared the callback. Otherwise it fires on each
     * call, so the countdown end, a skip and onActivitySTART can each trigger it.
     */
    private void notifyCallback() {
        if (this.callback != null) {
            Completion current = this.callback;
            if (current == null) {
                Intrinsics.throwNpe();
            }

            current.onComplete();
        }

    }

    // Used by the skip button listener, which lives in its own class.
    public static final void notifyCallbackOf(SplashCounterMaterial material) {
        // Static access point to the private notifyCallback.
        material.notifyCallback();
    }

    private void cancelCountdownTask() {
        if (this.countdownTask != null) {
            TimerTask task = this.countdownTask;
            if (task == null) {
                Intrinsics.throwNpe();
            }

            task.cancel();
            this.countdownTask = (TimerTask) null;
        }

    }

    /**
     * Must be set before createView, ON_CREATE and prepareAd, because each of them reads splashId.
     */
    public final void setSplashId(int splashId) {
        this.splashId = splashId;
    }

    public final void setCallback(Completion callback) {
        this.callback = callback;
    }

    public final void setAdLoaded(boolean adLoaded) {
        this.adLoaded = adLoaded;
    }

    public final boolean isAdLoaded() {
        return this.adLoaded;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final void prepareAd() {
        // The contains check keeps a second call from registering the same id twice.
        if (!AppHolder.INSTANCE.getAdLoadManager().contains(splashId)) {
            AppHolder.INSTANCE.getAdLoadManager().register(splashId);
        }

    }

    private boolean shouldResume() {
        return true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public final void onActivityCreate() {
        // Reads splashId, so setSplashId must come before this event, or before bind when binding
        // a created activity.
        this.loadCountConfig();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void onActivityResume() {
        if (this.shouldResume()) {
            // Rescheduling on each resume starts the timer again after a pause. The countdown
            // value is kept, so it continues where it stopped.
            this.startCountdown();
        }

    }

    private void onCountdownFinished() {
        this.notifyCallback();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onActivitySTART() {
        // The first start only sets started. A later start after an ad was bound stops the timer
        // and closes the splash.
        if (this.finished && this.started) {
            this.cancelCountdownTask();
            this.notifyCallback();
        }

        this.started = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public final void onActivityPause() {
        // Clears the task, so the next ON_RESUME schedules a new one.
        this.cancelCountdownTask();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onActivityDestroy() {
        View root;
        if (this.rootView != null) {
            root = this.rootView;
            if (root == null) {
                Intrinsics.throwNpe();
            }

            // The root must still be attached to a parent at destroy; a detached root throws
            // MissingValueException here.
            ViewParent parent = root.getParent();
            if (parent == null) {
                throw new MissingValueException(
                        StringDecryptor.decryptString(""));
            }

            ((ViewGroup) parent).removeView(this.rootView);
            // Cleared so that a late onLoaded finds no view and returns.
            this.rootView = (View) null;
        }

        // Cleared first, so no tick or listener can fire the callback after destroy.
        this.callback = (Completion) null;
        AppHolder.INSTANCE.getAdLoadManager().unregister(this.splashId);
        if (this.lifecycle != null) {
            Lifecycle current = this.lifecycle;
            if (current == null) {
                Intrinsics.throwNpe();
            }

            SplashCounterMaterial observer = SplashCounterMaterial.instance;
            if (observer == null) {
                Intrinsics.throwNpe();
            }

            // Detaches the shared instance, so the next bind starts from a clean lifecycle
            // registration.
            current.removeObserver((LifecycleObserver) observer);
            this.lifecycle = (Lifecycle) null;
        }

        this.cancelCountdownTask();
    }


    static {
        initialCount = 3;
        maxCount = 3;
        key = StringDecryptor.decryptString("");
        companion = new Companion((DefaultConstructorMarker) null);
        key = StringDecryptor.decryptString("");
        maxCount = 3;
        initialCount = 3;
        // Shared by every LoadCountTask.
        executor = Executors.newSingleThreadExecutor();
        // Creates the single instance under the companion lock. instance and sharedInstance end up
        // as the same object.
        SplashCounterMaterial created = SplashCounterMaterial.instance;
        if (created == null) {
            synchronized (companion) {
                created = SplashCounterMaterial.instance;
                if (created == null) {
                    created = new SplashCounterMaterial();
                    SplashCounterMaterial.instance = created;
                }
            }
        }

        sharedInstance = created;
    }

    /**
     * Second public name for the same Companion object as companion.
     */
    public static final Companion Companion = companion;
}
