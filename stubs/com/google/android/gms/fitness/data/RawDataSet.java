// Stand-in for Google Fit (play-services-fitness) RawDataSet: raw data points of one data source (by index); parcelled for app.ads.RawDataSetCreator.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public class RawDataSet implements Parcelable {
    public static final Parcelable.Creator<RawDataSet> CREATOR = new app.ads.RawDataSetCreator();

    private final int dataSourceIndex;
    private final List<RawDataPoint> rawDataPoints;

    public RawDataSet(int dataSourceIndex, List<RawDataPoint> rawDataPoints) {
        this.dataSourceIndex = dataSourceIndex;
        this.rawDataPoints = rawDataPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, dataSourceIndex);
        SafeParcelWriter.writeTypedList(dest, 3, rawDataPoints);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
