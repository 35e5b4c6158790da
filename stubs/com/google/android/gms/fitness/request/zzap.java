// Stand-in for Google Fit (play-services-fitness) obfuscated request zzap: a sensor registration (source, type, listener, rates, intent); parcelled for app.ads.SensorRegisterRequestCreator.
package com.google.android.gms.fitness.request;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;

public class zzap implements Parcelable {
    public static final Parcelable.Creator<zzap> CREATOR = new app.ads.SensorRegisterRequestCreator();

    private final DataSource dataSource;
    private final DataType dataType;
    private final IBinder listener;
    private final long samplingRateMicros;
    private final long fastestRateMicros;
    private final PendingIntent intent;
    private final long maxDeliveryLatencyMicros;
    private final int accuracyMode;
    private final long registrationTimeOutMicros;
    private final IBinder callback;

    public zzap(DataSource dataSource, DataType dataType, IBinder listener, long samplingRateMicros, long fastestRateMicros, PendingIntent intent, long maxDeliveryLatencyMicros, int accuracyMode, long registrationTimeOutMicros, IBinder callback) {
        this.dataSource = dataSource;
        this.dataType = dataType;
        this.listener = listener;
        this.samplingRateMicros = samplingRateMicros;
        this.fastestRateMicros = fastestRateMicros;
        this.intent = intent;
        this.maxDeliveryLatencyMicros = maxDeliveryLatencyMicros;
        this.accuracyMode = accuracyMode;
        this.registrationTimeOutMicros = registrationTimeOutMicros;
        this.callback = callback;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, dataSource, flags);
        SafeParcelWriter.writeParcelable(dest, 2, dataType, flags);
        SafeParcelWriter.writeIBinder(dest, 3, listener);
        SafeParcelWriter.writeLong(dest, 6, samplingRateMicros);
        SafeParcelWriter.writeLong(dest, 7, fastestRateMicros);
        SafeParcelWriter.writeParcelable(dest, 8, intent, flags);
        SafeParcelWriter.writeLong(dest, 9, maxDeliveryLatencyMicros);
        SafeParcelWriter.writeInt(dest, 10, accuracyMode);
        SafeParcelWriter.writeLong(dest, 12, registrationTimeOutMicros);
        SafeParcelWriter.writeIBinder(dest, 13, callback);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
