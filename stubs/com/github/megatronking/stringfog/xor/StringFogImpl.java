// Stands in for StringFog's runtime (com.github.megatronking.stringfog 1.x-2.x, decrypt(String, String)); it decodes nothing.
package com.github.megatronking.stringfog.xor;

public final class StringFogImpl {

    /** Hidden strings stay hidden: the text comes back as it was given. */
    public String decrypt(String data, String key) {
        return data;
    }
}
