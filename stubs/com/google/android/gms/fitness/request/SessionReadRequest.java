// Stand-in for Google Fit (play-services-fitness) SessionReadRequest: read sessions by name/id and time range; parcelled for app.ads.SessionReadRequestCreator.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import java.util.List;

public class SessionReadRequest implements Parcelable {
    public static final Parcelable.Creator<SessionReadRequest> CREATOR = new app.ads.SessionReadRequestCreator();

    private final String sessionName;
    private final String sessionId;
    private final long startTimeMillis;
    private final long endTimeMillis;
    private final List<DataType> dataTypes;
    private final List<DataSource> dataSources;
    private final boolean includeSessionsFromAllApps;
    private final boolean areServerQueriesEnabled;
    private final List<String> excludedPackages;
    private final IBinder callback;
    private final boolean thirdFlag;
    private final boolean fourthFlag;

    public SessionReadRequest(String sessionName, String sessionId, long startTimeMillis, long endTimeMillis, List<DataType> dataTypes, List<DataSource> dataSources, boolean includeSessionsFromAllApps, boolean areServerQueriesEnabled, List<String> excludedPackages, IBinder callback, boolean thirdFlag, boolean fourthFlag) {
        this.sessionName = sessionName;
        this.sessionId = sessionId;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.dataTypes = dataTypes;
        this.dataSources = dataSources;
        this.includeSessionsFromAllApps = includeSessionsFromAllApps;
        this.areServerQueriesEnabled = areServerQueriesEnabled;
        this.excludedPackages = excludedPackages;
        this.callback = callback;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, sessionName);
        SafeParcelWriter.writeString(dest, 2, sessionId);
        SafeParcelWriter.writeLong(dest, 3, startTimeMillis);
        SafeParcelWriter.writeLong(dest, 4, endTimeMillis);
        SafeParcelWriter.writeTypedList(dest, 5, dataTypes);
        SafeParcelWriter.writeTypedList(dest, 6, dataSources);
        SafeParcelWriter.writeBoolean(dest, 7, includeSessionsFromAllApps);
        SafeParcelWriter.writeBoolean(dest, 8, areServerQueriesEnabled);
        SafeParcelWriter.writeStringList(dest, 9, excludedPackages);
        SafeParcelWriter.writeIBinder(dest, 10, callback);
        SafeParcelWriter.writeBoolean(dest, 12, thirdFlag);
        SafeParcelWriter.writeBoolean(dest, 13, fourthFlag);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
