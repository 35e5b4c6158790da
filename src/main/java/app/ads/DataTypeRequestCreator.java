/*
 * Rebuilds a zzak from a field-tagged parcel holding a DataType at field id 1 and a binder at id
 * 2.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.zzak;

public final class DataTypeRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzak[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        DataType dataType = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        // Known ids continue the loop at once. Any other id falls out of the switch to the skip
        // call, which moves the position past that field so the loop stays in step with the end
        // offset. Fields that are absent leave their variables null.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    dataType = ParcelReader.createParcelable(parcel, header, DataType.CREATOR);
                    continue;
                }
                case 2: {
                    binder = ParcelReader.readIBinder(parcel, header);
                    continue;
                }
            }

            ParcelReader.skipUnknownField(parcel, header);
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new zzak(dataType, binder);
    }
}
