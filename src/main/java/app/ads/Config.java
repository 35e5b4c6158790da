/*
 * Holds one shared, mutable static string, computed by StringDecryptor once when the class is
 * first loaded.
 */
package app.ads;

public class Config {
    public static String prefix = StringDecryptor.decryptString("");
}
