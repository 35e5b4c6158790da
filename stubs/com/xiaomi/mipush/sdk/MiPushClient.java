// Stand-in for the Xiaomi MiPush SDK's MiPushClient: registration checks its arguments; there is no MiPush service on this device to register with.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

public abstract class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null");
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("appId and appKey must not be empty");
        }
        Log.w("MiPushClient", "no MiPush service on this device; registration not sent");
    }
}
