/*
 * Supplies the app label, package name, version name and version code to reporters. Each getter
 * returns its cached field if set. Otherwise it asks the fallback reporter, and failing that the
 * PackageManager of AppContextHolder.application, caching whatever it finds. populate fills a map
 * from these getters and then delegates to the fallback. trackEvent only forwards. With no
 * fallback, both populate and trackEvent leave everything untouched.
 */
package app.ads;

import android.content.pm.PackageManager;

import java.util.Map;

public class PackageInfoSource extends EventReporter2 {

    /**
     * -1 means not looked up yet. A real version code of -1 would therefore never be cached.
     */
    private int versionCode = -1;
    private String versionName;
    private String packageName;
    private String appName;
    private EventReporter2 fallback;

    PackageInfoSource(EventReporter2 fallback) {
        this.fallback = fallback;
    }

    @Override
    public String getSource() {
        if (appName != null) return appName;
        if (fallback != null && fallback.getSource() != null) {
            appName = fallback.getSource();
            return appName;
        }
        if (AppContextHolder.application != null) {
            try {
                PackageManager manager = AppContextHolder.application.getPackageManager();
                // labelRes is 0 when the label is a plain string rather than a resource.
                // getString(0) then throws, the catch below handles it, and null is returned.
                int id = manager.getPackageInfo(AppContextHolder.application.getPackageName(), 0)
                        .applicationInfo
                        .labelRes;
                appName = AppContextHolder.application
                        .getResources()
                        .getString(id);
                return appName;
            } catch (Exception ex) {
                // A failed lookup leaves the field null, so the next call tries the fallback and
                // PackageManager again.
                ex.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getRegion() {
        if (packageName != null) return packageName;
        if (fallback != null && fallback.getRegion() != null) {
            packageName = fallback.getRegion();
            return packageName;
        }
        if (AppContextHolder.application != null) {
            try {
                PackageManager manager = AppContextHolder.application.getPackageManager();
                packageName = manager.getPackageInfo(AppContextHolder.application.getPackageName(), 0).packageName;
                return packageName;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getPlatform() {
        if (versionName != null) return versionName;
        if (fallback != null && fallback.getPlatform() != null) {
            versionName = fallback.getPlatform();
            return versionName;
        }
        if (AppContextHolder.application != null) {
            try {
                PackageManager manager = AppContextHolder.application.getPackageManager();
                versionName = manager.getPackageInfo(AppContextHolder.application.getPackageName(), 0).versionName;
                return versionName;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public int getVersion() {
        // Uses the same -1 sentinel as the field initializer. A fallback answering -1 is treated
        // as having no value.
        if (versionCode != -1) return versionCode;
        if (fallback != null && fallback.getVersion() != -1) {
            versionCode = fallback.getVersion();
            return versionCode;
        }
        if (AppContextHolder.application != null) {
            try {
                PackageManager manager = AppContextHolder.application.getPackageManager();
                versionCode = manager.getPackageInfo(AppContextHolder.application.getPackageName(), 0).versionCode;
                return versionCode;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Returns 0 rather than -1 when nothing is available. The field stays -1, so a later call
        // retries.
        return 0;
    }

    @Override
    public void populate(String publisher, String sdkVersion,
                         Map<String, Object> map) {
        // All four getters run even without a fallback, which warms the caches.
        String source = getSource();
        String region = getRegion();
        String platform = getPlatform();
        int version = getVersion();
        if (fallback != null) {
            map.put(StringDecryptor.decryptString(""), source);
            map.put(StringDecryptor.decryptString(""), region);
            map.put(StringDecryptor.decryptString(""), platform);
            map.put(StringDecryptor.decryptString(""), version);
            map.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
            // The fallback writes after the five puts above. Any key it also writes ends up with
            // its value.
            fallback.populate(publisher, sdkVersion, map);
        }
    }

    @Override
    public void trackEvent(String name, String category, Map<String, Object> params) {
        // Without a fallback, the event is dropped silently.
        if (fallback != null) {
            fallback.trackEvent(name, category, params);
        }
    }

}
