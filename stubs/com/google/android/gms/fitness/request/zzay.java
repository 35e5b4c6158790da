// Stand-in for Google Fit (play-services-fitness) obfuscated request zzay: a session and a callback binder; parcelled for app.ads.SessionBinderRequestCreator.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.Session;

public class zzay implements Parcelable {
    public static final Parcelable.Creator<zzay> CREATOR = new app.ads.SessionBinderRequestCreator();

    private final Session session;
    private final IBinder callback;

    public zzay(Session session, IBinder callback) {
        this.session = session;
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
        SafeParcelWriter.writeIBinder(dest, 2, callback);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
