// Stand-in for the push SDK's TriggerSimple (com.nip): one validity range as start and end date-time texts.
package com.nip.opa.response;

public class TriggerSimple {
    private String start;
    private String end;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }
}
