// Stand-in for Google Fit (play-services-fitness) GoalsReadRequest: read goals by data type, objective and activity; parcelled for app.ads.GoalsReadRequestCreator.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataType;
import java.util.List;

public class GoalsReadRequest implements Parcelable {
    public static final Parcelable.Creator<GoalsReadRequest> CREATOR = new app.ads.GoalsReadRequestCreator();

    private final IBinder callback;
    private final List<DataType> dataTypes;
    private final List<Integer> objectiveTypes;
    private final List<Integer> activities;

    public GoalsReadRequest(IBinder callback, List<DataType> dataTypes, List<Integer> objectiveTypes, List<Integer> activities) {
        this.callback = callback;
        this.dataTypes = dataTypes;
        this.objectiveTypes = objectiveTypes;
        this.activities = activities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeIBinder(dest, 1, callback);
        SafeParcelWriter.writeList(dest, 2, dataTypes);
        SafeParcelWriter.writeList(dest, 3, objectiveTypes);
        SafeParcelWriter.writeList(dest, 4, activities);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
