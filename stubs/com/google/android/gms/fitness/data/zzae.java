// Stand-in for Google Fit (play-services-fitness) obfuscated zzae: a session with one of its data sets; parcelled for app.ads.SessionDataSetCreator.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zzae implements Parcelable {
    public static final Parcelable.Creator<zzae> CREATOR = new app.ads.SessionDataSetCreator();

    private final Session session;
    private final DataSet dataSet;

    public zzae(Session session, DataSet dataSet) {
        this.session = session;
        this.dataSet = dataSet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, session, flags);
        SafeParcelWriter.writeParcelable(dest, 2, dataSet, flags);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
