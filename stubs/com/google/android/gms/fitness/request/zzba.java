// Stand-in for Google Fit (play-services-fitness) obfuscated request zzba: two strings (session name and id) and a callback binder; parcelled for app.ads.StringPairBinderRequestCreator.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zzba implements Parcelable {
    public static final Parcelable.Creator<zzba> CREATOR = new app.ads.StringPairBinderRequestCreator();

    private final String sessionName;
    private final String sessionId;
    private final IBinder callback;

    public zzba(String sessionName, String sessionId, IBinder callback) {
        this.sessionName = sessionName;
        this.sessionId = sessionId;
        this.callback = callback;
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
        SafeParcelWriter.writeIBinder(dest, 3, callback);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
