/*
 * Builds a payload from a type and info pair: the pair is serialized to JSON through
 * ServiceHolder, that text is passed through Codec.decode, and the result is stored in data, which
 * Gson writes under the key "data".
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

public class JsonPayload {

    @SerializedName("data")
    public String data;

    public static JsonPayload encode(final String type,
                                     final String info) {
        // Fields of TypeInfo are written as "type" and "info".
        JsonPayload e = new JsonPayload();
        e.data = Codec.decode(
            ServiceHolder.getInstance().toJson(new TypeInfo(type, info))
        );
        return e;
    }

    public static class TypeInfo {

        @SerializedName("type")
        String type;

        @SerializedName("info")
        String info;

        TypeInfo(String type, String info) {
            this.type = type;
            this.info = info;
        }
    }
}
