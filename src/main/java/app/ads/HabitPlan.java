/*
 * Stores one habit plan as a row of the habits_plan table through LiteOrm annotations, keyed by
 * the plan name. The key is assigned by the code rather than generated by the database. The
 * constructor sets only the name and the sort order. The join date, the joined and participating
 * flags, the joined-people count and the finished days keep Java defaults (0 and false) until
 * their setters are called.
 */
package app.ads;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

@Table("habits_plan")
public final class HabitPlan implements Serializable {
    /**
     * The name is the primary key, so two plans saved with the same name map to one row.
     */
    @Column("habits_plan_name")
    @PrimaryKey(AssignType.BY_MYSELF)
    private String habitPlanName;
    @Column("habits_plan_sort")
    private int habitPlanSort;
    @Column("last_join_date")
    private int lastJoinDate;
    @Column("had_joined")
    private boolean isHadJoined;
    @Column("participating")
    private boolean isParticipating;
    @Column("joined_people")
    private int joinedPeople;
    @Column("finished_days")
    private int finishedDays;

    /**
     * There is no check on habitPlanName, so a null or empty key is accepted here.
     */
    public HabitPlan(String habitPlanName, int habitPlanSort) {
        this.habitPlanName = habitPlanName;
        this.habitPlanSort = habitPlanSort;
    }

    public final String getHabitPlanName() {
        return this.habitPlanName;
    }

    public final void setHabitPlanName(String habitPlanName) {
        this.habitPlanName = habitPlanName;
    }

    public final int getHabitPlanSort() {
        return this.habitPlanSort;
    }

    public final void setHabitPlanSort(int habitPlanSort) {
        this.habitPlanSort = habitPlanSort;
    }

    public final int getLastJoinDate() {
        return this.lastJoinDate;
    }

    public final void setLastJoinDate(int lastJoinDate) {
        this.lastJoinDate = lastJoinDate;
    }

    public final boolean isHadJoined() {
        return this.isHadJoined;
    }

    public final void setHadJoined(boolean isHadJoined) {
        this.isHadJoined = isHadJoined;
    }

    public final boolean isParticipating() {
        return this.isParticipating;
    }

    public final void setParticipating(boolean isParticipating) {
        this.isParticipating = isParticipating;
    }

    public final int getJoinedPeople() {
        return this.joinedPeople;
    }

    public final void setJoinedPeople(int joinedPeople) {
        this.joinedPeople = joinedPeople;
    }

    public final int getFinishedDays() {
        return this.finishedDays;
    }

    public final void setFinishedDays(int finishedDays) {
        this.finishedDays = finishedDays;
    }
}
