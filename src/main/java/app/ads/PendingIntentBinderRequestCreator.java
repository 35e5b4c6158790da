/*
 * Rebuilds a zzaw from a field-tagged parcel holding a PendingIntent at field id 1 and a binder at
 * id 2.
 */
package app.ads;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.request.zzaw;

public final class PendingIntentBinderRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzaw[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        PendingIntent intent = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        // Known ids continue the loop right away. Any other id drops out of the switch to the skip
        // call, which moves past that field's payload. An id that never appears leaves its
        // variable null, and a repeated id keeps the last value read.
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
        return new zzaw(intent, binder);
    }
}
