/*
 * Sends policy result records as report events when the custom primary config is active.
 * sendRecord builds a PushReport, stores it in PayloadCache, then passes its map to sendEvent.
 * sendEvent logs the payload through ListenerRegistry2 and hands it to the primary reporter; any
 * exception there is dispatched as an error and not thrown.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public class ReportSender {

    private static final String TAG = "";

    public static void sendRecord(@NonNull PolicyResult result,
                                  @Nullable PolicyResult.Reason reason,
                                  PushRecord record) {

        // Nothing is built or cached unless the custom primary is active.
        if (!SdkConfig.isCustomPrimary()) return;

        PushReport report = new PushReport(ReportType.REC,
                result.getContent(),
                reason == null ? null : reason.getContent(),
                record);

        PayloadCache.getInstance().store(report);
        sendEvent(report.toMap());
    }

    public static void sendEvent(Map<String,Object> values) {
        try {
            ListenerRegistry2.dispatchPage(TAG, Decryptor.decryptString("") + values);
            SdkConfig.getPrimary().report(Decryptor.decryptString(""), Decryptor.decryptString(""), values);
        } catch (Exception e) {
            ListenerRegistry2.dispatchError(TAG, Decryptor.decryptString("") + e.toString());
        }
    }
}
