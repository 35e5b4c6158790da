package app.components;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ads.ConfigSync;
import app.ads.MediationManager;
import app.ads.StringDecryptor;

import app.ads.dre;
import app.ads.drs;

public final class GuideReceiver extends BroadcastReceiver {
    public static final String targetAction = StringDecryptor.decryptString("");
    public static final Companion companion = new Companion(null);


    @Override
    public void onReceive(Context context, Intent intent) {
        drs.ppr(context, StringDecryptor.decryptString(""));
        drs.ppr(intent, StringDecryptor.decryptString(""));
        if (intent.getAction() != null) {
            String action = intent.getAction();
            if (action != null) {
                switch (action.hashCode()) {
                    case -888992391:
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

        public Companion(dre constructorMarker) {
            this();
        }
    }
}
