/*
 * Keeps the AnalyticsSender given at construction and a growing list of listeners added through
 * register. It also exposes nine string constants and a Sentinel object that is built once at
 * class load. Listeners are only stored, in the order they were registered.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CallbackRegistry implements AdMarker {
    private final AnalyticsSender source;

    @NotNull
    private final ArrayList<Listener> callbacks;

    public CallbackRegistry(@NotNull AnalyticsSender tracker) {
        // A null sender fails here, before any field is assigned, so a half-built registry is
        // never returned.
        Intrinsics.checkNotNullParameter(tracker, StringDecryptor.decryptString(""));
        this.source = tracker;
        callbacks = new ArrayList<>();

    }

    public final void register(@NotNull Listener listener) {
        Intrinsics.checkNotNullParameter(listener, StringDecryptor.decryptString(""));
        // No duplicate check is made: registering the same listener twice stores it twice. The
        // list only grows, because nothing shown removes entries.
        callbacks.add(listener);
    }

    public static final String VALUE_1 = StringDecryptor.decryptString("");

    public static final String VALUE_2 = StringDecryptor.decryptString("");

    public static final String VALUE_3 = StringDecryptor.decryptString("");

    public static final String VALUE_4 = StringDecryptor.decryptString("");

    public static final String VALUE_5 = StringDecryptor.decryptString("");

    public static final String VALUE_6 = StringDecryptor.decryptString("");

    public static final String VALUE_7 = StringDecryptor.decryptString("");

    public static final String VALUE_8 = StringDecryptor.decryptString("");

    public static final String VALUE_9 = StringDecryptor.decryptString("");

    public static final Sentinel SENTINEL = new Sentinel(null);

    public final static class Sentinel {
        private Sentinel() {
        }

        /**
         * The marker argument is ignored. This public constructor exists only so code outside the
         * class can reach the private one; SENTINEL passes null for the marker.
         */
        public Sentinel(DefaultConstructorMarker marker) {
            this();
        }
    }

    public interface Listener {}
}
