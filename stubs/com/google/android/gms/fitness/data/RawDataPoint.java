// Stand-in for Google Fit (play-services-fitness) RawDataPoint: a DataPoint with its sources given by index; parcelled for app.ads.RawDataPointCreator.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class RawDataPoint implements Parcelable {
    public static final Parcelable.Creator<RawDataPoint> CREATOR = new app.ads.RawDataPointCreator();

    private final long timestampNanos;
    private final long startTimeNanos;
    private final Value[] values;
    private final int dataSourceIndex;
    private final int originalDataSourceIndex;
    private final long rawTimestamp;

    public RawDataPoint(long timestampNanos, long startTimeNanos, Value[] values, int dataSourceIndex, int originalDataSourceIndex, long rawTimestamp) {
        this.timestampNanos = timestampNanos;
        this.startTimeNanos = startTimeNanos;
        this.values = values;
        this.dataSourceIndex = dataSourceIndex;
        this.originalDataSourceIndex = originalDataSourceIndex;
        this.rawTimestamp = rawTimestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, timestampNanos);
        SafeParcelWriter.writeLong(dest, 2, startTimeNanos);
        SafeParcelWriter.writeTypedArray(dest, 3, values, flags);
        SafeParcelWriter.writeInt(dest, 4, dataSourceIndex);
        SafeParcelWriter.writeInt(dest, 5, originalDataSourceIndex);
        SafeParcelWriter.writeLong(dest, 6, rawTimestamp);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
