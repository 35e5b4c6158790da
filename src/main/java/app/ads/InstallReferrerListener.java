/*
 * Handles the install-referrer connection result. On code 0 it reads the referrer, the click and
 * install-begin times in seconds, and the campaign id. After that, for every code, it ends the
 * connection, posts a ReferrerInfo on EventBus and reports the timings through ReferrerReporter.
 * On disconnect it only posts a ReferrerInfo marked with the install-referrer source and with no
 * referrer. The client, start time and source come from InstallReferrerHelper.trackInstallSource.
 */
package app.ads;

import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads the install referrer details once connected and reports them.
 *
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
    final InstallReferrerClient client;
    final long startTime;
    final String source;

    InstallReferrerListener(InstallReferrerClient client, long startTime, String source) {
        this.client = client;
        this.startTime = startTime;
        this.source = source;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        CashLog.info("t_camp_info", "onInstallReferrerSetupFinished: " + responseCode);

        ReferrerDetails response;
        Long installBeginTime = null, clickTime = null;
        String referrer = null, campaign = null;
        // One timestamp is taken here and used both as the reported setup time and as the base for
        // both elapsed values.
        long serviceSetupTime = System.currentTimeMillis();
        switch (responseCode) {
            case 0:
                try {
                    Intrinsics.checkNotNull(client, "client");
                    response = client.getInstallReferrer();
                    CashLog.info("t_camp_info", "install_referrer->response: " + response);
                    // A null response leaves the switch early, so the connection is still ended
                    // and null values are reported.
                    if (response == null) {
                        break;
                    }
                    referrer = response.getInstallReferrer();
                    clickTime = response.getReferrerClickTimestampSeconds();
                    installBeginTime = response.getInstallBeginTimestampSeconds();
                    CashLog.info("t_camp_info", "install_referrer->installReferrer: " + referrer);
                    // The campaign id is extracted only from a non-empty referrer.
                    if (!TextUtils.isEmpty(referrer)) {
                        Intrinsics.checkNotNull(referrer, "installReferrer");
                        campaign = InstallReferrerHelper.INSTANCE.extractCampaignId(referrer);
                    }

                    CashLog.info("t_camp_info", "install_referrer->campaign: " + campaign);
                } catch (Exception e) {
                    // An exception here keeps whatever values were read before it; they are still
                    // posted and reported below.
                    e.printStackTrace();
                }
                break;
                // For other response codes, do nothing.
        }
        // Runs for every response code, so the connection is closed whether or not the read
        // succeeded.
        if (client != null) {
            client.endConnection();
        }
        // The parsed campaign id, null when none was found, goes into the referrer field; the
        // campaign field gets the fixed source constant.
        ReferrerInfo referrerInfo = new ReferrerInfo();
        referrerInfo.setReferrer(campaign);
        referrerInfo.setCampaign("SOURCE_INSTALL_REFERRER");
        EventBus.INSTANCE.post(referrerInfo);

        // The first value is the time since the stored install timestamp; with no timestamp stored
        // it equals serviceSetupTime itself. The third is the setup latency, e.g. a start of 1000
        // ms and a setup at 1250 ms give 250.
        ReferrerReporter.INSTANCE.reportInstallReferrerInfo(
                (serviceSetupTime - InstallReferrerHelper.INSTANCE.getInstallTimestamp()),
                serviceSetupTime,
                (serviceSetupTime - startTime), clickTime, installBeginTime, referrer, campaign, source);
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        // The ReferrerInfo is posted without a referrer, so listeners receive the source marker
        // even when no data was read.
        ReferrerInfo referrerInfo = new ReferrerInfo();
        referrerInfo.setCampaign("SOURCE_INSTALL_REFERRER");
        EventBus.INSTANCE.post(referrerInfo);
        CashLog.info("t_camp_info", "onInstallReferrerServiceDisconnected: ");
    }
}
