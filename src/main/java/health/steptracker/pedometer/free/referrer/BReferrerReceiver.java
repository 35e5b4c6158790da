/*
 * Handles install-referrer broadcasts. Every received intent has its action and data string
 * logged. For the Play Store INSTALL_REFERRER action, it URL-decodes the "referrer" extra and
 * extracts a campaign id from it. It then reports how long after the stored install timestamp the
 * broadcast arrived, and posts a ReferrerInfo on the EventBus.
 */
package health.steptracker.pedometer.free.referrer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.ads.EventBus;
import app.ads.InstallReferrerHelper;
import app.ads.Logger8;
import app.ads.ReferrerInfo;
import app.ads.ReferrerReporter;
import kotlin.jvm.internal.Intrinsics;

public final class BReferrerReceiver extends BroadcastReceiver {
    public static final Companion companion = new Companion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null intent ends handling before any logging or reporting.
        if (intent == null) {
            return;
        }
        Logger8.log("t_camp_info", "onReceive->action->: " + intent.getAction());
        Logger8.log("t_camp_info", "onReceive->data: " + intent.getDataString());
        if (Intrinsics.areEqual((Object) "com.android.vending.INSTALL_REFERRER", (Object) intent.getAction())) {
            String rawReferrer = intent.getStringExtra("referrer");
            String referrer = (String) null;
            Logger8.log("t_camp_info", "onReceive->rawReferrer: " + rawReferrer);
            // When the extra is absent, referrer stays null, so campaignId is null too, yet the
            // report and the event are still sent with those nulls.
            if (rawReferrer != null) {
                referrer = Uri.decode(rawReferrer);
            }
            Logger8.log("t_camp_info", "onReceive->referrer: " + referrer);
            String campaignId = referrer != null ? InstallReferrerHelper.INSTANCE.extractCampaignId(referrer) : null;
            Logger8.log("t_camp_info", "onReceive->campaign: " + campaignId);
            long currentTime = System.currentTimeMillis();
            // Milliseconds since the stored install time; e.g. install at 1,000,000 and receipt at
            // 1,060,000 gives 60,000.
            long resideTime = currentTime - InstallReferrerHelper.INSTANCE.getInstallTimestamp();
            ReferrerReporter.INSTANCE.reportReferrerReceiveInfo(resideTime, currentTime, rawReferrer, referrer, campaignId);
            ReferrerInfo info = new ReferrerInfo();
            // The extracted campaign id goes into the referrer field, while the campaign field
            // carries a fixed source label.
            info.setReferrer(campaignId);
            info.setCampaign("SOURCE_REFERRER_RECEIVER");
            EventBus.INSTANCE.post(info);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
