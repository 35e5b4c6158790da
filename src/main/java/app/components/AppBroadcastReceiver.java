package app.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.ConfigRegistry2;
import app.ads.Preconditions;
import app.ads.StringDecoder;

public final class AppBroadcastReceiver extends BroadcastReceiver {
    @Override 
    public void onReceive(Context context, Intent intent) {
        Preconditions.checkParameterIsNotNull(context, StringDecoder.decryptString(""));
        Preconditions.checkParameterIsNotNull(intent, StringDecoder.decryptString(""));
        ConfigRegistry2.Companion.getInstance().init(context);
    }
}
