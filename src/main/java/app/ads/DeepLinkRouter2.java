/*
 * Routes an incoming deep-link Uri to an activity. handleDeepLink strips the leading character
 * from the path and copies every query parameter into both an Intent and a string map. It hands
 * the path and map to the configured DataCallback, then tries each configured ItemData whose path
 * matches. If the Uri has no path, or no match starts successfully, openLaunchActivity starts the
 * app's launch activity instead. Success and failure are reported through the app tracker with
 * single-entry parameter maps.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkRouter2 {

    public static final DeepLinkRouter2.Companion Companion = new DeepLinkRouter2.Companion((DefaultConstructorMarker)null);
    private static final String TAG;

    public final void handleDeepLink(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decryptString(""));
        Intrinsics.checkNotNullParameter(uri, StringDecoder.decryptString(""));
        String path = uri.getPath();
        if (path == null) {
            this.openLaunchActivity(context);
        } else {
            // Drops only the first character, so "/promo" becomes "promo" and "//promo" becomes
            // "/promo"; an empty path stays empty.
            String itemPath = path.length() == 0 ? path : path.substring(1, path.length());
            Intrinsics.checkNotNullExpressionValue(itemPath, StringDecoder.decryptString(""));
            Intent intent = new Intent();
            // NEW_TASK is set because context may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            HashMap parameterMap = new HashMap();

            try {
                // Uri.getQueryParameterNames throws UnsupportedOperationException for
                // non-hierarchical URIs; the catch lets routing continue with whatever parameters
                // were read. Example: "/promo?id=7" gives the map {id=7} and the intent extra
                // id=7.
                Set<String> queryNames = uri.getQueryParameterNames();
                Iterator nameIterator = queryNames.iterator();

                String key;
                String value;
                while (nameIterator.hasNext()) {
                    key = (String)nameIterator.next();
                    value = uri.getQueryParameter(key);
                    Map paramsMap = (Map)parameterMap;
                    Intrinsics.checkNotNullExpressionValue(key, StringDecoder.decryptString(""));
                    // A null value is stored as an empty string in the map, while the intent extra
                    // receives the value exactly as returned.
                    paramsMap.put(key, value == null ? "": value);
                    intent.putExtra(key, value);
                }
            } catch (UnsupportedOperationException e) {
                e.printStackTrace();
            }

            AdConfig config = AdConfig.INSTANCE.getConfig();
            DataCallback dataCallback = config == null ? null : config.getDataCallback();
            // When a callback is configured, it sees every deep link that has a path, whether or
            // not any item matches afterwards.
            if (dataCallback != null) {
                dataCallback.onData(itemPath, (Map)parameterMap);
            }

            AdConfig config2 = AdConfig.INSTANCE.getConfig();
            List<ItemData> items = config2 == null ? null : config2.getItems();
            if (items != null) {
                Iterator itemIterator = items.iterator();

                while (itemIterator.hasNext()) {
                    ItemData item = (ItemData)itemIterator.next();
                    if (Intrinsics.areEqual((Object)itemPath, (Object)item.getPath())) {
                        Class targetActivity = item.getTargetActivity();
                        if (targetActivity != null) {
                            intent.setClass(context, targetActivity);
                        }

                        if (AppHolder.INSTANCE.isDebug()) {
                            AppHolder appHolder = AppHolder.INSTANCE;
                            String tag = TAG;
                            Intrinsics.checkNotNullExpressionValue(tag, StringDecoder.decryptString(""));
                            appHolder.logDebug(tag, StringDecoder.decryptString("") + item.getTargetActivity());
                        }

                        // A successful start returns and ends the search. A failed start reports
                        // the failure, and the loop moves on to later items with the same path.
                        // After the last item, it falls back to the launch activity.
                        try {
                            context.startActivity(intent);
                            AppHolder.INSTANCE.getTracker().sendEvent(StringConstants.Companion.getSuccessEvent(), new LinkedHashMap<>(this.createParamMap(EventParams.INSTANCE.getSecondValue(), itemPath)));
                            return;
                        } catch (Exception e) {
                            AppHolder.INSTANCE.getTracker().sendEvent(StringConstants.Companion.getFailureEvent(), new LinkedHashMap<>(this.createParamMap(EventParams.INSTANCE.getFirstValue(), StringDecoder.decryptString(""))));
                            e.printStackTrace();
                        }
                    }
                }
            }

            this.openLaunchActivity(context);
        }
    }

    private final void openLaunchActivity(Context context) {
        try {
            // The success event is sent before startActivity. Any exception from the lookup or the
            // start is printed rather than thrown.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            AppHolder.INSTANCE.getTracker().sendEvent(StringConstants.Companion.getSuccessEvent(), new LinkedHashMap<>(this.createParamMap(EventParams.INSTANCE.getSecondValue(), StringDecoder.decryptString(""))));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a one-entry map, which callers wrap in a LinkedHashMap before passing it to the
     * tracker.
     */
    private final Map<String, Object> createParamMap(String key, Object value) {
        Map map = (Map)(new HashMap());
        map.put(key, value);
        return map;
    }

    public static final String getTag() {
        return TAG;
    }

    static {
        TAG = DeepLinkRouter2.class.getSimpleName();
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String getTag() {
            return DeepLinkRouter2.getTag();
        }
    }
}
