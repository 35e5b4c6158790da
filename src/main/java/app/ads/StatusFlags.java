/*
 * Holds a text value and two flags, with a toString that joins them.
 */
package app.ads;

public class StatusFlags {
    public String text;
    public boolean visible;
    public boolean enabled;

    @Override
    public String toString() {
        // Output order is text, then enabled, then visible, each placed between decrypted
        // fragments.
        return StringDecryptor.decryptString("") + text + StringDecryptor.decryptString("") + enabled + StringDecryptor.decryptString("") + visible + StringDecryptor.decryptString("");
    }
}
