/*
 * Starts activities from any context and checks whether an intent has an activity to handle it.
 */
package app.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class IntentUtils {
    public static void startActivitySafely(@NonNull Context context, @NonNull Intent intent) {
        Preconditions2.requireNonNull(context);
        Preconditions2.requireNonNull(intent);
        // Android requires the new-task flag when an activity is started from a non-Activity
        // context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException error) {
            // A missing target is rethrown only while Logger5 reports enabled; otherwise it is
            // dropped silently.
            if (Logger5.isEnabled()) {
                throw new RuntimeException(error);
            }
        }
    }

    public static boolean canResolve(@NonNull Context context, @NonNull Intent intent) {
        boolean result;
        try {
            // A NullPointerException during the query counts as no match.
            result = !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        } catch (NullPointerException error) {
            result = false;
        }
        return result;
    }
}
