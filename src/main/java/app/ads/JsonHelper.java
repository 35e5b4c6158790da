package app.ads;

public final class JsonHelper {
    public static final JsonHelper INSTANCE;
    private static final JsonCodec gson;

    private JsonHelper() {
    }

    public final JsonCodec getGson() {
        return gson;
    }

    public final <T> T fromJson(String json, Class<T> clazz) throws JsonReadException {
        Preconditions.checkNotNullParameter(clazz, StringDecryptor.decryptString(""));
        CharSequence sequence = (CharSequence) json;
        // Null or blank input yields no object
        if (sequence == null || StringHelper.isBlank(sequence)) {
            return null;
        }
        return gson.fromJson(json, clazz);
    }

    static {
        JsonHelper helper = new JsonHelper();
        INSTANCE = helper;
        JsonCodec codec = (new JsonCodecBuilder()).create();
        Preconditions.checkNotNullExpressionValue((Object) codec, StringDecryptor.decryptString(""));
        gson = codec;
    }
}
