/*
 * Rebuilds a DataPoint from a field-tagged parcel holding a data source, three longs, an array of
 * Value and a second data source. Each field is read into a local in whatever order it arrives,
 * and the constructor runs once the position reaches the object's end.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.Value;

public final class DataPointCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new DataPoint[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        DataSource dataSource = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        long firstLong = 0;
        DataSource secondSource = null;
        Value[] values = null;
        long secondLong = 0;
        long thirdLong = 0;
        // Ids 1 and 3 to 7 are read. Id 2 and any other id reach default and are skipped. The
        // cases end with break rather than continue, but the result is the same because the skip
        // sits inside default.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    dataSource = ParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                    break;
                }
                case 3: {
                    firstLong = ParcelReader.readLong(parcel, header);
                    break;
                }
                case 4: {
                    secondLong = ParcelReader.readLong(parcel, header);
                    break;
                }
                case 5: {
                    values = ParcelReader.createTypedArray(parcel, header, Value.CREATOR);
                    break;
                }
                case 6: {
                    secondSource = ParcelReader.createParcelable(parcel, header, DataSource.CREATOR);
                    break;
                }
                case 7: {
                    thirdLong = ParcelReader.readLong(parcel, header);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        // Constructor order is not field-id order: it passes id 1, id 3, id 4, id 5, id 6, then id
        // 7. So firstLong comes from id 3 and secondLong from id 4. Missing longs stay 0 and
        // missing objects stay null.
        return new DataPoint(dataSource, firstLong, secondLong, values, secondSource, thirdLong);
    }
}
