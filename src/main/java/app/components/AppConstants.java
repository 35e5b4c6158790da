/*
 * Holds one private static string, set from StringDecryptor.decryptString while the class
 * initializes, plus an empty Kotlin-style Companion object; it adds nothing else to BaseConstants.
 */
package app.components;

import app.ads.BaseConstants;
import app.ads.StringDecryptor;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppConstants extends BaseConstants {
    private static String value;
    public static final Companion Companion;

    static {
        value = StringDecryptor.decryptString("");
        Companion = new Companion(null);
        value = StringDecryptor.decryptString("");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
