/*
 * Holds six optional reward settings that Gson fills from the annotated JSON keys, and carries
 * them between Android components as a Parcelable. Four slots hold RandomGoldConfig, one holds
 * ExchangeGoldConfig and one holds CountGoldConfig, and any of them may be null. writeToParcel and
 * the nested Creator must agree on the order of the six fields and on the presence marker written
 * before each one, so a change to one needs the same change in the other. equals, hashCode and
 * toString all walk the six fields in that same declaration order.
 */
package health.steptracker.pedometer.free.gold.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GoldConfig implements Parcelable {
    /**
     * Android finds this static field by name when it unpacks a GoldConfig from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator CREATOR = new GoldConfig.Creator();

    @SerializedName("random_show_num")
    private final RandomGoldConfig randomShowNum;

    @SerializedName("random_hide_num")
    private final RandomGoldConfig randomHideNum;

    /**
     * The JSON key differs from the field name. Gson matches on the annotation string, so renaming
     * the field is harmless, but editing the key breaks parsing.
     */
    @SerializedName("leaf")
    private final RandomGoldConfig randomBox;

    @SerializedName("random_notification_bar")
    private final RandomGoldConfig randomNotification;

    @SerializedName("steps")
    private final ExchangeGoldConfig steps;

    @SerializedName("first_login")
    private final CountGoldConfig firstLogin;

    public GoldConfig(RandomGoldConfig randomShowNum, RandomGoldConfig randomHideNum, RandomGoldConfig randomBox,
                      RandomGoldConfig randomNotification, ExchangeGoldConfig steps, CountGoldConfig firstLogin) {
        this.randomShowNum = randomShowNum;
        this.randomHideNum = randomHideNum;
        this.randomBox = randomBox;
        this.randomNotification = randomNotification;
        this.steps = steps;
        this.firstLogin = firstLogin;
    }

    /**
     * Each getter returns the stored reference, which is null when the object came from the
     * no-argument constructor and nothing set that slot.
     */
    public final ExchangeGoldConfig getSteps() {
        return steps;
    }

    public final RandomGoldConfig getRandomShowNum() {
        return randomShowNum;
    }

    public final RandomGoldConfig getRandomHideNum() {
        return randomHideNum;
    }

    public final RandomGoldConfig getRandomBox() {
        return randomBox;
    }

    public final RandomGoldConfig getRandomNotification() {
        return randomNotification;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        RandomGoldConfig randomShowNum = this.randomShowNum;
        if (randomShowNum != null) {
            parcel.writeInt(1);
            randomShowNum.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        RandomGoldConfig randomHideNum = this.randomHideNum;
        if (randomHideNum != null) {
            parcel.writeInt(1);
            randomHideNum.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        RandomGoldConfig randomBox = this.randomBox;
        if (randomBox != null) {
            parcel.writeInt(1);
            randomBox.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        RandomGoldConfig randomNotification = this.randomNotification;
        if (randomNotification != null) {
            parcel.writeInt(1);
            randomNotification.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        ExchangeGoldConfig exchangeGoldConfig = this.steps;
        if (exchangeGoldConfig != null) {
            parcel.writeInt(1);
            exchangeGoldConfig.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        CountGoldConfig countGoldConfig = this.firstLogin;
        if (countGoldConfig != null) {
            parcel.writeInt(1);
            countGoldConfig.writeToParcel(parcel, 0);
            // The early return skips the trailing 0 marker, which only the null case writes.
            return;
        }
        parcel.writeInt(0);
    }

    @Override
    public String toString() {
        return "GoldConfig(randomShowNum=" + this.randomShowNum + ", randomHideNum=" + this.randomHideNum + ", randomBox=" + this.randomBox + ", randomNotification=" + this.randomNotification + ", steps=" + this.steps + ", firstLogin=" + this.firstLogin + ")";
    }

    @Override
    public int hashCode() {
        RandomGoldConfig randomShowNum = this.randomShowNum;
        int i = 0;
        int result = (randomShowNum != null ? randomShowNum.hashCode() : 0) * 31;
        RandomGoldConfig randomHideNum = this.randomHideNum;
        result = (result + (randomHideNum != null ? randomHideNum.hashCode() : 0)) * 31;
        RandomGoldConfig randomBox = this.randomBox;
        result = (result + (randomBox != null ? randomBox.hashCode() : 0)) * 31;
        RandomGoldConfig randomNotification = this.randomNotification;
        result = (result + (randomNotification != null ? randomNotification.hashCode() : 0)) * 31;
        ExchangeGoldConfig exchangeGoldConfig = this.steps;
        result = (result + (exchangeGoldConfig != null ? exchangeGoldConfig.hashCode() : 0)) * 31;
        CountGoldConfig countGoldConfig = this.firstLogin;
        if (countGoldConfig != null) {
            i = countGoldConfig.hashCode();
        }
        return result + i;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance short-circuits to true. Otherwise the other object must be a
        // GoldConfig whose six fields are each equal, and Intrinsics.areEqual treats two nulls as
        // equal.
        if (this != obj) {
            if (obj instanceof GoldConfig) {
                GoldConfig goldConfig = (GoldConfig) obj;
                return Intrinsics.areEqual(this.randomShowNum, goldConfig.randomShowNum) && Intrinsics.areEqual(this.randomHideNum, goldConfig.randomHideNum) && Intrinsics.areEqual(this.randomBox, goldConfig.randomBox) && Intrinsics.areEqual(this.randomNotification, goldConfig.randomNotification) && Intrinsics.areEqual(this.steps, goldConfig.steps) && Intrinsics.areEqual(this.firstLogin, goldConfig.firstLogin);
            }
            return false;
        }
        return true;
    }

    public GoldConfig() {
        // The mask 63 is binary 111111, which sets all six bits, so every field becomes null.
        this(null, null, null, null, null, null, 63, null);
    }

    // Each set bit in the mask replaces the matching argument with null.
    public GoldConfig(RandomGoldConfig randomShowNum, RandomGoldConfig randomHideNum, RandomGoldConfig randomBox, RandomGoldConfig randomNotification, ExchangeGoldConfig exchangeGoldConfig, CountGoldConfig countGoldConfig, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? null : randomShowNum, (i & 2) != 0 ? null : randomHideNum, (i & 4) != 0 ? null : randomBox, (i & 8) != 0 ? null : randomNotification, (i & 16) != 0 ? null : exchangeGoldConfig, (i & 32) != 0 ? null : countGoldConfig);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            CountGoldConfig firstLogin = null;
            RandomGoldConfig randomShowNum = parcel.readInt() != 0 ? (RandomGoldConfig) RandomGoldConfig.CREATOR.createFromParcel(parcel) : null;
            RandomGoldConfig randomHideNum = parcel.readInt() != 0 ? (RandomGoldConfig) RandomGoldConfig.CREATOR.createFromParcel(parcel) : null;
            RandomGoldConfig randomBox = parcel.readInt() != 0 ? (RandomGoldConfig) RandomGoldConfig.CREATOR.createFromParcel(parcel) : null;
            RandomGoldConfig randomNotification = parcel.readInt() != 0 ? (RandomGoldConfig) RandomGoldConfig.CREATOR.createFromParcel(parcel) : null;
            ExchangeGoldConfig steps = parcel.readInt() != 0 ? (ExchangeGoldConfig) ExchangeGoldConfig.CREATOR.createFromParcel(parcel) : null;
            if (parcel.readInt() != 0) {
                firstLogin = (CountGoldConfig) CountGoldConfig.CREATOR.createFromParcel(parcel);
            }
            return new GoldConfig(randomShowNum, randomHideNum, randomBox, randomNotification, steps, firstLogin);
        }

        @Override
        public final Object[] newArray(int i) {
            return new GoldConfig[i];
        }
    }
}
