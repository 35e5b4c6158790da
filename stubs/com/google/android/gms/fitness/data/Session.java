// Stand-in for Google Fit (play-services-fitness) Session: a named activity period with its app; parcelled for app.ads.SessionCreator.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class Session implements Parcelable {
    public static final Parcelable.Creator<Session> CREATOR = new app.ads.SessionCreator();

    private final long startTimeMillis;
    private final long endTimeMillis;
    private final String name;
    private final String identifier;
    private final String description;
    private final int activityType;
    private final zza application;
    private final Long activeTimeMillis;

    public Session(long startTimeMillis, long endTimeMillis, String name, String identifier, String description, int activityType, zza application, Long activeTimeMillis) {
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.name = name;
        this.identifier = identifier;
        this.description = description;
        this.activityType = activityType;
        this.application = application;
        this.activeTimeMillis = activeTimeMillis;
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
        SafeParcelWriter.writeString(dest, 3, name);
        SafeParcelWriter.writeString(dest, 4, identifier);
        SafeParcelWriter.writeString(dest, 5, description);
        SafeParcelWriter.writeInt(dest, 7, activityType);
        SafeParcelWriter.writeParcelable(dest, 8, application, flags);
        SafeParcelWriter.writeLongObject(dest, 9, activeTimeMillis);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
