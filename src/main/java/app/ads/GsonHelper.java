/*
 * Holds one Gson built with default GsonBuilder settings in a static field and exposes it through
 * a singleton.
 */
package app.ads;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;

public final class GsonHelper {
	
	public static final GsonHelper instance = new GsonHelper();
	
	private static Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        gson = builder.create();
    }

    private GsonHelper() {
    }

    public final Gson getGson() {
        return gson;
    }

    /**
     * Returns null instead of throwing for a null type, an empty string or malformed JSON, and
     * prints the stack trace for malformed JSON. A null json fails the parameter check, and the
     * unchecked cast leaves any type mismatch to the caller.
     */
    public final <T extends Object> T fromJson(String json, Type type) {
        Intrinsics.checkNotNullParameter(json, "json");
        try {
            if (type != null && !TextUtils.isEmpty(json)) {
                return (T) gson.fromJson(json, type);
            }
            return null;
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
