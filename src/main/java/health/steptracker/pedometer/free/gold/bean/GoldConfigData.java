/*
 * Wraps one optional GoldConfig that Gson reads from the "reward_types" key. It travels between
 * components as a Parcelable, using one presence marker ahead of the nested config's data.
 */
package health.steptracker.pedometer.free.gold.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoldConfigData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new GoldConfigData.Creator();

    @SerializedName("reward_types")
    private final GoldConfig config;

    public final GoldConfig getConfig() {
        return this.config;
    }

    public GoldConfigData(GoldConfig config) {
        this.config = config;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        GoldConfig goldConfig = this.config;
        if (goldConfig != null) {
            parcel.writeInt(1);
            goldConfig.writeToParcel(parcel, 0);
            return;
        }
        parcel.writeInt(0);
    }

    @Override
    public String toString() {
        return "GoldConfigData(config=" + this.config + ")";
    }

    @Override
    public int hashCode() {
        GoldConfig goldConfig = this.config;
        if (goldConfig != null) {
            return goldConfig.hashCode();
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof GoldConfigData) && Intrinsics.areEqual(this.config, ((GoldConfigData) obj).config);
        }
        return true;
    }

    public GoldConfigData() {
        // Mask 1 sets the only bit, so this constructor leaves the wrapper with a null config.
        this(null, 1, null);
    }

    // A set lowest bit in the mask replaces the config with null.
    public GoldConfigData(GoldConfig goldConfig, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : goldConfig);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // A nonzero marker means GoldConfig data follows, and GoldConfig.CREATOR consumes all
            // of it.
            return new GoldConfigData(parcel.readInt() != 0 ? (GoldConfig) GoldConfig.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public final Object[] newArray(int i) {
            return new GoldConfigData[i];
        }
    }
}
