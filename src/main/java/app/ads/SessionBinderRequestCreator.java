/*
 * Rebuilds a zzay from a field-tagged parcel holding a Session at field id 1 and a binder at id 2.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.zzay;

public final class SessionBinderRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzay[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Session session = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        // Each known id reads its value and continues the loop. Any other id drops out of the
        // switch to the skip call, which advances past that field. A missing Session or binder
        // reaches the constructor as null, and a repeated id keeps the later value.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    session = ParcelReader.createParcelable(parcel, header, Session.CREATOR);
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
        return new zzay(session, binder);
    }
}
