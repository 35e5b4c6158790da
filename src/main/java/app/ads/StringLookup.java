/*
 * Resolves text ids to strings from a fixed in-memory table built once at class load, falling back
 * to assets read through AppVersion when the table has no entry. translate returns the text and
 * hasEntry reports whether either source can supply it.
 */
package app.ads;

import java.net.URLDecoder;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class StringLookup {
    public static final StringLookup INSTANCE = new StringLookup();
    private static final HashMap<String, String> entries;

    static {
        HashMap<String, String> hashMap = new HashMap<>();
        entries = hashMap;
        // Each value is URL-decoded with a charset name from Decryptor before being stored. Any
        // failure here aborts class initialization.
        try {
            hashMap.put(Decryptor.Decrypt_String(""),
                    URLDecoder.decode(Decryptor.Decrypt_String(""),
                    Decryptor.Decrypt_String("")));
            hashMap.put(Decryptor.Decrypt_String(""),
                    URLDecoder.decode(Decryptor.Decrypt_String(""),
                    Decryptor.Decrypt_String("")));
            hashMap.put(Decryptor.Decrypt_String(""),
                    URLDecoder.decode(Decryptor.Decrypt_String(""),
                    Decryptor.Decrypt_String("")));
            hashMap.put(Decryptor.Decrypt_String(""),
                    URLDecoder.decode(Decryptor.Decrypt_String(""),
                    Decryptor.Decrypt_String("")));
        } catch (Throwable th) {
            // sneakyThrow itself throws, so this outer throw only satisfies the compiler.
            throw sneakyThrow(th);
        }
    }

    private StringLookup() {
    }

    public final String translate(String id) {
        String text;
        // A null id fails here, before any lookup.
        Intrinsics.checkNotNull(id, Decryptor.Decrypt_String(""));
        String str = entries.get(id);
        if (str != null) {
            return str;
        }
        // A table miss falls through to reading the asset of the same id.
        text = AppVersion.INSTANCE.readAssetText(id);
        return text;
    }

    public final boolean hasEntry(String id) {
        boolean assetExists;
        Intrinsics.checkNotNull(id, Decryptor.Decrypt_String(""));
        // The asset check runs only on a table miss, so a table hit returns true without touching
        // assets.
        if (entries.get(id) == null) {
            assetExists = AppVersion.INSTANCE.assetExists(id);
            if (!assetExists) {
                return false;
            }
        }
        return true;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
