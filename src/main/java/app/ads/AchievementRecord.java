/*
 * Serializable data holder for one achievement entry: an id, a step value, a date string, a time,
 * a count and a today flag, each read and written through plain getters and setters. The
 * four-argument constructor fills only id, stepAchive, achiveDate and achiveTime, so achiveCount
 * stays 0 and isTodayAchive stays false until set.
 */
package app.ads;

import java.io.Serializable;

public class AchievementRecord implements Serializable {
    /**
     * Changing this value makes records serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1;
    private String achiveDate;
    private long achiveCount;
    private long achiveTime;
    /**
     * Boxed, so it is null after the no-argument constructor.
     */
    private Long id;
    private boolean isTodayAchive;
    private int stepAchive;

    public AchievementRecord() {
    }

    public AchievementRecord(Long id, int stepAchive, String achiveDate, long achiveTime) {
        this.id = id;
        this.stepAchive = stepAchive;
        this.achiveDate = achiveDate;
        this.achiveTime = achiveTime;
    }

    public boolean isTodayAchive() {
        return isTodayAchive;
    }

    public void setTodayAchive(boolean isTodayAchive) {
        this.isTodayAchive = isTodayAchive;
    }

    public long getAchiveCount() {
        return achiveCount;
    }

    public void setAchiveCount(long achiveCount) {
        this.achiveCount = achiveCount;
    }

    public long getAchiveTime() {
        return achiveTime;
    }

    public void setAchiveTime(long achiveTime) {
        this.achiveTime = achiveTime;
    }

    public String getAchiveDate() {
        return achiveDate;
    }

    public void setAchiveDate(String achiveDate) {
        this.achiveDate = achiveDate;
    }

    public int getStepAchive() {
        return stepAchive;
    }

    public void setStepAchive(int stepAchive) {
        this.stepAchive = stepAchive;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
