/*
 * Rebuilds a BleDevice from a Parcel written as a headed object: validateObjectHeader gives the
 * end offset, then each field header is read and dispatched by field id until that offset. Ids 1
 * and 2 are strings, 3 a string list and 4 a typed list of DataType. Fields absent from the parcel
 * stay null, and a repeated id overwrites the earlier value.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.BleDevice;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;

public final class BleDeviceCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new BleDevice[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String address = null;
        String name = null;
        ArrayList<String> profiles = null;
        ArrayList dataTypes = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                address = ParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                name = ParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                profiles = ParcelReader.createStringList(parcel, header);
            } else if (fieldId != 4) {
                // Any id other than 1 to 4 is consumed and dropped rather than failing the read.
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                dataTypes = ParcelReader.createTypedList(parcel, header, DataType.CREATOR);
            }
        }
        // Called once the loop reaches end, so ParcelReader can check the final position against
        // it before the object is built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new BleDevice(address, name, profiles, dataTypes);
    }
}
