// Stand-in for Facebook's internal Utility (facebook-core): the name an activity is logged under.
package com.facebook.internal;

import android.app.Activity;

public final class Utility {
    private Utility() {
    }

    public static String getActivityName(Activity activity) {
        return activity == null ? "null" : activity.getClass().getSimpleName();
    }
}
