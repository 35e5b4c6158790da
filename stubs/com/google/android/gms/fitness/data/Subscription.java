// Stand-in for Google Fit (play-services-fitness) Subscription: a recording subscription to a data source or type; parcelled for app.ads.SubscriptionCreator.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class Subscription implements Parcelable {
    public static final Parcelable.Creator<Subscription> CREATOR = new app.ads.SubscriptionCreator();

    private final DataSource dataSource;
    private final DataType dataType;
    private final long samplingIntervalMicros;
    private final int accuracyMode;
    private final int subscriptionType;

    public Subscription(DataSource dataSource, DataType dataType, long samplingIntervalMicros, int accuracyMode, int subscriptionType) {
        this.dataSource = dataSource;
        this.dataType = dataType;
        this.samplingIntervalMicros = samplingIntervalMicros;
        this.accuracyMode = accuracyMode;
        this.subscriptionType = subscriptionType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, dataSource, flags);
        SafeParcelWriter.writeParcelable(dest, 2, dataType, flags);
        SafeParcelWriter.writeLong(dest, 3, samplingIntervalMicros);
        SafeParcelWriter.writeInt(dest, 4, accuracyMode);
        SafeParcelWriter.writeInt(dest, 5, subscriptionType);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
