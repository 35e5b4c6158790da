/*
 * Rebuilds a zzai that holds a single binder from a field-tagged parcel.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.request.zzai;

public final class ListenerBinderRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzai[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        // Only field id 1 is kept and every other field is skipped, so a parcel without id 1
        // yields a zzai built with a null binder. A repeated id 1 overwrites the earlier value.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            if(ParcelReader.getFieldId(header) != 1) {
                ParcelReader.skipUnknownField(parcel, header);
            }
            else {
                binder = ParcelReader.readIBinder(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new zzai(binder);
    }
}
