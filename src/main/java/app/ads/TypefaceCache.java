/*
 * Process-wide cache of typefaces loaded from app assets, keyed by asset path; the FONT_PATH
 * constants are paths callers can pass in.
 */
package app.ads;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;
import kotlin.jvm.internal.Intrinsics;

public final class TypefaceCache
{
    public static final String FONT_PATH_1;
    public static final String FONT_PATH_2;
    public static final String FONT_PATH_3;
    public static final String FONT_PATH_4;
    public static final String FONT_PATH_5;
    public static final String FONT_PATH_6;
    public static final TypefaceCache INSTANCE;
    /**
     * Shared by all callers for the life of the process; entries are never removed.
     */
    private static final SimpleArrayMap<String, Typeface> typefaceCache;

    private TypefaceCache() {
    }

    public static final Typeface getTypeface(final Context context, final String s) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(s, StringDecryptor.decryptString(""));
        // Each path is loaded at most once when loading succeeds. A failed load is printed and not
        // cached, so the next call for that path tries again.
        if (!TypefaceCache.typefaceCache.containsKey(s)) {
            try {
                final Typeface fromAsset = Typeface.createFromAsset(context.getAssets(), s);
                TypefaceCache.typefaceCache.put(s, fromAsset);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Returns null when the asset could not be loaded.
        return (Typeface)TypefaceCache.typefaceCache.get(s);
    }

    static {
        INSTANCE = new TypefaceCache();
        FONT_PATH_1 = StringDecryptor.decryptString("");
        FONT_PATH_2 = StringDecryptor.decryptString("");
        FONT_PATH_3 = StringDecryptor.decryptString("");
        FONT_PATH_4 = StringDecryptor.decryptString("");
        FONT_PATH_5 = StringDecryptor.decryptString("");
        FONT_PATH_6 = StringDecryptor.decryptString("");
        typefaceCache = new SimpleArrayMap<>();
    }
}
