// Stand-in for the push SDK's ShowTrigger (com.nip): how often and when a pushed message may show.
package com.nip.opa.response;

public class ShowTrigger {
    private int maxCount;
    private long interval;
    private TriggerValidity validity;

    public int getMaxCount() {
        return maxCount;
    }

    public long getInterval() {
        return interval;
    }

    public TriggerValidity getValidity() {
        return validity;
    }
}
