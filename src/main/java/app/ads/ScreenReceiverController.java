/*
 * Watches screen on and off broadcasts. Screen off starts KeepAliveActivity through its launcher;
 * screen on sends that activity's finish broadcast. unregister removes the receiver that register
 * stored, so both must be called on the same controller instance. Each method logs through Logger8
 * and AppLogger before touching the receiver.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.components.KeepAliveActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ScreenReceiverController {
    public static final Companion Companion = new Companion(null);
    private ScreenBroadcastReceiver screenReceiver;

    public final void register(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each call creates and stores a fresh receiver, replacing any earlier one.
        // ScreenReceiverManager calls register only once per controller.
        this.screenReceiver = new ScreenBroadcastReceiver();
        Logger8.log("yo_daemon", "register screen receiver");
        AppLogger.instance.logKeyValue("yo_random_life", "toggle", "start");
        IntentFilter intentFilter = new IntentFilter();
        // Android delivers SCREEN_ON and SCREEN_OFF only to receivers registered in code, not to
        // ones declared in the manifest, which is why this receiver is registered here at run
        // time.
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        try {
            context.registerReceiver(this.screenReceiver, intentFilter);
        } catch (Exception e) {
            // The exception is printed and swallowed, so the caller isn't told that registration
            // failed.
            e.printStackTrace();
        }
    }

    public final void unregister(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Logger8.log("yo_daemon", "unregister screen receiver");
        AppLogger.instance.logKeyValue("yo_random_life", "toggle", "stop");
        try {
            // The catch also absorbs the exception that unregisterReceiver throws for a receiver
            // that isn't registered, as when register never ran on this controller.
            context.unregisterReceiver(this.screenReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final class ScreenBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            // Only these two actions lead to any work; any other intent is ignored.
            if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_OFF")) {
                Logger8.log("yo_daemon", "screen off");
                KeepAliveActivity.KeepAliveLauncher.start(context);
            } else if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.SCREEN_ON")) {
                Logger8.log("yo_daemon", "screen on");
                KeepAliveActivity.KeepAliveLauncher.sendFinishBroadcast(context);
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
