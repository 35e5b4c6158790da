// Stand-in for Google Fit (play-services-fitness) DataSource: where data points come from (data type, raw/derived, stream name).
package com.google.android.gms.fitness.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class DataSource implements Parcelable {
    public static final Parcelable.Creator<DataSource> CREATOR = new Parcelable.Creator<DataSource>() {
        @Override
        public DataSource createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            DataType dataType = null;
            int type = 0;
            String streamName = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        dataType = SafeParcelReader.createParcelable(parcel, header, DataType.CREATOR);
                        break;
                    case 3:
                        type = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 6:
                        streamName = SafeParcelReader.createString(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new DataSource(dataType, type, streamName);
        }

        @Override
        public DataSource[] newArray(int size) {
            return new DataSource[size];
        }
    };

    private final DataType dataType;
    private final int type;
    private final String streamName;

    public DataSource(DataType dataType, int type, String streamName) {
        this.dataType = dataType;
        this.type = type;
        this.streamName = streamName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, dataType, flags);
        SafeParcelWriter.writeInt(dest, 3, type);
        SafeParcelWriter.writeString(dest, 6, streamName);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
