/*
 * Holds three navigation argument keys decoded at class load and a global mutable isEnabled
 * switch, which is false until set.
 */
package app.ads;

public class NavConstants {
    public static final String KEY_NAV_ARG = StringDecoder.decryptString("");
    public static final String KEY_NAV_TYPE = StringDecoder.decryptString("");
    public static final String KEY_NAV_SOURCE = StringDecoder.decryptString("");
    public static boolean isEnabled;
}
