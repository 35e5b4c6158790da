// Stand-in for Google Fit (play-services-fitness) DataType, with the obfuscated ppo()/pph() = the OAuth scopes that read/write it.
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class DataType implements Parcelable {
    public static final Parcelable.Creator<DataType> CREATOR = new Parcelable.Creator<DataType>() {
        @Override
        public DataType createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String name = null;
            String readScope = null;
            String writeScope = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        name = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        readScope = SafeParcelReader.createString(parcel, header);
                        break;
                    case 4:
                        writeScope = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DataType(name, readScope, writeScope);
        }

        @Override
        public DataType[] newArray(int size) {
            return new DataType[size];
        }
    };

    /** Step counts over intervals, read and written under Fit's activity scopes. */
    public static final DataType TYPE_STEP_COUNT_DELTA = new DataType("com.google.step_count.delta",
            "https://www.googleapis.com/auth/fitness.activity.read", "https://www.googleapis.com/auth/fitness.activity.write");

    private final String name;
    private final String readScope;
    private final String writeScope;

    public DataType(String name, String readScope, String writeScope) {
        this.name = name;
        this.readScope = readScope;
        this.writeScope = writeScope;
    }

    /** The scope that grants reading this type, or null when there is none. */
    public String ppo() {
        return readScope;
    }

    /** The scope that grants writing this type, or null when there is none. */
    public String pph() {
        return writeScope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, name);
        SafeParcelWriter.writeString(dest, 3, readScope);
        SafeParcelWriter.writeString(dest, 4, writeScope);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
