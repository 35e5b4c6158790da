/*
 * Picks one browser package to host a custom tab and remembers it in a static cache.
 * findBrowserPackage lists every activity that handles a fixed view intent, keeps those whose
 * package also resolves a service for a fixed action, and chooses among them. hasWebLinkHandler
 * decides whether the default handler may be used. clearCachedPackage resets the cache, so the
 * next lookup queries the package manager again.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BrowserPackageResolver {
    private static final String logTag = StringDecryptor.decryptString("");
    static final String preferredPackage = StringDecryptor.decryptString("");
    static final String secondaryPackage = StringDecryptor.decryptString("");
    static final String tertiaryPackage = StringDecryptor.decryptString("");
    static final String quaternaryPackage = StringDecryptor.decryptString("");
    /**
     * Shared by all callers; null means either no lookup yet or no package found, so a failed
     * lookup is retried on the next call.
     */
    private static String cachedPackage = null;

    private static final String serviceAction = StringDecryptor.decryptString("");
    private static final String customTabAction = StringDecryptor.decryptString("");

    // Finds a browser package that offers the service, caching the result
    public static String findBrowserPackage(Context context) {
        // A non-null cache returns at once, so packages installed or removed after the first
        // success go unseen until clearCachedPackage is called.
        if (cachedPackage != null)
            return cachedPackage;

        List<String> validPackages = new ArrayList();

        PackageManager pm = context.getPackageManager();
        Intent activityIntent = new Intent(StringDecryptor.decryptString(""), Uri.parse(StringDecryptor.decryptString("")));

        // The default handler may be null when nothing resolves the intent.
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);
        String defaultViewHandlerPackage = null;
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackage = defaultViewHandlerInfo.activityInfo.packageName;
        }

        List<ResolveInfo> resolvedActivityList = pm.queryIntentActivities(activityIntent, 0);
        for (ResolveInfo resolveInfo: resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction(serviceAction);
            serviceIntent.setPackage(resolveInfo.activityInfo.packageName);
            // Only browsers whose package also answers the service intent become candidates.
            if (pm.resolveService(serviceIntent, 0) != null) {
                validPackages.add(resolveInfo.activityInfo.packageName);
            }
        }

        // The default handler wins unless it is a specialized link handler; otherwise known packages in order
        if (validPackages.isEmpty()) cachedPackage = null;
        else if (validPackages.size() == 1) cachedPackage = validPackages.get(0);
        else if (!TextUtils.isEmpty(defaultViewHandlerPackage)
                && !hasWebLinkHandler(context, activityIntent)
                && validPackages.contains(defaultViewHandlerPackage)
        ) {
            cachedPackage = defaultViewHandlerPackage;
        } else if (validPackages.contains(preferredPackage))  cachedPackage = preferredPackage;
        else if (validPackages.contains(secondaryPackage))  cachedPackage = secondaryPackage;
        else if (validPackages.contains(tertiaryPackage))  cachedPackage = tertiaryPackage;
        else if (validPackages.contains(quaternaryPackage))  cachedPackage = quaternaryPackage;
        return cachedPackage;
    }

    private static boolean hasWebLinkHandler(Context context, Intent activityIntent) {
        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> handlers = pm.queryIntentActivities(activityIntent, PackageManager.GET_RESOLVED_FILTER);
            if (handlers != null && handlers.size() != 0) {
                for (ResolveInfo resolveInfo: handlers) {
                    IntentFilter filter = resolveInfo.filter;
                    // A handler counts when its resolved filter names both data authorities and
                    // data paths, which marks it as handling specific links rather than any web
                    // address.
                    if (filter != null && filter.countDataAuthorities() != 0 && filter.countDataPaths() != 0 && resolveInfo.activityInfo != null) {
                        return true;
                    }
                }
            }
        } catch (RuntimeException e) {
            // Runtime failures from the package manager are logged and treated as no such handler.
            Log.e(logTag, StringDecryptor.decryptString(""));
        }

        return false;
    }

    public static String getCachedPackage() {
        return cachedPackage;
    }

    public static void clearCachedPackage() {
        cachedPackage = null;
    }
}
