/*
 * Pairs a game's display name and type string with an int resource id. It has no setters, so
 * values are fixed at construction, and it can be compared and passed through a Parcel.
 */
package health.steptracker.pedometer.free.main.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class HomeGamesItem implements Parcelable {
    public static final Creator CREATOR = new HomeGamesItemCreator();
    private String name;
    private int resId;
    private String type;

    /**
     * Both strings must be non-null, since a null name or type makes the not-null check throw at
     * construction, so every instance holds non-null strings.
     */
    public HomeGamesItem(String name, int resId, String type) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = name;
        this.resId = resId;
        this.type = type;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HomeGamesItem) {
                HomeGamesItem other = (HomeGamesItem) o;
                if (Intrinsics.areEqual(this.name, other.name) && this.resId == other.resId && Intrinsics.areEqual(
                        this.type, other.type)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        String value = this.name;
        int result = (value != null ? value.hashCode() : 0) * 31 + this.resId;
        value = this.type;
        return result * 31 + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "HomeGamesItem(name=" + this.name + ", resId=" + this.resId + ", type=" + this.type + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.name);
        parcel.writeInt(this.resId);
        // The order is name, then resource id, then type, which createFromParcel reads back
        // argument by argument.
        parcel.writeString(this.type);
    }

    public static final class HomeGamesItemCreator implements Creator {

        public final Object createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // If readString yields null for either string, the constructor check throws rather
            // than building a partial item.
            return new HomeGamesItem(in.readString(), in.readInt(), in.readString());
        }

        public final Object[] newArray(int size) {
            return new HomeGamesItem[size];
        }
    }

}
