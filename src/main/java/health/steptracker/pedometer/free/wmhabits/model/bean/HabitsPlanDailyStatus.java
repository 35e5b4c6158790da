/*
 * A daily habit-plan progress row and Parcelable value, mapped by LiteOrm to the
 * habits_daily_status table and keyed by the habitsDate string. It records whether the day is
 * done, how many items were finished out of a total, a timestamp and the plan name. Only the done
 * flag and the two counts have setters; the date, timestamp and name are fixed at construction.
 * The Parcel form writes the boolean as an int, and the nested Creator reads the fields back in
 * the same order.
 */
package health.steptracker.pedometer.free.wmhabits.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Table("habits_daily_status")
public final class HabitsPlanDailyStatus
  implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new Creator();
  @Column("done_status")
  private boolean doneStatus;
  @Column("finish_count")
  private int finishCount;
  /**
   * With BY_MYSELF the caller supplies habitsDate as the primary key; LiteOrm does not generate
   * one, so the field must be set before the row is saved.
   */
  @PrimaryKey(AssignType.BY_MYSELF)
  @Column("habits_date")
  private String habitsDate;
  @Column("plan_name")
  private String planName;
  @Column("record_time")
  private long recordTime;
  @Column("total_count")
  private int totalCount;
  
  /**
   * The parameter order (date, done, finish, total, time, name) is the same order writeToParcel
   * uses, and Creator.createFromParcel passes the read values positionally in that order.
   */
  public HabitsPlanDailyStatus(String habitsDate, boolean doneStatus, int finishCount, int totalCount, long recordTime, String planName)
  {
    this.habitsDate = habitsDate;
    this.doneStatus = doneStatus;
    this.finishCount = finishCount;
    this.totalCount = totalCount;
    this.recordTime = recordTime;
    this.planName = planName;
  }
  
  public final String getHabitsDate()
  {
    return this.habitsDate;
  }
  
  public final void setDoneStatus(boolean doneStatus)
  {
    this.doneStatus = doneStatus;
  }
  
  public final boolean getDoneStatus()
  {
    return this.doneStatus;
  }
  
  public final int getFinishCount()
  {
    return this.finishCount;
  }
  
  public final void setFinishCount(int finishCount)
  {
    this.finishCount = finishCount;
  }
  
  // Default-argument constructor: set bits in mask replace doneStatus, finishCount and totalCount with defaults
  public HabitsPlanDailyStatus(String habitsDate, boolean doneStatus, int finishCount, int totalCount, long recordTime, String planName, int mask, DefaultConstructorMarker marker)
  {
    // For example, a mask of 6 (2 | 4) forces doneStatus to false and finishCount to 0 and keeps
    // totalCount; habitsDate, recordTime and planName are always passed through unchanged.
    this(habitsDate, (mask & 2) != 0 ? false : doneStatus, (mask & 4) != 0 ? 0 : finishCount, (mask & 8) != 0 ? 0 : totalCount, recordTime, planName);
  }
  
  public final int getTotalCount()
  {
    return this.totalCount;
  }
  
  public final void setTotalCount(int totalCount)
  {
    this.totalCount = totalCount;
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this != other)
    {
      if (other instanceof HabitsPlanDailyStatus)
      {
        HabitsPlanDailyStatus status = (HabitsPlanDailyStatus)other;
        // Both string fields, habitsDate and planName, use null-safe comparison, so null names on
        // both sides count as equal.
        if (Intrinsics.areEqual(this.habitsDate, status.habitsDate) && (this.doneStatus == status.doneStatus) && (this.finishCount == status.finishCount) && (this.totalCount == status.totalCount) && (this.recordTime == status.recordTime) && Intrinsics.areEqual(this.planName, status.planName)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    String date = this.habitsDate;
    int result = (date != null ? date.hashCode() : 0) * 31;
    // The boolean adds 1 for true and 0 for false, so flipping doneStatus alone changes the hash.
    int done = this.doneStatus ? 1 : 0;
    result = (((result + done) * 31 + this.finishCount) * 31 + this.totalCount) * 31;
    long time = this.recordTime;
    String name = this.planName;
    // The long timestamp is folded to an int by XOR of its halves, and a null planName adds 0,
    // matching the null-safe equals.
    return (result + (int)(time ^ time >>> 32)) * 31 + (name != null ? name.hashCode() : 0);
  }
  
  @Override
  public String toString()
  {
    return "HabitsPlanDailyStatus(habitsDate=" + this.habitsDate + ", doneStatus=" + this.doneStatus + ", finishCount=" + this.finishCount + ", totalCount=" + this.totalCount + ", recordTime=" + this.recordTime + ", planName=" + this.planName + ")";
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeString(this.habitsDate);
    // The boolean is stored as int 1 or 0; createFromParcel treats any nonzero int as true.
    parcel.writeInt(this.doneStatus ? 1 : 0);
    parcel.writeInt(this.finishCount);
    parcel.writeInt(this.totalCount);
    parcel.writeLong(this.recordTime);
    parcel.writeString(this.planName);
  }
  
  public static final class Creator
    implements Parcelable.Creator
  {
    @Override
    public final Object createFromParcel(Parcel in)
    {
      Intrinsics.checkNotNullParameter(in, "in");
      HabitsPlanDailyStatus status;
      // The reads consume string, int, int, int, long, string in exactly the order writeToParcel
      // produced them; a mismatch would shift every later value.
      status = new HabitsPlanDailyStatus(in.readString(), in.readInt() != 0, in.readInt(), in.readInt(), in.readLong(), in.readString());
      return status;
    }
    
    @Override
    public final Object[] newArray(int size)
    {
      return new HabitsPlanDailyStatus[size];
    }
  }
}
