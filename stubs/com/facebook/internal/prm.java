// Stand-in for Facebook's internal utility (facebook-core, obfuscated name prm): the name an activity is logged under.
package com.facebook.internal;

import android.app.Activity;

public final class prm {
    private prm() {
    }

    public static String ppo(Activity activity) {
        return activity == null ? "null" : activity.getClass().getSimpleName();
    }
}
