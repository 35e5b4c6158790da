/*
 * Device helpers. One maps the display rotation and configuration orientation to an ActivityInfo
 * screen-orientation constant. Another sizes a disk cache from the volume that holds a directory.
 * A third checks whether a runtime permission is granted and treats any failure as not granted.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.StatFs;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.io.File;

public class DeviceUtils {

    static int resolveOrientation(int rotation, int orientation) {
        // In portrait, rotation 90 or 180 counts as reverse portrait and any other rotation as
        // portrait.
        if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            return Surface.ROTATION_90 == rotation || Surface.ROTATION_180 == rotation ?
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT :
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        else if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            // In landscape, rotation 180 or 270 counts as reverse landscape, and 0 or 90 as
            // landscape.
            return Surface.ROTATION_180 == rotation || Surface.ROTATION_270 == rotation ?
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE :
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        // Any other orientation value, such as undefined, is logged and mapped to reverse
        // portrait.
        DebugLog2.log(Decryptor.decryptString(""));
        return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
    }

    public static int getScreenOrientation(@NonNull Activity activity) {
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int rotation = display.getRotation();

        return resolveOrientation(rotation, activity.getResources().getConfiguration().orientation);
    }

    public static long getCacheSize(File root) {
        // 30 MB is the fallback when the volume can't be read, and it is also the lower bound of
        // the clamp.
        return computeCacheSize(root, 30 * 1024 * 1024);
    }

    // 1/50 of the volume, clamped to 30 MB..100 MB.
    public static long computeCacheSize(File root, long defaultSize) {
        // The default goes through the same clamp, so a default outside 30–100 MB is pulled into
        // that range.
        long totalSize = defaultSize;
        try {
            StatFs stats = new StatFs(root.getAbsolutePath());
            // The long cast before multiplying keeps block count times block size from overflowing
            // int; e.g. a 64 GB volume gives about 1.3 GB, which the clamp cuts to 100 MB.
            totalSize = (long) stats.getBlockCount() * stats.getBlockSize() / 50;
        } catch (IllegalArgumentException e) {
            DebugLog2.log(Decryptor.decryptString(""));
        }
        // A 1 GB volume gives about 20 MB, which is raised to 30 MB.
        return Math.max(Math.min(totalSize, 100L * 1024 * 1024), 30L * 1024 * 1024);
    }

    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        Preconditions2.requireNonNull(context);
        Preconditions2.requireNonNull(permission);
        boolean result;
        try {
            // Any exception from the permission check yields false instead of propagating.
            result = PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permission);
        } catch (Exception error) {
            result = false;
        }
        return result;
    }
}
