package app.ads;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

/**
 * Converts the billing kit's records to and from JSON.
 */
public class JsonConverter {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) throws IOException {
        try {
            return GSON.toJson(value);
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
    }

    public static <T> T fromJson(String json, Class<T> type) throws IOException {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new IOException(e);
        }
    }
}
