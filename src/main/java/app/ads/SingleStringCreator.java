/*
 * Reads a zza from a Parcel whose only known field, id 1, is a string; other ids are skipped up to
 * the end offset. A parcel without field 1 yields zza(null), and if id 1 repeats the last string
 * is used.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.zza;

public final class SingleStringCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zza[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            if (ParcelReader.getFieldId(header) != 1) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                value = ParcelReader.createString(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zza(value);
    }
}
