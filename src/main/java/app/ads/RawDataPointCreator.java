/*
 * Reads a RawDataPoint from a Parcel by looping over field headers until the end offset given by
 * validateObjectHeader. Ids 1, 2 and 6 are longs for the timestamp, start time and raw timestamp,
 * 3 is a typed Value array, and 4 and 5 are data source indexes; other ids are skipped. Absent
 * fields stay 0 or null, and if the same id appears twice the later value wins.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.RawDataPoint;
import com.google.android.gms.fitness.data.Value;

public final class RawDataPointCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new RawDataPoint[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        long timestamp = 0;
        long startTime = 0;
        long rawTimestamp = 0;
        Value[] values = null;
        int dataSourceIndex = 0;
        int originalDataSourceIndex = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    timestamp = ParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    startTime = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    values = ParcelReader.createTypedArray(parcel, header, Value.CREATOR);
                    break;
                case 4:
                    dataSourceIndex = ParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    originalDataSourceIndex = ParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    rawTimestamp = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        // The raw timestamp from id 6 goes last in the constructor, so a parcel holding only ids 1
        // to 5 yields a RawDataPoint whose raw timestamp is 0.
        return new RawDataPoint(timestamp, startTime, values, dataSourceIndex, originalDataSourceIndex, rawTimestamp);
    }
}
