/*
 * Keeps one activation token per app process and tells registered listeners when a new one
 * arrives. The constructor moves any existing token into the old-token slot when the app version
 * changed, starts a background handler thread and wires activationCallback into ChannelManager.
 * start() then either registers with the push runner or posts performActivation, which asks the
 * channel to flush. The channel's answer comes back through activationCallback into handleToken.
 * handleToken normalizes the token, compares it with the stored old token, records a success or
 * failure analytics event and, on success, persists the token and notifies listeners.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ActivationManager {
    public static final Companion Companion = new Companion(null);

    /**
     * Guarded by synchronizing on the list itself; notifyListeners copies it under that lock and
     * calls listeners outside it.
     */
    private final ArrayList<ActivationListener> listeners = new ArrayList<>();
    private final Context appContext;
    /**
     * Created in initClient and handed to ChannelManager as its ServiceConfig.
     */
    private DeviceInfoProvider tokenClient;
    /**
     * Bound to the background HandlerThread started in init; it runs activation, the delayed
     * resetTask and the updateToken follow-up.
     */
    private Handler handler;
    /**
     * When set, start() registers a push event with it instead of posting performActivation.
     */
    private PushCallback taskRunner;
    /**
     * Volatile so the double-checked locking in Companion.getInstance sees a fully built instance.
     */
    private static volatile ActivationManager instance;
    /**
     * Set when activation begins; handleToken reports the milliseconds elapsed since this value.
     */
    private long startTime;
    /**
     * Blocks a second start() while set; resetTask clears it 3 seconds after each handleToken
     * call.
     */
    private volatile boolean active;
    /**
     * Runs when the channel answers: it marks the network state COMPLETE, saves the region,
     * resolves a token and hands it to handleToken.
     */
    private final Listener activationCallback = new Listener() {
        @Override
        public final void deliver(TextEntry entry) {
            // Static and only ever set to true here; every later handleToken sends it in its
            // params.
            debug = true;
            AppHolder.AppServicesHolder.INSTANCE.setState(AppHolder.NetworkType.COMPLETE);
            AppHolder.services.log(StringDecryptor.decryptString("") + (entry != null ? entry.text : null));

            try {
                // A failure to save the region is printed and ignored so the token is still
                // handled.
                RegionManager.saveRegion(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            String token;
            // A null entry or null text falls back to the value ChannelManager has stored, so
            // handleToken runs on every delivery.
            if (entry == null || (token = entry.text) == null) {
                ChannelManager channelManager = ChannelManager.getInstance();
                token = channelManager.loadValue();
            }

            ActivationManager.dispatchToken(ActivationManager.this, token);
        }
    };
    /**
     * One shared Runnable instance, so every handleToken schedules the same reset.
     */
    private Runnable resetTask = new Runnable() {
        @Override
        public final void run() {
            ActivationManager.this.setActive(false);
        }
    };
    private static boolean debug;

    /**
     * Private; instances come only through Companion.getInstance.
     */
    private ActivationManager(Context context) {
        this.appContext = context.getApplicationContext();
        // After a version change, the current token is kept as the old token and ACTIVATE_TOKEN is
        // cleared. The session token (normalized) wins over the saved one; when both are empty,
        // the old slot is left untouched.
        if (ActivationManager2.INSTANCE.isVersionChanged(this.appContext)) {
            String sessionToken = this.normalizeToken(AppHolder.services.getSession().getActivationToken());
            if (!TextUtils.isEmpty(sessionToken)) {
                PreferenceCache.Companion.getInstance(this.appContext).putKeyString(PrefKey.ACTIVATE_OLD_TOKEN, sessionToken);
            } else {
                String savedToken = PreferenceCache.Companion.getInstance(this.appContext).getKeyString(PrefKey.ACTIVATE_TOKEN);
                if (!TextUtils.isEmpty(savedToken)) {
                    // The no-argument getInstance relies on the cache already having been created
                    // by the context call just above; the same holds for the call below.
                    PreferenceCache.Companion.getInstance().putKeyString(PrefKey.ACTIVATE_OLD_TOKEN, savedToken);
                }
            }

            PreferenceCache.Companion.getInstance().putKeyString(PrefKey.ACTIVATE_TOKEN, (String)null);
        }

        // Runs after the token migration, so the channel callback only ever sees the migrated
        // preferences.
        this.init(this.appContext);
    }

    /**
     * Returns null until Companion.getInstance(Context) has built the singleton.
     */
    public static final ActivationManager getInstance() {
        return instance;
    }

    /**
     * Static bridges let the anonymous classes reach the private methods.
     */
    public static final void dispatchListeners(ActivationManager manager, String token) {
        manager.notifyListeners(token);
    }

    public static final void dispatchToken(ActivationManager manager, String token) {
        manager.handleToken(token);
    }

    public static final void dispatchActivation(ActivationManager manager) {
        manager.performActivation();
    }

    public static final void setInstance(ActivationManager manager) {
        instance = manager;
    }

    public static final void setDebug(boolean value) {
        debug = value;
    }

    public final void setActive(boolean value) {
        this.active = value;
    }

    public final boolean isActive() {
        return this.active;
    }

    /**
     * Returns an int (1 when an old token is stored, else 0) because that value is both switched
     * on and passed to ChannelManager.flush.
     */
    private final int hasOldToken() {
        return !TextUtils.isEmpty(PreferenceCache.Companion.getInstance(this.appContext).getKeyString(PrefKey.ACTIVATE_OLD_TOKEN)) ? 1 : 0;
    }

    /**
     * Null listeners and duplicates are ignored.
     */
    public final void addListener(ActivationListener listener) {
        synchronized(this.listeners) {
            if (listener != null && !this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    public final void removeListener(ActivationListener listener) {
        synchronized(this.listeners) {
            this.listeners.remove(listener);
        }
    }

    /**
     * An empty list leaves the snapshot null and nothing is called. Copying lets a listener add or
     * remove itself during the callback without a ConcurrentModificationException.
     */
    private final void notifyListeners(String token) {
        Object[] snapshot = (Object[])null;
        synchronized(this.listeners) {
            if (this.listeners.size() > 0) {
                snapshot = this.listeners.toArray(new Object[0]);
            }
        }

        if (snapshot != null) {
            for (int index = 0, count = snapshot.length; index < count; ++index) {
                ((ActivationListener)snapshot[index]).onTokenReceived(token);
            }
        }

    }

    /**
     * The handler is created before initClient, so it exists by the time the channel callback can
     * reach handleToken, which posts to it.
     */
    private final void init(Context context) {
        HandlerThread thread = new HandlerThread(StringDecryptor.decryptString(""));
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.initClient(context);
    }

    private final void initClient(Context context) {
        this.tokenClient = new DeviceInfoProvider(context);
        ChannelManager channelManager = ChannelManager.getInstance();
        DeviceInfoProvider client = this.tokenClient;
        channelManager.init((ServiceConfig)client, this.activationCallback);
    }

    /**
     * Synchronized so concurrent calls cannot both pass the active check; a call while active only
     * logs.
     */
    public final synchronized void start() {
        if (this.active) {
            AppHolder.services.log(StringDecryptor.decryptString(""));
        } else {
            this.active = true;
            if (this.taskRunner != null) {
                this.startTime = SystemClock.elapsedRealtime();
                AppHolder.services.log(StringDecryptor.decryptString(""));
                PushCallback runner = this.taskRunner;
                // On the push path, tokens go straight to handleToken and no flush is requested.
                runner.register(new PushCallback.Event() {
                    public void onEvent(String token) {
                        handleToken(token);
                    }
                });
            } else {
                Handler postHandler = this.handler;
                // Otherwise activation runs on the background thread rather than the caller's.
                postHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        ActivationManager.this.performActivation();
                    }
                });
            }

        }
    }

    /**
     * Records the activation event with a second argument chosen by the old-token state, forwards
     * any old token, then asks the channel to flush with that same state.
     */
    private final void performActivation() {
        this.startTime = SystemClock.elapsedRealtime();
        AppHolder.services.log(StringDecryptor.decryptString(""));
        int oldTokenState = this.hasOldToken();
        switch (oldTokenState) {
            case 0:
                AppHolder.services.analytics().record(StringConstants.Companion.getActivationEvent(), StringDecryptor.decryptString(""));
                break;
            case 1:
                AppHolder.services.analytics().record(StringConstants.Companion.getActivationEvent(), StringDecryptor.decryptString(""));
                break;
        }

        this.forwardOldToken(oldTokenState);
        ChannelManager.getInstance().flush(this.appContext, oldTokenState);
    }

    /**
     * Only when an old token exists: it is stored in ChannelManager behind a decrypted prefix.
     */
    private final void forwardOldToken(int oldTokenState) {
        if (oldTokenState != 0) {
            String oldToken = PreferenceCache.Companion.getInstance(this.appContext).getKeyString(PrefKey.ACTIVATE_OLD_TOKEN);
            ChannelManager channelManager = ChannelManager.getInstance();
            channelManager.storeValue(StringDecryptor.decryptString("") + oldToken);
        }
    }

    /**
     * The reset is scheduled before the empty check, so even an empty token clears active 3000 ms
     * later and start() can run again. Earlier posts are not cancelled, so several resets may
     * fire.
     */
    private final synchronized void handleToken(String rawToken) {
        Handler postHandler = this.handler;
        postHandler.postDelayed(this.resetTask, 3000L);
        // A null or empty raw token records no analytics.
        if (!TextUtils.isEmpty(rawToken)) {
            String token = this.normalizeToken(rawToken);
            String oldToken = PreferenceCache.Companion.getInstance(this.appContext).getKeyString(PrefKey.ACTIVATE_OLD_TOKEN);
            AppHolder.services.log(StringDecryptor.decryptString("") + rawToken);
            AppHolder.services.log(StringDecryptor.decryptString("") + oldToken);
            // Params hold the normalized token, the old token ("" when absent), the debug flag and
            // the elapsed time; e.g. startTime 10000 and now 12500 give 2500 ms.
            Map<String, Object> params = new HashMap<>();
            params.put(StringDecryptor.decryptString(""), token);
            params.put(StringDecryptor.decryptString(""), oldToken != null ? oldToken : "");
            params.put(StringDecryptor.decryptString(""), debug);
            params.put(StringDecryptor.decryptString(""), SystemClock.elapsedRealtime() - this.startTime);
            // Success needs a non-empty normalized token that differs from the stored old token.
            // Because success also writes the token into the old slot, delivering the same token
            // again records a failure.
            if (!TextUtils.isEmpty(token) && !Intrinsics.areEqual(token, oldToken)) {
                AppHolder.services.analytics().record(StringConstants.Companion.getSuccessEvent(), params);
                int versionCode = AppVersion.INSTANCE.getVersionCode(this.appContext);
                AppHolder.services.record(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + versionCode);
                PreferenceCache.Companion.getInstance(this.appContext).putKeyInt(PrefKey.LAST_ACTIVATE_VERSION, versionCode);
                PreferenceCache.Companion.getInstance(this.appContext).putKeyString(PrefKey.ACTIVATE_TOKEN, token);
                PreferenceCache.Companion.getInstance(this.appContext).putKeyString(PrefKey.ACTIVATE_OLD_TOKEN, token);
                PreferenceCache.Companion.getInstance(this.appContext).putLong(StringDecryptor.decryptString(""), System.currentTimeMillis());
                this.notifyListeners(token);
            } else {
                AppHolder.services.analytics().record(StringConstants.Companion.getFailureEvent(), params);
            }

        }
    }

    // Splits the input into key/value entries and returns the value of the wanted key,
    // or the whole input when no entry matches; a marker substring is then removed.
    private final String normalizeToken(String rawToken) {
        // Null or empty input yields "", never null.
        if (TextUtils.isEmpty(rawToken)) {
            return "";
        }

        // Trailing empty pieces are dropped by scanning back to the last non-empty one; e.g.
        // ["a=1","b=2","",""] keeps the first 2. Input made only of separators leaves the list
        // empty, so the raw input is kept.
        List<String> parts = new Regex(StringDecryptor.decryptString("")).split(rawToken, 0);
        List<String> entryList = CollectionsKt.emptyList();
        if (!parts.isEmpty()) {
            ListIterator<String> iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (iterator.previous().length() != 0) {
                    entryList = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        String[] entries = entryList.toArray(new String[0]);

        String result = rawToken;
        for (int index = 0, count = entries.length; index < count; ++index) {
            // Each entry is split the same way into key and value, with trailing empties dropped.
            List<String> pairParts = new Regex(StringDecryptor.decryptString("")).split((CharSequence)entries[index], 0);
            List<String> pairList = CollectionsKt.emptyList();
            if (!pairParts.isEmpty()) {
                ListIterator<String> iterator = pairParts.listIterator(pairParts.size());
                while (iterator.hasPrevious()) {
                    if (iterator.previous().length() != 0) {
                        pairList = CollectionsKt.take(pairParts, iterator.nextIndex() + 1);
                        break;
                    }
                }
            }
            String[] keyValue = pairList.toArray(new String[0]);
            // An entry needs at least a key and a value; pieces after the second are ignored.
            if (keyValue.length > 1) {
                String key = keyValue[0].trim();
                String value = keyValue[1].trim();
                // The first entry whose trimmed key matches wins.
                if (Intrinsics.areEqual(StringDecryptor.decryptString(""), key)) {
                    result = value;
                    break;
                }
            }
        }

        // Removes the marker as literal text, case-sensitively, not as a regex.
        return StringsKt.replace(result, StringDecryptor.decryptString(""), "", false);
    }

    /**
     * Compares against the token ActivationManager2 reports for the app context. It saves the
     * version and both token slots at once, then posts the channel store and listener notification
     * to the background thread. It records no analytics and leaves active unchanged.
     */
    public final void updateToken(String rawToken) {
        final String token = this.normalizeToken(rawToken);
        if (!TextUtils.isEmpty(token)
                && !Intrinsics.areEqual(token, ActivationManager2.INSTANCE.getToken((Context)AppHolder.services.getContext()))) {
            PreferenceCache.Companion.getInstance(this.appContext).putKeyInt(PrefKey.LAST_ACTIVATE_VERSION, AppVersion.INSTANCE.getVersionCode(this.appContext));
            PreferenceCache.Companion.getInstance(this.appContext).putKeyString(PrefKey.ACTIVATE_TOKEN, token);
            PreferenceCache.Companion.getInstance(this.appContext).putKeyString(PrefKey.ACTIVATE_OLD_TOKEN, token);
            Handler postHandler = this.handler;
            postHandler.post(new Runnable() {
                @Override
                public final void run() {
                    ChannelManager channelManager = ChannelManager.getInstance();
                    channelManager.storeValue(token);
                    ActivationManager.dispatchListeners(ActivationManager.this, token);
                }
            });
        }

    }

    /**
     * Used only by Companion to reach the private constructor.
     */
    public ActivationManager(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    public static final class Companion {
        /**
         * The context is used only on first creation; later calls return the existing instance and
         * ignore it.
         */
        public final ActivationManager getInstance(Context context) {
            ActivationManager manager;
            if ((manager = ActivationManager.getInstance()) == null) {
                synchronized(this) {
                    if ((manager = ActivationManager.getInstance()) == null) {
                        manager = new ActivationManager(context, (DefaultConstructorMarker)null);
                        ActivationManager.setInstance(manager);
                    }
                }
            }

            return manager;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Called with the normalized token on the thread that ran handleToken, or on the handler
     * thread when it comes from updateToken.
     */
    public interface ActivationListener {
        void onTokenReceived(String token);
    }

    /** What the activation channel answers: the entry it received (null when it got none). */
    public interface Listener {
        void deliver(TextEntry entry);
    }

    /** One answer of the activation channel. */
    public static final class TextEntry {
        /**
         * May be null; activationCallback then falls back to ChannelManager's stored value.
         */
        public final String text;

        public TextEntry(String text) {
            this.text = text;
        }
    }
}
