// Stand-in for Google Fit (play-services-fitness) obfuscated request zzz: a callback binder only; parcelled for app.ads.ClientBinderRequestCreator.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zzz implements Parcelable {
    public static final Parcelable.Creator<zzz> CREATOR = new app.ads.ClientBinderRequestCreator();

    private final IBinder callback;

    public zzz(IBinder callback) {
        this.callback = callback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeIBinder(dest, 1, callback);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
