// Stand-in for Flurry Analytics' FlurryAgent (sessions are counted locally; nothing is sent).
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    private static int sessions;

    private FlurryAgent() {
    }

    public static void onStartSession(Context context) {
        sessions++;
    }
}
