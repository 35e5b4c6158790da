/*
 * Rebuilds a zzar from a parcel in the field-tagged layout that ParcelReader walks: a binder at
 * field id 1, a PendingIntent at id 2 and a second binder at id 3. newArray supplies the typed
 * array that the Parcelable.Creator contract asks for.
 */
package app.ads;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.request.zzar;

public final class BinderIntentRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new zzar[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        PendingIntent intent = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        IBinder secondBinder = null;
        IBinder binder = null;
        // Fields may arrive in any order. Each known id ends with continue, so only ids other than
        // 1, 2 and 3 fall out of the switch to the skip call, which moves the position past that
        // field's payload. A field absent from the parcel leaves its variable null.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    binder = ParcelReader.readIBinder(parcel, header);
                    continue;
                }
                case 2: {
                    intent = ParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    continue;
                }
                case 3: {
                    secondBinder = ParcelReader.readIBinder(parcel, header);
                    continue;
                }
            }

            ParcelReader.skipUnknownField(parcel, header);
        }

        ParcelReader.ensureAtEnd(parcel, end);
        return new zzar(binder, intent, secondBinder);
    }
}
