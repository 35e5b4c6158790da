/*
 * Reads a Goal.Recurrence from a Parcel: field 1 sets the count, field 2 the unit, and any other
 * id is skipped until the end offset from the object header.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.Goal;

public final class RecurrenceCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new Goal.Recurrence[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Both stay 0 if their fields are absent, so a parcel holding only field 2 with value 3
        // yields Recurrence(0, 3).
        int count = 0;
        int unit = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                count = ParcelReader.readInt(parcel, header);
            } else if (fieldId != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                unit = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new Goal.Recurrence(count, unit);
    }
}
