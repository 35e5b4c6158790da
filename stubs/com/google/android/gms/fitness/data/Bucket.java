// Stand-in for Google Fit (play-services-fitness) Bucket: data sets aggregated over one time range; parcelled for app.ads.BucketCreator.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public class Bucket implements Parcelable {
    public static final Parcelable.Creator<Bucket> CREATOR = new app.ads.BucketCreator();

    private final long startTimeMillis;
    private final long endTimeMillis;
    private final Session session;
    private final int activityType;
    private final List<DataSet> dataSets;
    private final int bucketType;

    public Bucket(long startTimeMillis, long endTimeMillis, Session session, int activityType, List<DataSet> dataSets, int bucketType) {
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.session = session;
        this.activityType = activityType;
        this.dataSets = dataSets;
        this.bucketType = bucketType;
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
        SafeParcelWriter.writeParcelable(dest, 3, session, flags);
        SafeParcelWriter.writeInt(dest, 4, activityType);
        SafeParcelWriter.writeTypedList(dest, 5, dataSets);
        SafeParcelWriter.writeInt(dest, 6, bucketType);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
