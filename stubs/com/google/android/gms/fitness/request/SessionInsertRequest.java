// Stand-in for Google Fit (play-services-fitness) SessionInsertRequest: a session with its data sets and aggregate points; parcelled for app.ads.SessionInsertRequestCreator.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import java.util.List;

public class SessionInsertRequest implements Parcelable {
    public static final Parcelable.Creator<SessionInsertRequest> CREATOR = new app.ads.SessionInsertRequestCreator();

    private final Session session;
    private final List<DataSet> dataSets;
    private final List<DataPoint> aggregateDataPoints;
    private final IBinder callback;

    public SessionInsertRequest(Session session, List<DataSet> dataSets, List<DataPoint> aggregateDataPoints, IBinder callback) {
        this.session = session;
        this.dataSets = dataSets;
        this.aggregateDataPoints = aggregateDataPoints;
        this.callback = callback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, session, flags);
        SafeParcelWriter.writeTypedList(dest, 2, dataSets);
        SafeParcelWriter.writeTypedList(dest, 3, aggregateDataPoints);
        SafeParcelWriter.writeIBinder(dest, 4, callback);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
