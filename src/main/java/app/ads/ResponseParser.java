/*
 * Parses a JSON string into a ParsedResult holding a width, a height and a URL string. Missing
 * numbers default to -1, and any parse error is rethrown unchanged instead of being wrapped.
 */
package app.ads;

import org.json.JSONObject;

public class ResponseParser {
    public ParsedResult parse(String response) {
        ParsedResult result = new ParsedResult();
        try {
            JSONObject json = new JSONObject(response);

            // optInt returns -1 when the field is absent or can't be read as a number.
            result.width = json.optInt(Decryptor.decryptString("Tw=="), -1);
            result.height = json.optInt(Decryptor.decryptString("UA=="), -1);
            result.url = json.optString(Decryptor.decryptString("TRdc"));

        } catch (Throwable error) {
            // A JSONException escapes as the checked exception itself even though parse declares
            // none.
            sneakyThrow(error);
        }
        return result;
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler accepts the checked
        // throwable without a throws clause.
        throw (T) thrown;
    }
}
