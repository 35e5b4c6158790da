// Stand-in for Google Fit (play-services-fitness) Value: one field value of a data point (int/float/string/map/arrays by format); parcelled for app.ads.ValueCreator.
package com.google.android.gms.fitness.data;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class Value implements Parcelable {
    public static final Parcelable.Creator<Value> CREATOR = new app.ads.ValueCreator();

    private final int format;
    private final boolean isSet;
    private final float value;
    private final String stringValue;
    private final Bundle mapValue;
    private final int[] intArrayValue;
    private final float[] floatArrayValue;
    private final byte[] blob;

    public Value(int format, boolean isSet, float value, String stringValue, Bundle mapValue, int[] intArrayValue, float[] floatArrayValue, byte[] blob) {
        this.format = format;
        this.isSet = isSet;
        this.value = value;
        this.stringValue = stringValue;
        this.mapValue = mapValue;
        this.intArrayValue = intArrayValue;
        this.floatArrayValue = floatArrayValue;
        this.blob = blob;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, format);
        SafeParcelWriter.writeBoolean(dest, 2, isSet);
        SafeParcelWriter.writeFloat(dest, 3, value);
        SafeParcelWriter.writeString(dest, 4, stringValue);
        SafeParcelWriter.writeBundle(dest, 5, mapValue);
        SafeParcelWriter.writeIntArray(dest, 6, intArrayValue);
        SafeParcelWriter.writeFloatArray(dest, 7, floatArrayValue);
        SafeParcelWriter.writeByteArray(dest, 8, blob);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
