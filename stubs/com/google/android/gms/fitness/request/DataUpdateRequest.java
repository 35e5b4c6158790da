// Stand-in for Google Fit (play-services-fitness) DataUpdateRequest: replace a data set over a time range; parcelled for app.ads.DataUpdateRequestCreator.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataSet;

public class DataUpdateRequest implements Parcelable {
    public static final Parcelable.Creator<DataUpdateRequest> CREATOR = new app.ads.DataUpdateRequestCreator();

    private final long startTimeMillis;
    private final long endTimeMillis;
    private final DataSet dataSet;
    private final IBinder callback;

    public DataUpdateRequest(long startTimeMillis, long endTimeMillis, DataSet dataSet, IBinder callback) {
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.dataSet = dataSet;
        this.callback = callback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeLong(dest, 1, startTimeMillis);
        SafeParcelWriter.writeLong(dest, 2, endTimeMillis);
        SafeParcelWriter.writeParcelable(dest, 3, dataSet, flags);
        SafeParcelWriter.writeIBinder(dest, 4, callback);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
