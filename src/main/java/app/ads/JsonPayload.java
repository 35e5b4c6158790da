package app.ads;

public class JsonPayload {

    @JsonKey(name = "data")
    public String data;

    public static JsonPayload encode(final String type,
                                     final String info) {
        JsonPayload e = new JsonPayload();
        e.data = Codec.decode(
            ServiceHolder.getInstance().toJson(new TypeInfo(type, info))
        );
        return e;
    }

    public static class TypeInfo {

        @JsonKey(name = "type")
        String type;

        @JsonKey(name = "info")
        String info;

        TypeInfo(String type, String info) {
            this.type = type;
            this.info = info;
        }
    }
}
