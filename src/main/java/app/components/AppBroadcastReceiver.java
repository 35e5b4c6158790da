/*
 * Reacts to the broadcast it is registered for by checking both arguments for null, then calling
 * init with the receiving context on the shared ConfigRegistry2 instance.
 */
package app.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.ConfigRegistry2;
import app.ads.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    @Override 
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decryptString(""));
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decryptString(""));
        ConfigRegistry2.Companion.getInstance().init(context);
    }
}
