/*
 * Carries a coin balance and a flag for whether the first-login reward was already granted. Both
 * are nullable and filled by Gson, and both are passed between components as a Parcelable.
 * writeToParcel and the Creator give each field a presence marker and must read in the same order
 * they write.
 */
package health.steptracker.pedometer.free.gold.bean;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GoldInfoData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new GoldInfoData.Creator();

    @SerializedName("has_rewarded_first_login")
    private final Boolean hasRewardedFirstLogin;

    @SerializedName("coins_balance")
    private final Integer balance;

    public final Integer getBalance() {
        return this.balance;
    }

    public final Boolean getHasRewardedFirstLogin() {
        return this.hasRewardedFirstLogin;
    }

    public GoldInfoData(Boolean hasRewardedFirstLogin, Integer balance) {
        this.hasRewardedFirstLogin = hasRewardedFirstLogin;
        this.balance = balance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Boolean hasRewardedFirstLogin = this.hasRewardedFirstLogin;
        if (hasRewardedFirstLogin != null) {
            parcel.writeInt(1);
            parcel.writeInt(hasRewardedFirstLogin ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }
        Integer balance = this.balance;
        if (balance != null) {
            parcel.writeInt(1);
            parcel.writeInt(balance);
            // Returning here skips the trailing 0 that only a null balance writes.
            return;
        }
        parcel.writeInt(0);
    }

    @Override
    public String toString() {
        return "GoldInfoData(hasRewardedFirstLogin=" + this.hasRewardedFirstLogin + ", balance=" + this.balance + ")";
    }

    @Override
    public int hashCode() {
        Boolean hasRewardedFirstLogin = this.hasRewardedFirstLogin;
        int i = 0;
        int hashCode = (hasRewardedFirstLogin != null ? hasRewardedFirstLogin.hashCode() : 0) * 31;
        Integer balance = this.balance;
        if (balance != null) {
            i = balance.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once. Otherwise both fields must match, and two nulls
        // count as equal.
        if (this != obj) {
            if (obj instanceof GoldInfoData) {
                GoldInfoData goldInfoData = (GoldInfoData) obj;
                return Intrinsics.areEqual(this.hasRewardedFirstLogin, goldInfoData.hasRewardedFirstLogin) && Intrinsics.areEqual(this.balance, goldInfoData.balance);
            }
            return false;
        }
        return true;
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates constructor arguments left to right, so the Boolean marker and value
            // are read before the balance marker and value, which matches the write order.
            return new GoldInfoData(parcel.readInt() != 0 ? Boolean.valueOf(parcel.readInt() != 0) : null, parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null);
        }

        @Override
        public final Object[] newArray(int i) {
            return new GoldInfoData[i];
        }
    }
}
