package app.ads;

import com.nip.opa.response.PushEvent;

public class PushResponse {

    @JsonName(value = "code")
    private int code;

    @JsonName(value = "msgs")
    private PushEvent[] messages;

    public PushEvent[] getMessages() {
        return messages;
    }
}
