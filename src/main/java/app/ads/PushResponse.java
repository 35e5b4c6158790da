/*
 * Gson-mapped response with a numeric code and the push events under "msgs"; only the events are
 * exposed.
 */
package app.ads;

import com.google.gson.annotations.SerializedName;

import com.nip.opa.response.PushEvent;

public class PushResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("msgs")
    private PushEvent[] messages;

    public PushEvent[] getMessages() {
        return messages;
    }
}
