// Stand-in for Google Fit (play-services-fitness) obfuscated zza: the application (package name) a session belongs to; parcelled for app.ads.SingleStringCreator.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zza implements Parcelable {
    public static final Parcelable.Creator<zza> CREATOR = new app.ads.SingleStringCreator();

    private final String packageName;

    public zza(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, packageName);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
