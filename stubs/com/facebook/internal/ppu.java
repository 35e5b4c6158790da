// Stand-in for Facebook's app settings manager (facebook-core, obfuscated name ppu): there is no Graph API to fetch
// settings from, so no app id has settings and callers use their defaults.
package com.facebook.internal;

public final class ppu {
    private ppu() {
    }

    public static ppg ppp(String applicationId) {
        return null;
    }
}
