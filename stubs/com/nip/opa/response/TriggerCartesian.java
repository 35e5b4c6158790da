// Stand-in for the push SDK's TriggerCartesian (com.nip): a daily time window repeated between a start and an end date.
package com.nip.opa.response;

public class TriggerCartesian {
    private String startDate;
    private String startTime;
    private String endDate;
    private String endTime;

    public String getStartDate() {
        return startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndTime() {
        return endTime;
    }
}
