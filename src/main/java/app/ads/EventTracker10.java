/*
 * Turns intercepted views and dialog button presses into named events and forwards them to the
 * Tracker taken at construction. trackView builds a path for the view and derives a default name
 * from the view's class plus any '#' suffix of that path. The first matching replacements entry
 * then overrides that name, matching either the whole path case-insensitively or a regex built
 * from the key by cleanName. Both track methods do nothing until SessionConfig reports
 * initialization. Both share lastTarget, lastLabel and lastEventTime to drop an identical event
 * repeated within 50 ms.
 */
package app.ads;

import android.content.DialogInterface;
import android.view.View;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class EventTracker10 {
    /**
     * volatile so the double-checked creation in Companion publishes a fully built tracker to
     * other threads.
     */
    private static volatile EventTracker10 instance = null;
    public static final Companion Companion = new Companion(null);

    private final Tracker sink;
    /**
     * An insertion-ordered map, so rules are tried in the order added and the first match wins.
     */
    private Map<String, String> replacements = MapsKt.linkedMapOf(TuplesKt.to(StringCipher.decryptString(""), StringCipher.decryptString("")));
    /**
     * lastTarget, lastLabel and lastEventTime describe the last event sent by either track method.
     * A zero time means the first event is not caught by the 50 ms check.
     */
    private String lastTarget = "";
    private String lastLabel = "";
    private long lastEventTime = 0;

    public static final EventTracker10 getInstance() {
        return instance;
    }

    public static final void setInstance(EventTracker10 instance) {
        EventTracker10.instance = instance;
    }
    
    public EventTracker10() {
        this.sink = Tracker.holder.getInstance();
    }
    
    public static final class Companion {
        private Companion() {
        }
        
        /**
         * Double-checked creation: the unlocked read avoids the monitor once an instance exists,
         * and the second read under the lock stops two threads from each creating one.
         */
        public final EventTracker10 getInstance() {
            EventTracker10 inst = EventTracker10.getInstance();
            if (inst == null) {
                synchronized (this) {
                    inst = EventTracker10.getInstance();
                    if (inst == null) {
                        inst = new EventTracker10();
                        EventTracker10.setInstance(inst);
                    }
                }
            }
            return inst;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public final void trackView(View view) {
        Intrinsics.checkNotNullParameter(view, StringCipher.decryptString(""));
        if (SessionConfig.isInitialized()) {
            String path = ViewPathUtils.describeView(view);
            Logger2.error(StringCipher.decryptString(""), StringCipher.decryptString("") + path);
            Intrinsics.checkNotNull((Object) path, StringCipher.decryptString(""));
            Class cls = view.getClass();
            String className = getSimpleClassName(cls);
            // Takes everything from the first '#' on, e.g. path "a#b" with class name Button gives
            // "Button#b". A path without '#' leaves just the class name.
            String suffix = StringUtils.contains((CharSequence) path, '#', false, 2, (Object) null) ? path.substring(StringUtils.indexOf((CharSequence) path, '#', 0, false, 6, (Object) null)) : "";
            String str = className + suffix;
            String eventName = str;
            Iterator<Map.Entry<String, String>> it = this.replacements.entrySet().iterator();
            while (true) {
                if (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    String trimmedKey = entry.getKey();
                    if (trimmedKey != null) {
                        trimmedKey = StringUtils.trim((CharSequence) trimmedKey).toString();
                        String trimmedValue = entry.getValue();
                        if (trimmedValue != null) {
                            trimmedValue = StringUtils.trim((CharSequence) trimmedValue).toString();
                            // For each entry, an exact case-insensitive match on the trimmed key
                            // is tried before the key is treated as a pattern.
                            if (StringUtils.equalsIgnoreCase(trimmedKey, path, true)) {
                                eventName = trimmedValue;
                                break;
                            } else if (new Regex(cleanName(trimmedKey), RegexOption.IGNORE_CASE).containsMatchIn(path)) {
                                eventName = trimmedValue;
                                break;
                            }
                        } else {
                            // A null value, like a null key below, aborts tracking with
                            // MissingValueException instead of skipping the entry.
                            throw new MissingValueException(StringCipher.decryptString(""));
                        }
                    } else {
                        throw new MissingValueException(StringCipher.decryptString(""));
                    }
                } else {
                    break;
                }
            }
            long currentTime = System.currentTimeMillis();
            // Same path, same name and less than 50 ms apart counts as a duplicate: events at 1000
            // and 1040 ms merge, 1000 and 1050 do not. abs also covers a clock that moved
            // backwards.
            if (Intrinsics.areEqual((Object) path, (Object) this.lastTarget) && Intrinsics.areEqual((Object) eventName, (Object) this.lastLabel) && Math.abs(currentTime - this.lastEventTime) < 50) {
                return;
            }
            this.lastTarget = path;
            this.lastLabel = eventName;
            this.lastEventTime = currentTime;
            Logger2.error(StringCipher.decryptString(""), StringCipher.decryptString("") + eventName);
            Tracker tracker = this.sink;
            String str2 = eventName;
            String str3 = path;
            // 4 is the Kotlin default-argument mask: bit 2 marks the third declared parameter as
            // defaulted, so the null passed for it is replaced by its default.
            EventSink.EventSinkDefaults.trackEvent(tracker, str2, str3, null, 4, null);
        }
    }

    public final void trackDialog(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(dialog, StringCipher.decryptString(""));
        if (SessionConfig.isInitialized()) {
            String event = getSimpleClassName(dialog.getClass());
            // The path is the dialog name, a separator, then the button index. Different buttons
            // on one dialog therefore get different paths under the same event name.
            String path = getSimpleClassName(dialog.getClass()) + StringCipher.decryptString("") + which;
            long timestamp = System.currentTimeMillis();
            if (Intrinsics.areEqual((Object) path, (Object) this.lastTarget) && Intrinsics.areEqual((Object) event, (Object) this.lastLabel) && Math.abs(timestamp - this.lastEventTime) < 50) {
                return;
            }
            this.lastTarget = path;
            this.lastLabel = event;
            this.lastEventTime = timestamp;
            EventSink.EventSinkDefaults.trackEvent(this.sink, event, path, null, 4, null);
        }
    }

    /**
     * A PageName annotation wins. Otherwise the canonical name is split by the pattern, and the
     * last piece is returned when there is more than one; if not, the whole canonical name is
     * returned. getCanonicalName is null for anonymous and local classes, so the check below
     * throws for them.
     */
    public final String getSimpleClassName(Class<?> cls) {
        Intrinsics.checkNotNullParameter(cls, StringCipher.decryptString(""));
        if (cls.isAnnotationPresent(PageName.class)) {
            return ((PageName) cls.getAnnotation(PageName.class)).value();
        }
        String canonicalName = cls.getCanonicalName();
        Intrinsics.checkNotNull((Object) canonicalName, StringCipher.decryptString(""));
        List<String> parts = new Regex(StringCipher.decryptString("")).split(canonicalName, 0);
        List<String> nonEmptyParts = null;
        // Drop trailing empty parts of the split.
        if (!parts.isEmpty()) {
            ListIterator<String> iterator = parts.listIterator(parts.size());
            while (iterator.hasPrevious()) {
                if (iterator.previous().length() != 0) {
                    // After previous(), nextIndex()+1 is the count of parts up to the last
                    // non-empty one, e.g. ["a","b",""] keeps 2.
                    nonEmptyParts = CollectionsKt.take(parts, iterator.nextIndex() + 1);
                    break;
                }
            }
        }
        if (nonEmptyParts == null) {
            nonEmptyParts = CollectionsKt.emptyList();
        }
        String[] split = nonEmptyParts.toArray(new String[0]);
        String it = split.length > 1 ? split[split.length - 1] : cls.getCanonicalName();
        Intrinsics.checkNotNull((Object) it, StringCipher.decryptString(""));
        return it;
    }

    /**
     * Applies four literal, case-sensitive replacements in turn to turn a rule key into the
     * pattern trackView compiles.
     */
    public final String cleanName(String tag) {
        Intrinsics.checkNotNullParameter(tag, StringCipher.decryptString(""));
        String result = tag;
        String result2 = StringUtils.replace(result, StringCipher.decryptString(""), StringCipher.decryptString(""), false, 4, (Object) null);
        return StringUtils.replace(StringUtils.replace(StringUtils.replace(result2, StringCipher.decryptString(""), StringCipher.decryptString(""), false, 4, (Object) null), StringCipher.decryptString(""), StringCipher.decryptString(""), false, 4, (Object) null), StringCipher.decryptString(""), StringCipher.decryptString(""), false, 4, (Object) null);
    }
}
