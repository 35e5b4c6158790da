/*
 * Rebuilds a zzbc from a field-tagged parcel holding a PendingIntent at field id 1 and a binder at
 * id 2.
 */
package app.ads;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.request.zzbc;

public final class PendingIntentRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzbc[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        PendingIntent intent = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        // Ids 1 and 2 continue the loop after reading, and any other id falls through to the skip
        // call, which advances past its payload. An omitted field reaches the constructor as null,
        // and a repeated id keeps the last value read.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    intent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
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
        return new zzbc(intent, binder);
    }
}
