// Stand-in for Google Fit (play-services-fitness) obfuscated request zzak: a data type and a callback binder; parcelled for app.ads.DataTypeRequestCreator.
package com.google.android.gms.fitness.request;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataType;

public class zzak implements Parcelable {
    public static final Parcelable.Creator<zzak> CREATOR = new app.ads.DataTypeRequestCreator();

    private final DataType dataType;
    private final IBinder callback;

    public zzak(DataType dataType, IBinder callback) {
        this.dataType = dataType;
        this.callback = callback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, dataType, flags);
        SafeParcelWriter.writeIBinder(dest, 2, callback);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
