/*
 * A database row and Parcelable value for one day's health scores, mapped by LiteOrm to the
 * health_score table and keyed by the recordDate string. It holds a timestamp and four integer
 * scores: bpScore, bmiScore, planTaskScore and totalScore. The object travels through a Parcel as
 * a string, a long and four ints in a fixed order, which the nested Creator reads back in the same
 * order. equals and hashCode cover all six fields, so two rows for the same date with different
 * scores are not equal.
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

@Table("health_score")
public final class HabitsHealthScore
  implements Parcelable
{
  /**
   * Android finds this public static CREATOR by reflection to rebuild instances from a Parcel; it
   * must stay public, static and named CREATOR.
   */
  public static final Parcelable.Creator CREATOR = new Creator();
  @Column("bmi_score")
  private int bmiScore;
  @Column("bp_score")
  private int bpScore;
  @Column("plan_task_score")
  private int planTaskScore;
  /**
   * BY_MYSELF means LiteOrm does not generate the key, so the caller must set recordDate before
   * saving; the key is the date string, not recordTime.
   */
  @PrimaryKey(AssignType.BY_MYSELF)
  @Column("record_date")
  private String recordDate;
  @Column("record_time")
  private long recordTime;
  @Column("total_score")
  private int totalScore;
  
  /**
   * bpScore comes before bmiScore here, the reverse of the field declarations;
   * Creator.createFromParcel depends on this parameter order matching the write order in
   * writeToParcel.
   */
  public HabitsHealthScore(String recordDate, long recordTime, int bpScore, int bmiScore, int planTaskScore, int totalScore)
  {
    this.recordDate = recordDate;
    this.recordTime = recordTime;
    this.bpScore = bpScore;
    this.bmiScore = bmiScore;
    this.planTaskScore = planTaskScore;
    this.totalScore = totalScore;
  }
  
  public final String getRecordDate()
  {
    return this.recordDate;
  }
  
  public final void setBpScore(int bpScore)
  {
    this.bpScore = bpScore;
  }
  
  public final void setBmiScore(int bmiScore)
  {
    this.bmiScore = bmiScore;
  }
  
  public final void setPlanTaskScore(int planTaskScore)
  {
    this.planTaskScore = planTaskScore;
  }
  
  public final int getPlanTaskScore()
  {
    return this.planTaskScore;
  }
  
  // Default-argument constructor: each set bit in mask replaces the matching score with 0
  public HabitsHealthScore(String recordDate, long recordTime, int bpScore, int bmiScore, int planTaskScore, int totalScore, int mask, DefaultConstructorMarker marker)
  {
    // For example, a mask of 0x0C (4 | 8) zeroes bpScore and bmiScore and keeps the other two
    // scores; recordDate and recordTime are always passed through, and the marker is unused.
    this(recordDate, recordTime, (mask & 4) != 0 ? 0 : bpScore, (mask & 8) != 0 ? 0 : bmiScore, (mask & 0x10) != 0 ? 0 : planTaskScore, (mask & 0x20) != 0 ? 0 : totalScore);
  }
  
  public final void setTotalScore(int totalScore)
  {
    this.totalScore = totalScore;
  }
  
  public final int getTotalScore()
  {
    return this.totalScore;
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
      if (other instanceof HabitsHealthScore)
      {
        HabitsHealthScore score = (HabitsHealthScore)other;
        // Intrinsics.areEqual compares the dates in a null-safe way, so two rows with null
        // recordDate can still be equal when every other field matches.
        if (Intrinsics.areEqual(this.recordDate, score.recordDate) && (this.recordTime == score.recordTime) && (this.bpScore == score.bpScore) && (this.bmiScore == score.bmiScore) && (this.planTaskScore == score.planTaskScore) && (this.totalScore == score.totalScore)) {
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
    String date = this.recordDate;
    // A null recordDate adds 0 instead of throwing, which keeps hashCode consistent with the
    // null-safe equals.
    int result = (date != null ? date.hashCode() : 0) * 31;
    long time = this.recordTime;
    // XOR of the high and low 32 bits folds the long timestamp into an int, the same way
    // Long.hashCode does; each step multiplies by 31 before adding the next field.
    return (((((result + (int)(time ^ time >>> 32)) * 31 + this.bpScore) * 31 + this.bmiScore) * 31 + this.planTaskScore) * 31 + this.totalScore);
  }
  
  @Override
  public String toString()
  {
    return "HabitsHealthScore(recordDate=" + this.recordDate + ", recordTime=" + this.recordTime + ", bpScore=" + this.bpScore + ", bmiScore=" + this.bmiScore + ", planTaskScore=" + this.planTaskScore + ", totalScore=" + this.totalScore + ")";
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Throws at once if the parcel is null, before any field is written.
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeString(this.recordDate);
    parcel.writeLong(this.recordTime);
    parcel.writeInt(this.bpScore);
    parcel.writeInt(this.bmiScore);
    parcel.writeInt(this.planTaskScore);
    parcel.writeInt(this.totalScore);
  }
  
  public static final class Creator
    implements Parcelable.Creator
  {
    @Override
    public final Object createFromParcel(Parcel in)
    {
      Intrinsics.checkNotNullParameter(in, "in");
      // The reads follow writeToParcel exactly: string, long, then bp, bmi, planTask and total
      // ints. Reordering either side would silently swap scores.
      return new HabitsHealthScore(in.readString(), in.readLong(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }
    
    @Override
    public final Object[] newArray(int size)
    {
      return new HabitsHealthScore[size];
    }
  }
}
