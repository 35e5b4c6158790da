// Stand-in for Facebook's AppEventQueue (facebook-core): the stand-in AppEventsLogger logs each
// event at once, so when an activity stops there is no queue left to flush.
package com.facebook.appevents;

public final class AppEventQueue {
    private AppEventQueue() {
    }

    public static void persistToDisk() {
    }
}
