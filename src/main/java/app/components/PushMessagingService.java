/*
 * Receives Firebase push messages and token refreshes. An incoming message is first checked by
 * handleInAppMessage; if that consumes it, processing stops. Otherwise the current
 * NotificationHandler gets the first chance, and PushNotifier shows a notification when no handler
 * exists or it declines. On a new token the service records in analytics whether it matches the
 * stored one, saves it under PushNotifier's sender key, passes it to AppsFlyer and, when the
 * remote feature switch allows, reports it to StatsReporter.
 */
package app.components;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.ads.AppContext3;
import app.ads.ConfigModel;
import app.ads.Events;
import app.ads.Logger4;
import app.ads.NotificationHandler;
import app.ads.Preconditions;
import app.ads.PushChannel;
import app.ads.PushNotifier;
import app.ads.ReportType;
import app.ads.SettingsStore;
import app.ads.StatsReporter;
import app.ads.StringDecryptor;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PushMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, StringDecryptor.decryptString(""));
        AppContext3.instance.logInfo(StringDecryptor.decryptString(""), StringDecryptor.decryptString("") + remoteMessage.getData());
        if (handleInAppMessage(remoteMessage)) {
            AppContext3.instance.logInfo(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            return;
        }
        // Any exception from the handler or the notifier is caught here so one bad message cannot
        // crash the service.
        try {
            NotificationHandler handler = AppContext3.instance.getNotificationHandler().getCurrent();

            if (handler != null && handler.handle(remoteMessage)) {
                // Recorded only when the handler itself consumed the message; messages shown
                // through PushNotifier do not set this value.
                AppContext3.instance.getAnalytics().putInt(Events.INSTANCE.getText54(), 1);
            } else {
                PushNotifier pushNotifier = PushNotifier.INSTANCE;
                Context applicationContext = AppContext3.instance.getContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecryptor.decryptString(""));
                pushNotifier.showNotification(applicationContext, remoteMessage);
            }
        } catch (Exception ex) {
            // Logging is wrapped separately so a failure in Logger4 still lets the stack trace
            // print below.
            try {
                Logger4.log(ex);
            }catch (Exception e){
            }
            ex.printStackTrace();
        }
    }

    private final boolean handleInAppMessage(final RemoteMessage remoteMessage) {
        // The feature switches come from remote config; when they are null,
        // Preconditions.throwNotInitialized is called before any field is read.
        ConfigModel.FeatureSwitches featureSwitches = AppContext3.instance.getRemoteConfig().getFeatureSwitches();
        if (featureSwitches == null){
            Preconditions.throwNotInitialized();
        }
        if (!featureSwitches.isOpaEnabled()) {
            return false;
        }
        if (remoteMessage == null) {
            return false;
        }
        // A message is consumed only when the switch is on, its data has the expected kind, and a
        // non-null value is present; that value becomes the StatsReporter user id.
        Map<String, String> data = remoteMessage.getData();
        if (data != null) {
            Intrinsics.checkNotNullExpressionValue(data, StringDecryptor.decryptString(""));
            String kind = data.get(StringDecryptor.decryptString(""));
            String value = data.get(StringDecryptor.decryptString(""));
            if (Intrinsics.areEqual((Object) StringDecryptor.decryptString(""), (Object) kind) && value != null) {
                StatsReporter.setUserId(value);
                return true;
            }
            // A data map with some other kind, or without the value, falls through so the message
            // is handled as a normal push.
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void onNewToken(String payload) {
        Intrinsics.checkNotNullParameter(payload, StringDecryptor.decryptString(""));
        AppContext3.instance.setToken(StringDecryptor.decryptString("") + payload);
        SettingsStore companion = SettingsStore.companion.getInstance();
        PushNotifier pushNotifier = PushNotifier.INSTANCE;
        String senderKey = pushNotifier.getSenderKey();
        // The stored token is read before the new one is saved, so the comparison below tells
        // whether the token actually changed.
        String string = companion.getString(senderKey, StringDecryptor.decryptString(""));
        // areEqual also accepts null, so a missing stored token simply compares as unequal.
        Boolean b = Intrinsics.areEqual((Object) string, (Object) payload);
        AppContext3.instance.getAnalytics().putBoolean(Events.INSTANCE.getText62(), b);
        companion = SettingsStore.companion.getInstance();
        pushNotifier = PushNotifier.INSTANCE;
        senderKey = pushNotifier.getSenderKey();
        companion.putString4(senderKey, payload);

        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), payload);
        ConfigModel.FeatureSwitches fs = AppContext3.instance.getRemoteConfig().getFeatureSwitches();
        // Unlike handleInAppMessage, null switches here just skip the report instead of calling
        // Preconditions.
        if (fs != null && fs.isOpaEnabled()) {
            StatsReporter.report(PushChannel.FCM, payload, null, ReportType.UPDATE);
        }
    }
}
