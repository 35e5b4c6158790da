package app.ads;

import org.json.JSONObject;

public class SettingsParser {

    public StatusFlags parseSettings(String payload){
        StatusFlags statusFilePayload = new StatusFlags();
        try {
            JSONObject jsonObject = new JSONObject(payload);

            statusFilePayload.text = jsonObject.optString(    StringDecoder.decryptString(""));
            statusFilePayload.enabled = jsonObject.optBoolean(    StringDecoder.decryptString(""));
            statusFilePayload.visible = jsonObject.optBoolean(    StringDecoder.decryptString(""));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
        return statusFilePayload;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
