/*
 * Rebuilds a RawDataSet from a field-tagged parcel holding an int at id 1 and a typed list of
 * RawDataPoint at id 3.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.RawDataPoint;
import com.google.android.gms.fitness.data.RawDataSet;

import java.util.ArrayList;

public final class RawDataSetCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new RawDataSet[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        ArrayList points = null;
        int number = 0;
        // Id 2 is not read and is skipped like any other unknown id. Without id 3, points stays
        // null rather than an empty list, and without id 1, number is 0.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    number = ParcelReader.readInt(parcel, header);
                    continue;
                }
                case 3: {
                    points = ParcelReader.createTypedList(parcel, header, RawDataPoint.CREATOR);
                    continue;
                }
            }

            ParcelReader.skipUnknownField(parcel, header);
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new RawDataSet(number, points);
    }
}
