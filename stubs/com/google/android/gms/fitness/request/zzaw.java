// Stand-in for Google Fit (play-services-fitness) obfuscated request zzaw: a PendingIntent and a callback binder; parcelled for app.ads.PendingIntentBinderRequestCreator.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zzaw implements Parcelable {
    public static final Parcelable.Creator<zzaw> CREATOR = new app.ads.PendingIntentBinderRequestCreator();

    private final PendingIntent intent;
    private final IBinder callback;

    public zzaw(PendingIntent intent, IBinder callback) {
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, intent, flags);
        SafeParcelWriter.writeIBinder(dest, 2, callback);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
