// Stand-in for Google Fit (play-services-fitness) DataPoint: values of one data source at a time or over a range; parcelled for app.ads.DataPointCreator.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class DataPoint implements Parcelable {
    public static final Parcelable.Creator<DataPoint> CREATOR = new app.ads.DataPointCreator();

    private final DataSource dataSource;
    private final long timestampNanos;
    private final long startTimeNanos;
    private final Value[] values;
    private final DataSource originalDataSource;
    private final long rawTimestamp;

    public DataPoint(DataSource dataSource, long timestampNanos, long startTimeNanos, Value[] values, DataSource originalDataSource, long rawTimestamp) {
        this.dataSource = dataSource;
        this.timestampNanos = timestampNanos;
        this.startTimeNanos = startTimeNanos;
        this.values = values;
        this.originalDataSource = originalDataSource;
        this.rawTimestamp = rawTimestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, dataSource, flags);
        SafeParcelWriter.writeLong(dest, 3, timestampNanos);
        SafeParcelWriter.writeLong(dest, 4, startTimeNanos);
        SafeParcelWriter.writeTypedArray(dest, 5, values, flags);
        SafeParcelWriter.writeParcelable(dest, 6, originalDataSource, flags);
        SafeParcelWriter.writeLong(dest, 7, rawTimestamp);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
