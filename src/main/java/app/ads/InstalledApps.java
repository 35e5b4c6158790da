/*
 * Collects the packages that handle either of two intent actions and reports them.
 * queryActionPackages asks the package manager which activities resolve each action and merges
 * their package names into one set, and getAllPackages turns a null result into an empty set. The
 * public methods return either those names as a new set or a JSON array with one object per
 * package, holding its name, version code, version name and first install time. Nothing is cached,
 * so every call queries the package manager again.
 */
package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;

public final class InstalledApps {
    /**
     * Actions for the two intents queried in queryActionPackages.
     */
    private static final String firstAction = StringCipher.decryptString("");
    private static final String secondAction = StringCipher.decryptString("");
    public static final InstalledApps INSTANCE = new InstalledApps();


    private InstalledApps() {
    }

    /**
     * The order follows HashSet iteration and is not stable. A package whose lookup or JSON put
     * throws is logged and skipped while the rest are still added, and an empty set gives an empty
     * array.
     */
    public final JSONArray describePackages(Context context) {
        Intrinsics.checkNotNull(context, StringCipher.decryptString(""));
        JSONArray result = new JSONArray();
        HashSet<String> packageNames;
        HashSet<String> packageNames2 = packageNames = getAllPackages(context);
        if (isNotEmpty(packageNames)) {
            Iterator<String> iterator = packageNames2.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                String aPackageName = iterator.next();
                try {
                    // Flags 0 asks for no extra sections such as activities or permissions; the
                    // fields read below need none.
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(aPackageName, 0);
                    if (packageInfo != null) {
                        int versionCode = packageInfo.versionCode;
                        String versionName = packageInfo.versionName;
                        long firstInstallTime = packageInfo.firstInstallTime;
                        JSONObject app = new JSONObject();
                        app.put(StringCipher.decryptString(""), aPackageName);
                        app.put(StringCipher.decryptString(""), versionCode);
                        app.put(StringCipher.decryptString(""), versionName);
                        app.put(StringCipher.decryptString(""), firstInstallTime);
                        result.put(app);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * A null context gives an empty set rather than null, and each call returns a new set.
     */
    public final HashSet<String> getPackageNames(Context context) {
        HashSet<String> result = new HashSet<>();
        if (context == null) {
            return result;
        }
        Collection<String> packages = getAllPackages(context);
        if (isNotEmpty(packages)) {
            result.addAll(packages);
        }
        return result;
    }

    /**
     * Never returns null, so callers can iterate the result directly.
     */
    private final HashSet<String> getAllPackages(Context context) {
        HashSet<String> result = new HashSet<>();
        HashSet<String> actionPackages = queryActionPackages(context);
        if (actionPackages != null && isNotEmpty(actionPackages)) {
            result.addAll(actionPackages);
        }
        return result;
    }

    /**
     * Returns null for a null context, and also when neither query finds anything or both throw,
     * so callers must treat null as empty.
     */
    private final HashSet<String> queryActionPackages(Context context) {
        if (context == null) {
            return null;
        }
        HashSet<String> result = null;
        Intent intent = new Intent(firstAction);
        // Each query has its own try, so a failure in the first still lets the second run.
        try {
            List<ResolveInfo> activities;
            List<ResolveInfo> activities2 = activities = context.getPackageManager().queryIntentActivities(intent, 0);
            if (isNotEmpty(activities)) {
                result = new HashSet<>();
                Iterator<ResolveInfo> iterator = activities2.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    ResolveInfo info = iterator.next();
                    result.add(info.activityInfo.packageName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent secondIntent = new Intent(secondAction);
        try {
            List<ResolveInfo> secondActivities;
            List<ResolveInfo> secondActivities2 = secondActivities = context.getPackageManager().queryIntentActivities(secondIntent, 0);
            if (isNotEmpty(secondActivities)) {
                // Reuses the first query's set when it exists, so both results end up in one set
                // and a package that handles both actions appears once.
                result = result != null ? result : new HashSet<>();
                Iterator<ResolveInfo> iterator2 = secondActivities2.iterator();
                while (true) {
                    if (!iterator2.hasNext()) {
                        break;
                    }
                    ResolveInfo info = iterator2.next();
                    result.add(info.activityInfo.packageName);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return result;
    }

    /**
     * Treats null the same as an empty collection.
     */
    private final boolean isNotEmpty(Collection<?> values) {
        return values != null && !values.isEmpty();
    }
}
