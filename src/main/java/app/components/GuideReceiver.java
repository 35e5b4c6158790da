/*
 * Receives broadcasts and, for intents whose action equals targetAction, calls ConfigSync.fetch,
 * but only once MediationManager reports it is initialized. Intents with no action, or any other
 * action, return without doing anything.
 */
package app.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.ConfigSync;
import app.ads.MediationManager;
import app.ads.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GuideReceiver extends BroadcastReceiver {
    /**
     * Decoded once when the class loads, then compared against each incoming action.
     */
    public static final String targetAction = StringDecryptor.decryptString("");
    public static final Companion companion = new Companion(null);


    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(intent, StringDecryptor.decryptString(""));
        if (intent.getAction() != null) {
            String action = intent.getAction();
            if (action != null) {
                // The hash only narrows the match; the equals check below confirms it, since
                // different strings can share a hash.
                switch (action.hashCode()) {
                    case -888992391:
                        // While MediationManager is not initialized, a matching broadcast is
                        // dropped rather than queued.
                        if (action.equals(targetAction) && MediationManager.initialized) {
                            ConfigSync.INSTANCE.fetch();
                        }
                        return;
                    default:
                        return;
                }
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
