/*
 * Wraps a single server timestamp read from JSON key timestamp, with value equality and a Parcel
 * form consisting of one long.
 */
package health.steptracker.pedometer.free.main.model.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.Intrinsics;


public final class ServerTimeBean implements Parcelable {
    public static final Creator CREATOR = new ServerTimeBeanCreator();
    @SerializedName("timestamp")
    private long serverTime;

    public final long getServerTime() {
        return serverTime;
    }

    public ServerTimeBean(long serverTime) {
        this.serverTime = serverTime;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ServerTimeBean) {
                ServerTimeBean other = (ServerTimeBean) o;
                if (this.serverTime == other.serverTime) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        long time = this.serverTime;
        // Folds the high 32 bits into the low ones by XOR before truncating to int. For example,
        // 0x100000001 becomes 0x100000000 after the XOR, which truncates to 0.
        return (int) (time ^ time >>> 32);
    }

    public String toString() {
        return "ServerTimeBean(serverTime=" + this.serverTime + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The single long written here is the only value createFromParcel reads, so the two must
        // stay in step.
        parcel.writeLong(this.serverTime);
    }

    public static final class ServerTimeBeanCreator implements Creator {

        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            return new ServerTimeBean(in.readLong());
        }

        public final Object[] newArray(int size) {
            return new ServerTimeBean[size];
        }
    }

}
