/*
 * Handles the result of the client ID upload. Only a status of exactly 200 records the current app
 * version code in PreferenceCache. Every response, successful or not, writes a map with a
 * formatted timestamp and the status code to the preference store. Exceptions write nothing.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ClientIdUploadCallback extends ApiCallback<Object> {
    ClientIdUploadCallback() {
    }

    @Override
    public void onResponse(int statusCode, String message) {
        // Any other status, such as 201 or 500, leaves the stored version code unchanged.
        if (statusCode == 200) {
            PreferenceCache.companion.getInstance().putInt(StringDecoder.decryptString(""), AppVersion.INSTANCE.getVersionCode(AppHolder.INSTANCE.getContext()));
        }

        Map<String, Object> logMap = new HashMap<>();
        // Formats the current time with the decoded pattern, so the log records when the response
        // arrived, not when the request was sent.
        logMap.put(StringDecoder.decryptString(""), AppVersion.INSTANCE.formatDate(StringDecoder.decryptString(""), System.currentTimeMillis()));
        logMap.put(StringDecoder.decryptString(""), statusCode);
        AppHolder.INSTANCE.getPrefStore().putMap(StringDecoder.decryptString(""), logMap);
    }

    @Override
    public void onError(Exception e) {
        // Only checks for null; an error leaves no log entry and does not update the version code.
        Intrinsics.checkNotNullParameter(e, StringDecoder.decryptString(""));
    }


}
