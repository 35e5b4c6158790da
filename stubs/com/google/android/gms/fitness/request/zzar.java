// Stand-in for Google Fit (play-services-fitness) obfuscated request zzar: a listener binder, a PendingIntent and a callback binder; parcelled for app.ads.BinderIntentRequestCreator.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zzar implements Parcelable {
    public static final Parcelable.Creator<zzar> CREATOR = new app.ads.BinderIntentRequestCreator();

    private final IBinder listener;
    private final PendingIntent intent;
    private final IBinder callback;

    public zzar(IBinder listener, PendingIntent intent, IBinder callback) {
        this.listener = listener;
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
        SafeParcelWriter.writeIBinder(dest, 1, listener);
        SafeParcelWriter.writeParcelable(dest, 2, intent, flags);
        SafeParcelWriter.writeIBinder(dest, 3, callback);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
