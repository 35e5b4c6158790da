/*
 * Keeps one shared Gson instance with default settings, built once in the static initializer. A
 * fromJson wrapper turns null or blank JSON text into null instead of passing it to Gson.
 */
package app.ads;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import kotlin.jvm.internal.Intrinsics;

public final class JsonHelper {
    public static final JsonHelper INSTANCE;
    private static final Gson gson;

    private JsonHelper() {
    }

    public final Gson getGson() {
        return gson;
    }

    public final <T> T fromJson(String json, Class<T> clazz) throws JsonSyntaxException {
        Intrinsics.checkNotNullParameter(clazz, StringDecryptor.decryptString(""));
        CharSequence sequence = (CharSequence) json;
        // Null or blank input yields no object
        if (sequence == null || StringUtils.isBlank(sequence)) {
            return null;
        }
        // Non-blank malformed input still reaches Gson, which throws JsonSyntaxException to the
        // caller.
        return gson.fromJson(json, clazz);
    }

    static {
        JsonHelper helper = new JsonHelper();
        INSTANCE = helper;
        Gson codec = (new GsonBuilder()).create();
        Intrinsics.checkNotNullExpressionValue((Object) codec, StringDecryptor.decryptString(""));
        gson = codec;
    }
}
