package app.ads;

import org.json.JSONObject;

public class ResponseParser {
    public ParsedResult parse(String response) {
        ParsedResult result = new ParsedResult();
        try {
            JSONObject json = new JSONObject(response);

            result.status = json.optInt(Decryptor.decryptString("Tw=="), -1);
            result.count = json.optInt(Decryptor.decryptString("UA=="), -1);
            result.label = json.optString(Decryptor.decryptString("TRdc"));

        } catch (Throwable error) {
            sneakyThrow(error);
        }
        return result;
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
