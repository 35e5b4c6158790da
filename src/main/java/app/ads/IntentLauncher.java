package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class IntentLauncher {
private static String PREFERRED_PACKAGE;

public static final IntentLauncher INSTANCE;

static {
PREFERRED_PACKAGE = SecureStrings.decryptString("");
INSTANCE = new IntentLauncher();
PREFERRED_PACKAGE = SecureStrings.decryptString("");
}

private IntentLauncher() {
}

public final void openLink(Context context, String url) {
Intrinsics.checkNotNullParameter(context, SecureStrings.decryptString(""));
Intrinsics.checkNotNullParameter(url, SecureStrings.decryptString(""));
PackageManager packageManager = context.getPackageManager();
boolean preferredInstalled = false;
Intent intent = new Intent(SecureStrings.decryptString(""));
intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
intent.setData(Uri.parse(url));
if (intent.resolveActivity(packageManager) != null) {
// Get all apps that can handle the intent.
List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);


// Look for the preferred package in the apps list.
for (ResolveInfo activity :activities) {
if (Intrinsics.areEqual(activity.activityInfo.packageName, PREFERRED_PACKAGE)) {
preferredInstalled = true;
break;
}
}

// If the preferred package is installed, open the intent with it,
// else leave the package unset and let the system pick the handler.
if (preferredInstalled) {
intent.setPackage(PREFERRED_PACKAGE);
}
context.startActivity(intent);
} else {
intent.setData(Uri.parse(url));
if (intent.resolveActivity(packageManager) != null) {
context.startActivity(intent);
}
}
}

    public static final IntentLauncher instance = INSTANCE;
}
