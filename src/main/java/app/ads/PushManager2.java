/*
 * Process-wide push integration built around one lazily created instance, which
 * Initializer.ensureInstance creates and registers with AppServicesHolder. release() builds the
 * preference store and app-info source, hands them to SdkConfig and installs the StatsReporter
 * callbacks. Shown pushes go to the optional customHandler and otherwise to RouteMatcher; clicks
 * go to the optional actionHandler and otherwise to handleClick. bind and bindTarget forward to
 * StatsReporter only when a record exists, but they always log a flat event map through
 * AppHolder's tracker.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.nip.data.PushProto;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PushManager2 implements ComponentHost {
    /**
     * Asked first for each shown push; returning true skips the default SHOW routing.
     */
    private ComponentHost.Checker customHandler;
    /**
     * When set, its value goes to CounterReporter.report during setupCallbacks.
     */
    private ComponentHost.CountSource topicSource;
    private SharedPreferenceStore preferences;
    /**
     * Asked first for each click; a non-null result replaces the one from handleClick.
     */
    private ComponentHost.Factory actionHandler;
    private AppInfoSource reporter;
    /**
     * Gates handleIntent. The constructor sets it to true.
     */
    private boolean handleIntents;
    private boolean enabled;
    public static final PushManager2.Initializer initializer = new PushManager2.Initializer((DefaultConstructorMarker)null);
    /**
     * Volatile, so the unlocked first read in Initializer.ensureInstance sees an instance that has
     * been fully built.
     */
    private static volatile PushManager2 instance;

    /**
     * Static accessors through which the anonymous callbacks in setupCallbacks reach this
     * manager's members.
     */
    public static final ComponentHost.Checker getCustomHandler(PushManager2 manager) {
        return manager.customHandler;
    }

    public static final void reportFcmTokenFor(PushManager2 manager, ReportType timing) {
        manager.reportFcmToken(timing);
    }

    public static final ComponentHost.Factory getActionHandler(PushManager2 manager) {
        return manager.actionHandler;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public String getTag() {
        // Returns an empty string until release() has created the preference store, and also when
        // the stored value is null.
        SharedPreferenceStore prefs = this.preferences;
        String result;
        if (prefs != null) {
            String value = prefs.getString(StringCipher.decryptString(""), "");
            if (value != null) {
                result = value;
                return result;
            }
        }

        result = "";
        return result;
    }

    @Override
    public void release() {
        // Each call builds a new store and source from the app context, replaces SdkConfig's
        // primary and secondary sources with them, and runs setupCallbacks again.
        this.preferences = new SharedPreferenceStore((Context)AppHolder.INSTANCE.getAppContext());
        this.reporter = new AppInfoSource();
        SdkConfig.getInstance().setPrimary((InfoProvider)this.reporter);
        SdkConfig.getInstance().setSecondary((PreferenceStore2)this.preferences);
        this.setupCallbacks();
    }

    private final void setupCallbacks() {
        // Callbacks are installed in this order: verbose listener, show handler, click
        // interceptor, topic count report, SdkConfig reset, activation listener, and finally an
        // immediate token report if activation has already happened.
        ListenerRegistry2.addListener(CallbackFactory.INSTANCE.create((ListenerRegistry2.Callback2)VerboseLogger.instance));
        // Only the RECOMMEND_ANDROID_PUSH_SCHEMA_V1 push type is configured for these callbacks.
        StatsReporter.configure(new PushType[]{PushType.RECOMMEND_ANDROID_PUSH_SCHEMA_V1}, new StatsReporter.EventListener() {
            @Override
            public final void onEvent(PushRecord record, Object data) {
                // The push data, turned into a string with a prefix, is stored in AppHolder before
                // any handler or routing runs.
                AppHolder.INSTANCE.putString(StringCipher.decryptString(""), StringCipher.decryptString("") + data);
                ComponentHost.Checker handler = PushManager2.getCustomHandler(PushManager2.this);
                if (handler != null) {
                    Intrinsics.checkNotNull(record, StringCipher.decryptString(""));
                    Intrinsics.checkNotNull(data, StringCipher.decryptString(""));
                    // A handler that returns true consumes the push. A false result, or no handler
                    // at all, falls through to SHOW routing.
                    if (handler.invoke(record, data)) {
                        return;
                    }
                }

                RouteMatcher.INSTANCE.route(AppHolder.INSTANCE.getAppContext().getApplicationContext(), record, data, RouteMatcher.EventKind.SHOW);
            }
        });
        StatsReporter.setRequestHandler(new StatsReporter.ActionInterceptor() {
            @Override
            public final ActTarget.ClickResult intercept(PushRecord record, Object data) {
                ActTarget.ClickResult result;
                ComponentHost.Factory handler = PushManager2.getActionHandler(PushManager2.this);
                if (handler != null) {
                    Intrinsics.checkNotNull(record, StringCipher.decryptString(""));
                    Intrinsics.checkNotNull(data, StringCipher.decryptString(""));
                    result = handler.invoke(record, data);
                    // A null result from the handler falls through to handleClick, which also
                    // routes the click as CLICK.
                    if (result != null) {
                        return result;
                    }
                }

                PushManager2 manager = PushManager2.this;
                Intrinsics.checkNotNull(record, StringCipher.decryptString(""));
                Intrinsics.checkNotNull(data, StringCipher.decryptString(""));
                result = manager.handleClick(record, data);
                return result;
            }
        });
        if (this.topicSource != null) {
            CounterReporter.report(this.topicSource.invoke());
        }

        SdkConfig.reset();
        ActivationManager.Companion activation = ActivationManager.Companion;
        Context appContext = AppHolder.INSTANCE.getAppContext().getApplicationContext();
        Intrinsics.checkNotNull(appContext, StringCipher.decryptString(""));
        // Each token received leads to a TIMELY token report, and only after that to
        // StatsReporter.init().
        activation.getInstance(appContext).addListener(new ActivationManager.ActivationListener() {
            @Override
            public void onTokenReceived(String token) {
                Intrinsics.checkNotNullParameter(token, StringCipher.decryptString(""));
                PushManager2.reportFcmTokenFor(PushManager2.this, ReportType.TIMELY);
                StatsReporter.init();
            }
        });
        // When the app is already activated, the token is reported now instead of waiting for the
        // listener.
        if (ActivationManager2.INSTANCE.isActivated((Context)AppHolder.INSTANCE.getAppContext())) {
            this.reportFcmToken(ReportType.TIMELY);
        }

    }

    @Override
    public void handleIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, StringCipher.decryptString(""));
        // Reads one string extra. If it equals a fixed StringCipher value, a second extra is read,
        // and when that is present it becomes the StatsReporter user id.
        if (this.handleIntents) {
            Object result;
            try {
                result = ResultBox.constructor_impl(intent.getStringExtra(StringCipher.decryptString("")));
            } catch (Throwable e) {
                result = ResultBox.constructor_impl(kotlin.ResultKt.createFailure(e));
            }

            // A failed read is caught into the ResultBox and then treated as null, so an error
            // while reading the intent never reaches the caller.
            Object extra = ResultBox.isFailure_impl(result) ? null : result;
            if (Intrinsics.areEqual((Object)StringCipher.decryptString(""), (Object)((String)extra))) {
                try {
                    result = ResultBox.constructor_impl(intent.getStringExtra(StringCipher.decryptString("")));
                } catch (Throwable e) {
                    result = ResultBox.constructor_impl(kotlin.ResultKt.createFailure(e));
                }

                extra = ResultBox.isFailure_impl(result) ? null : result;
                if (extra != null) {
                    StatsReporter.setUserId((String)extra);
                }
            }
        }

    }

    /**
     * Routes the click as CLICK first. A non-null status is returned only when the data holds an
     * action with a type and a non-empty URL; otherwise the result is null.
     */
    public ActTarget.ClickResult handleClick(PushRecord record, Object data) {
        Intrinsics.checkNotNullParameter(record, StringCipher.decryptString(""));
        Intrinsics.checkNotNullParameter(data, StringCipher.decryptString(""));
        RouteMatcher.INSTANCE.route(AppHolder.INSTANCE.getAppContext().getApplicationContext(), record, data, RouteMatcher.EventKind.CLICK);
        PushProto.AndroidCustomData.Action action = RouteMatcher.INSTANCE.extractAction(data);
        ActTarget.ClickResult result;
        // Example: an action whose type is set but whose URL is an empty string returns null, and
        // no resolver is looked up.
        if (action != null && action.hasActionType() && action.hasActionUrl() && !TextUtils.isEmpty(action.getActionUrl())) {
            ActionResolver.Companion resolver = ActionResolver.Companion;
            PushProto.AndroidCustomData.Action.ActionType actionType = action.getActionType();
            Intrinsics.checkNotNull(actionType, StringCipher.decryptString(""));
            result = resolver.forType(actionType).getActStatusInfo();
        } else {
            result = null;
        }

        return result;
    }

    @Override
    public void bindTarget(BlockReason blockType, BlockReason.Detail reason, PushRecord record) {
        Intrinsics.checkNotNullParameter(blockType, StringCipher.decryptString(""));
        if (record != null) {
            StatsReporter.bindTarget(blockType, reason, record);
        }

        Map map = (Map)(new HashMap());
        String key = StringCipher.decryptString("");
        String value = blockType.getContent();
        Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
        map.put(key, value);
        if (reason != null) {
            key = StringCipher.decryptString("");
            value = reason.getContent();
            Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
            map.put(key, value);
        }

        // A boolean flag records whether a record was supplied. Only with a record are its batch
        // id, custom, data type, channel, push id and source added.
        if (record == null) {
            map.put(StringCipher.decryptString(""), false);
        } else {
            map.put(StringCipher.decryptString(""), true);
            key = StringCipher.decryptString("");
            value = record.getBatchId();
            Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
            map.put(key, value);
            key = StringCipher.decryptString("");
            value = record.getCustom();
            Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
            map.put(key, value);
            key = StringCipher.decryptString("");
            value = record.getDataType();
            Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
            map.put(key, value);
            key = StringCipher.decryptString("");
            value = record.getPushChannel();
            Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
            map.put(key, value);
            key = StringCipher.decryptString("");
            value = record.getPushId();
            Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
            map.put(key, value);
            key = StringCipher.decryptString("");
            value = record.getPushSource();
            Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
            map.put(key, value);
        }

        AppHolder.INSTANCE.getEventTracker().logWithExtras(Events.INSTANCE.getText67(), (Map)map);
    }

    @Override
    public void bind(ActTarget clickAction, ActTarget.ClickResult clickResult, PushRecord record) {
        Intrinsics.checkNotNullParameter(clickAction, StringCipher.decryptString(""));
        if (record != null) {
            StatsReporter.bind(clickAction, clickResult, record);
        }

        Map map = (Map)(new HashMap());
        String key = StringCipher.decryptString("");
        String value = clickAction.getContent();
        Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
        map.put(key, value);
        if (clickResult != null) {
            key = StringCipher.decryptString("");
            value = clickResult.getContent();
            Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
            map.put(key, value);
        }

        if (record == null) {
            map.put(StringCipher.decryptString(""), false);
        } else {
            map.put(StringCipher.decryptString(""), true);
            key = StringCipher.decryptString("");
            value = record.getBatchId();
            Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
            map.put(key, value);
            key = StringCipher.decryptString("");
            value = record.getCustom();
            Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
            map.put(key, value);
            key = StringCipher.decryptString("");
            value = record.getDataType();
            Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
            map.put(key, value);
            key = StringCipher.decryptString("");
            value = record.getPushChannel();
            Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
            map.put(key, value);
            key = StringCipher.decryptString("");
            value = record.getPushId();
            Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
            map.put(key, value);
            key = StringCipher.decryptString("");
            value = record.getPushSource();
            Intrinsics.checkNotNull(value, StringCipher.decryptString(""));
            map.put(key, value);
        }

        AppHolder.INSTANCE.getEventTracker().logWithExtras(Events.INSTANCE.getText68(), (Map)map);
    }

    private final void reportFcmToken(ReportType timing) {
        // Starts as null, so a failed Firebase setup skips the report instead of calling getToken.
        FirebaseInstanceId instance = (FirebaseInstanceId)null;

        try {
            FirebaseApp.initializeApp((Context)AppHolder.INSTANCE.getAppContext());
            instance = FirebaseInstanceId.getInstance();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        if (instance != null) {
            String fcmToken = instance.getToken();
            // The token is reported on the FCM channel with the timing the caller gave (TIMELY on
            // both paths in setupCallbacks).
            StatsReporter.report(PushChannel.FCM, fcmToken, (String)null, timing);
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only stores the flag that isEnabled returns; nothing else in this class reads it.
        this.enabled = enabled;
    }

    private PushManager2() {
        // handleIntents starts on and enabled starts off.
        this.handleIntents = true;
    }

    public static final PushManager2 getInstance() {
        return instance;
    }

    /**
     * Replaces the shared instance with no checks; ensureInstance uses it after creating the
     * instance.
     */
    public static final void setInstance(PushManager2 manager) {
        instance = manager;
    }

    /**
     * Public way into the private constructor; the marker argument is ignored.
     */
    public PushManager2(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Initializer {
        /**
         * Double-checked creation: the second read, taken under the lock on this Initializer,
         * stops two threads from both creating an instance. register runs on every call, including
         * when the instance already existed.
         */
        public final void ensureInstance() {
            AppHolder.AppServicesHolder services = AppHolder.AppServicesHolder.INSTANCE;
            PushManager2 manager = PushManager2.getInstance();
            if (manager == null) {
                synchronized (this) {
                    manager = PushManager2.getInstance();
                    if (manager == null) {
                        manager = new PushManager2((DefaultConstructorMarker)null);
                        PushManager2.setInstance(manager);
                    }
                }
            }

            services.register(manager);
        }

        private Initializer() {
        }

        public Initializer(DefaultConstructorMarker marker) {
            this();
        }
    }
}
