/*
 * Rebuilds a zzba from a field-tagged parcel holding two strings at field ids 1 and 2 and a binder
 * at id 3.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.request.zzba;

public final class StringPairBinderRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzba[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String first = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        String second = null;
        // Ids 1 to 3 read their value and continue the loop. Any other id falls out of the switch
        // to the skip call, which moves past that field's payload. An omitted string or binder
        // stays null, and a repeated id keeps the last value read.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    first = ParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    second = ParcelReader.createString(parcel, header);
                    continue;
                }
                case 3: {
                    binder = ParcelReader.readIBinder(parcel, header);
                    continue;
                }
            }

            ParcelReader.skipUnknownField(parcel, header);
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new zzba(first, second, binder);
    }
}
