// Stand-in for Google Fit (play-services-fitness) BleDevice: a Bluetooth LE fitness device (address, name, profiles, data types); parcelled for app.ads.BleDeviceCreator.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.List;

public class BleDevice implements Parcelable {
    public static final Parcelable.Creator<BleDevice> CREATOR = new app.ads.BleDeviceCreator();

    private final String address;
    private final String name;
    private final List<String> profiles;
    private final List<DataType> dataTypes;

    public BleDevice(String address, String name, List<String> profiles, List<DataType> dataTypes) {
        this.address = address;
        this.name = name;
        this.profiles = profiles;
        this.dataTypes = dataTypes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, address);
        SafeParcelWriter.writeString(dest, 2, name);
        SafeParcelWriter.writeStringList(dest, 3, profiles);
        SafeParcelWriter.writeTypedList(dest, 4, dataTypes);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
