/*
 * Reads a Session from a Parcel, looping over field headers until the end offset returned by
 * validateObjectHeader. Ids 1 and 2 give the start and end times, 3 to 5 the name, identifier and
 * description, 7 the activity type, 8 a zza read with its creator and 9 a boxed long. Defaults are
 * null for the strings, the zza value and activeTime, and 0 for the numbers.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.zza;

public final class SessionCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Session[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String name = null;
        String identifier = null;
        String description = null;
        zza appInfo = null;
        // Kept as a Long so a parcel without field 9 passes null to the Session constructor, which
        // stays distinct from an explicit 0.
        Long activeTime = null;
        int activityType = 0;
        long startTime = 0;
        long endTime = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    startTime = ParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    endTime = ParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    name = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    identifier = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    description = ParcelReader.createString(parcel, header);
                    break;
                case 7:
                    activityType = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    appInfo = ParcelReader.createParcelable(parcel, header, zza.CREATOR);
                    break;
                case 9:
                    activeTime = ParcelReader.readLongObject(parcel, header);
                    break;
                // Id 6 has no case here, so a value written under it is skipped like any unknown
                // field.
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Session(startTime, endTime, name, identifier, description, activityType, appInfo, activeTime);
    }
}
