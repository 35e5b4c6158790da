/*
 * Rebuilds a DataUpdateRequest from a field-tagged parcel holding two longs, a DataSet and a
 * binder.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.request.DataUpdateRequest;

public final class DataUpdateRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new DataUpdateRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        DataSet dataSet = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        long secondLong = 0;
        long firstLong = 0;
        // Ids 1 and 2 are the two longs, id 3 is the DataSet and id 4 is the binder. Any other id
        // falls past the switch and is skipped. A missing long stays 0 and a missing object stays
        // null, and the constructor receives them that way.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    firstLong = ParcelReader.readLong(parcel, header);
                    continue;
                }
                case 2: {
                    secondLong = ParcelReader.readLong(parcel, header);
                    continue;
                }
                case 3: {
                    dataSet = ParcelReader.createParcelable(parcel, header, DataSet.CREATOR);
                    continue;
                }
                case 4: {
                    binder = ParcelReader.readIBinder(parcel, header);
                    continue;
                }
            }

            ParcelReader.skipUnknownField(parcel, header);
        }

        // Runs after the loop, once the position has reached the end offset taken from the object
        // header.
        ParcelReader.ensureAtEnd(parcel, end);
        return new DataUpdateRequest(firstLong, secondLong, dataSet, binder);
    }
}
