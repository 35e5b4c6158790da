/*
 * Keeps one lazily created Analytics3, reached through Companion, whose init connects session
 * tracking to the app's reporter. During init a SessionListener is registered with SessionConfig:
 * for each report it copies the params and, while AppHolder is enabled, builds a multi-line text
 * from the event name, a title and param values, then saves it with AppHolder.putString. Whether
 * or not that text is built, the listener then forwards the copy to AppHolder's reporter. An
 * ActivityCallback passes activity start and stop to the session store. trackScreen and trackEvent
 * do nothing until init has finished and set enabled, so init must run first.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class Analytics3 {
    public static final AnalyticsFactory Companion = new AnalyticsFactory((DefaultConstructorMarker) null);
    /**
     * Volatile so that a thread passing the factory's unlocked first check sees a fully
     * constructed object.
     */
    private static volatile Analytics3 instance;
    /**
     * Set only on the last line of init, so tracking calls made before or during init are dropped.
     */
    private boolean enabled;

    private Analytics3() {
    }

    /**
     * Lets the factory reach the private constructor; the marker argument is ignored.
     */
    public Analytics3(DefaultConstructorMarker marker) {
        this();
    }

    public static final Analytics3 getInstance() {
        return instance;
    }

    /**
     * Writes without taking the factory's lock; callers that fetched the old instance keep using
     * it.
     */
    public static final void setInstance(Analytics3 analytics3) {
        instance = analytics3;
    }

    public static final class AnalyticsFactory {
        private AnalyticsFactory() {
        }

        public AnalyticsFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Double-checked locking: the unlocked check skips the lock once an instance exists, and
         * the second check inside the lock stops two racing threads from each creating one. The
         * result is read again from the volatile field.
         */
        public final Analytics3 getInstance() {
            if (Analytics3.getInstance() == null) {
                synchronized (Analytics3.class) {
                    if (Analytics3.getInstance() == null) {
                        Analytics3.setInstance(new Analytics3((DefaultConstructorMarker) null));
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }
            return Analytics3.getInstance();
        }
    }

    /**
     * SessionConfig.init must precede SessionConfig.get below, and enabled is set only after both
     * listeners are registered.
     */
    public final void init(Application application) {
        Intrinsics.checkNotNull(application, StringDecryptor.decryptString(""));

        // The enabled flag passed here is read once, at init; the listener reads
        // AppHolder.isEnabled again on every report.
        SessionConfig.init(application, AppHolder.INSTANCE.isEnabled(), new SessionListener() {
            @Override
            public void report(String type, String name, Map<String, String> params) {
                Intrinsics.checkNotNull(type, StringDecryptor.decryptString(""));
                Intrinsics.checkNotNull(name, StringDecryptor.decryptString(""));
                Intrinsics.checkNotNull(params, StringDecryptor.decryptString(""));
                // A separate HashMap copy of params goes to the reporter at the end, so the
                // reporter does not share the caller's map.
                Map copy = (Map) new HashMap();

                for (Map.Entry entry : params.entrySet()) {
                    copy.put(entry.getKey(), entry.getValue());
                }

                // Only the stored text depends on this check; the reporter call after the block
                // runs in both cases.
                if (AppHolder.INSTANCE.isEnabled()) {
                    String title;
                    // Title is a fixed string for one specific name; otherwise a param value,
                    // falling back to the event name when that key is absent.
                    if (Intrinsics.areEqual(name, StringDecryptor.decryptString(""))) {
                        title = StringDecryptor.decryptString("");
                    } else {
                        title = params.get(StringDecryptor.decryptString(""));
                        if (title == null) {
                            title = name;
                        }
                    }

                    StringBuilder builder = new StringBuilder();
                    // A missing body param is replaced by a default string, so body is non-null
                    // from here on.
                    String body = params.get(StringDecryptor.decryptString(""));
                    if (body == null) {
                        body = StringDecryptor.decryptString("");
                    }
                    CharSequence bodySeq = (CharSequence) body;
                    // Marker position in body, or body.length() when the marker is absent. With a
                    // 7-character body and the marker at index 3, bodyHead is the first 3
                    // characters; without a marker it is all 7.
                    int indexOfMarker = StringUtils.contains$default((CharSequence) bodySeq, (CharSequence) StringDecryptor.decryptString(""), false, 2, (Object) null) ? StringUtils.indexOf((CharSequence) bodySeq, StringDecryptor.decryptString(""), 0, false, 6, (Object) null) : body.length();
                    if (body == null) {
                        throw new MissingValueException(StringDecryptor.decryptString(""));
                    }
                    String bodyHead = body.substring(0, indexOfMarker);
                    Intrinsics.checkNotNullExpressionValue(bodyHead, StringDecryptor.decryptString(""));
                    // The param key for command depends on whether name matches a given string.
                    String command = params.get(StringDecryptor.decryptString(Intrinsics.areEqual(name, StringDecryptor.decryptString("")) ? "" : ""));
                    String format = StringDecryptor.decryptString("");
                    Object[] args = new Object[]{params.get(StringDecryptor.decryptString(""))};
                    // Each format call fills a single value into a template, and the result is
                    // appended to the builder in this fixed order.
                    String line = String.format(format, Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(line, StringDecryptor.decryptString(""));
                    builder.append(line);
                    format = StringDecryptor.decryptString("");
                    args = new Object[]{command};
                    line = String.format(format, Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(line, StringDecryptor.decryptString(""));
                    builder.append(line);
                    // Both branches append name, then title, with different templates for each.
                    if (Intrinsics.areEqual(name, StringDecryptor.decryptString(""))) {
                        format = StringDecryptor.decryptString("");
                        args = new Object[]{name};
                        line = String.format(format, Arrays.copyOf(args, args.length));
                        Intrinsics.checkNotNullExpressionValue(line, StringDecryptor.decryptString(""));
                        builder.append(line);
                        format = StringDecryptor.decryptString("");
                        args = new Object[]{title};
                        line = String.format(format, Arrays.copyOf(args, args.length));
                        Intrinsics.checkNotNullExpressionValue(line, StringDecryptor.decryptString(""));
                        builder.append(line);
                    } else {
                        format = StringDecryptor.decryptString("");
                        args = new Object[]{name};
                        line = String.format(format, Arrays.copyOf(args, args.length));
                        Intrinsics.checkNotNullExpressionValue(line, StringDecryptor.decryptString(""));
                        builder.append(line);
                        format = StringDecryptor.decryptString("");
                        args = new Object[]{title};
                        line = String.format(format, Arrays.copyOf(args, args.length));
                        Intrinsics.checkNotNullExpressionValue(line, StringDecryptor.decryptString(""));
                        builder.append(line);
                    }

                    format = StringDecryptor.decryptString("");
                    args = new Object[]{bodyHead};
                    line = String.format(format, Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(line, StringDecryptor.decryptString(""));
                    builder.append(line);
                    // The title's prefix decides which label and param come next; a missing param
                    // is replaced by a default string.
                    if (StringUtils.startsWith$default(title, StringDecryptor.decryptString(""), false, 2, (Object) null)) {
                        builder.append(StringDecryptor.decryptString(""));
                        String prefix = params.get(StringDecryptor.decryptString(""));
                        builder.append(prefix != null ? prefix : StringDecryptor.decryptString(""));
                    } else {
                        builder.append(StringDecryptor.decryptString(""));
                        String prefix = params.get(StringDecryptor.decryptString(""));
                        builder.append(prefix != null ? prefix : StringDecryptor.decryptString(""));
                    }

                    // At most one detail is appended, from the first condition that matches;
                    // nothing is appended if none match.
                    if (Intrinsics.areEqual(name, StringDecryptor.decryptString(""))) {
                        builder.append(StringDecryptor.decryptString(""));
                        String detail = params.get(StringDecryptor.decryptString(""));
                        builder.append(detail != null ? detail : StringDecryptor.decryptString(""));
                    } else if (Intrinsics.areEqual(title, StringDecryptor.decryptString(""))) {
                        builder.append(StringDecryptor.decryptString(""));
                        String detail = params.get(StringDecryptor.decryptString(""));
                        builder.append(detail != null ? detail : StringDecryptor.decryptString(""));
                    } else if (Intrinsics.areEqual(name, StringDecryptor.decryptString(""))) {
                        builder.append(StringDecryptor.decryptString(""));
                        String detail = params.get(StringDecryptor.decryptString(""));
                        builder.append(detail != null ? detail : StringDecryptor.decryptString(""));
                    }

                    // Newline ends the first line of the stored text; the optional part below
                    // forms the second line.
                    builder.append("\n");
                    // Titles with the prefix get three labelled params. If the title also contains
                    // a given substring, one more param is appended without a fallback, and
                    // StringBuilder writes a null String as "null".
                    if (StringUtils.startsWith$default(title, StringDecryptor.decryptString(""), false, 2, (Object) null)) {
                        builder.append(StringDecryptor.decryptString(""));
                        String suffix = params.get(StringDecryptor.decryptString(""));
                        builder.append(suffix != null ? suffix : StringDecryptor.decryptString(""));
                        builder.append(StringDecryptor.decryptString(""));
                        String token = params.get(StringDecryptor.decryptString(""));
                        builder.append(token != null ? token : StringDecryptor.decryptString(""));
                        builder.append(StringDecryptor.decryptString(""));
                        String channel = params.get(StringDecryptor.decryptString(""));
                        builder.append(channel != null ? channel : StringDecryptor.decryptString(""));
                        if (StringUtils.contains$default((CharSequence) title, (CharSequence) StringDecryptor.decryptString(""), false, 2, (Object) null)) {
                            builder.append(StringDecryptor.decryptString(""));
                            builder.append(params.get(StringDecryptor.decryptString("")));
                        }
                    } else if (Intrinsics.areEqual(name, StringDecryptor.decryptString(""))) {
                        builder.append(StringDecryptor.decryptString(""));
                        String value = params.get(StringDecryptor.decryptString(""));
                        builder.append(value != null ? value : StringDecryptor.decryptString(""));
                    }

                    // Output is stored under one fixed key, so each report replaces the previously
                    // stored text.
                    AppHolder holder = AppHolder.INSTANCE;
                    String storageKey = StringDecryptor.decryptString("");
                    String output = builder.toString();
                    Intrinsics.checkNotNullExpressionValue(output, StringDecryptor.decryptString(""));
                    holder.putString(storageKey, output);
                }

                // Gets the original type and name plus the copied params, whatever the enabled
                // check decided.
                AppHolder.INSTANCE.getReporter().report(type, name, (Map<String, ? extends Object>) copy);
            }

            @Override
            public String getDeviceId() {
                // Fetched from the tracking API on every call, not cached.
                return AppHolder.INSTANCE.getTrackingApi().getDeviceId();
            }

            @Override
            public long getTime() {
                return Clock.getCurrentTime();
            }
        });
        // Read after init; its store may be null, which the callbacks check on every call.
        SessionConfig core = SessionConfig.get();
        Intrinsics.checkNotNullExpressionValue(core, StringDecryptor.decryptString(""));
        // Captured once into a final local so the anonymous callback can use it; a store set later
        // on SessionConfig is not seen.
        final ActivityStore tracker = core.getStore();
        AppHolder.INSTANCE.getTrackingApi().addActivityCallback(new ActivityCallback() {
            @Override
            public void onActivityStarted(String activityName, WeakReference<Activity> ref) {
                Intrinsics.checkNotNull(activityName, StringDecryptor.decryptString(""));
                Intrinsics.checkNotNull(ref, StringDecryptor.decryptString(""));
                if (tracker != null) {
                    tracker.onActivityStarted(ref);
                }
            }

            @Override
            public void onActivityStopped(String activityName, WeakReference<Activity> ref) {
                Intrinsics.checkNotNull(activityName, StringDecryptor.decryptString(""));
                Intrinsics.checkNotNull(ref, StringDecryptor.decryptString(""));
                if (tracker != null) {
                    tracker.onActivityStopped(ref);
                }
            }
        });
        SessionConfig.get().setInterval(120000L);
        // Set last, which opens the trackScreen and trackEvent gates.
        this.enabled = true;
    }

    public final void trackScreen(String screenName) {
        // The null check runs before the enabled gate, so a null name throws even before init.
        Intrinsics.checkNotNull(screenName, StringDecryptor.decryptString(""));
        if (this.enabled) {
            Logger3.log(screenName);
        }

    }

    /**
     * No null checks here; the flag is passed to Logger3 unchanged.
     */
    public final void trackEvent(String eventName, String category, boolean enforcedEnable) {
        if (this.enabled) {
            Logger3.logWithFlag(eventName, category, enforcedEnable);
        }

    }
}
