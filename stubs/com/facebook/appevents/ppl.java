// Stand-in for Facebook's app events queue (facebook-core, obfuscated name ppl): the stand-in AppEventsLogger logs each
// event at once, so when an activity stops there is no queue left to flush.
package com.facebook.appevents;

public final class ppl {
    private ppl() {
    }

    public static void ppo() {
    }
}
