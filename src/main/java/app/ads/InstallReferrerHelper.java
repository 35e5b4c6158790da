/*
 * Starts an install-referrer query that carries its start time and source, parses a campaign id
 * out of a referrer string, and stores the first install time in AppStorage. trackInstallSource
 * gives an InstallReferrerListener the client, start time and source, and that listener later
 * calls extractCampaignId and getInstallTimestamp. Until recordInstallTimestamp has run,
 * getInstallTimestamp returns 0.
 */
package app.ads;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/** Reads the install referrer and keeps the install timestamp. **/
public final class InstallReferrerHelper {

    public static final InstallReferrerHelper INSTANCE;

    private InstallReferrerHelper() {
    }

    static {
        INSTANCE = new InstallReferrerHelper();
    }

    /** called to track install source
     * @param source : refer source
     */
    public final void trackInstallSource(String source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Taken before connecting, so that the listener can report how long the connection took to
        // set up.
        long startTime = System.currentTimeMillis();
        InstallReferrerClient installRefer = InstallReferrerClient.newBuilder((Context) AppContext3.INSTANCE.get()).build();

        try {
            // An exception from startConnection is only printed; trackInstallSource does not
            // rethrow it.
            installRefer.startConnection(new InstallReferrerListener(installRefer, startTime, source));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** extracts the steps_campaign_id value
     * @param rawReferrer: the raw referrer
     * @return campaign id, or null if absent
     */
    public final String extractCampaignId(String rawReferrer) {
        Intrinsics.checkNotNullParameter(rawReferrer, "rawReferrer");
        // Example: "utm_source=x&steps_campaign_id=42" splits into "utm_source=x" and
        // "steps_campaign_id=42"; the second part contains the key, and splitting it on "=" gives
        // "42".
        Iterable parts = (Iterable) StringUtils.split((CharSequence) rawReferrer, new String[]{"&"}, false, 0, 6, null);

        String campaignId = null;
        Iterator iterator = parts.iterator();

        while (iterator.hasNext()) {
            Object next;
            next = iterator.next();
            String part = (String) next;
            // This is a substring match, so a part such as "my_steps_campaign_id=7" also matches,
            // and the first matching part that has a value wins.
            if (StringUtils.contains((CharSequence) part, (CharSequence) "steps_campaign_id", false, 2, null)) {
                List list = StringUtils.split((CharSequence) part, new String[]{"="}, false, 0, 6, null);
                // A matching part with no "=" is passed over and the search goes on. For "a=b=c"
                // only "b" is returned.
                if (list.size() > 1) {
                    campaignId = (String) list.get(1);
                    break;
                }
            }
        }

        return campaignId;
    }

    /** record install time once
     */
    public final void recordInstallTimestamp() {
        // Only the first call stores a value; later calls keep the original timestamp.
        if (!AppStorage.INSTANCE.getStore().contains("USER_INSTALL_TIMESTAMP")) {
            AppStorage.INSTANCE.getStore().putLong("USER_INSTALL_TIMESTAMP", System.currentTimeMillis());
        }
    }

    /** get install time
     */
    public final long getInstallTimestamp() {
        return AppStorage.INSTANCE.getStore().getLong("USER_INSTALL_TIMESTAMP", 0L);
    }
}
