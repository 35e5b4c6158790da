/*
 * Caches the app's package name in a static field on first use, so later calls return it without
 * asking the Context again. An empty cached value is fetched again on the next call.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PackageInfo2 {

    public static final PackageInfo2 instance = new PackageInfo2();
    private static String packageName;

    @NotNull
    public final String getPackageName(@NotNull Context context) {
        Intrinsics.checkNotNull(context, "context");
        if (TextUtils.isEmpty(packageName)) {
            packageName = context.getPackageName();
        }
        // Local copy of the static field; the null check throws NullPointerException if the
        // context gave back null.
        String packageName = PackageInfo2.packageName;
        if (packageName == null) {
            Intrinsics.throwNpe();
        }
        return packageName;
    }

    private PackageInfo2() {
    }
}
