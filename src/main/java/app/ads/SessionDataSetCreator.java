/*
 * Reads a zzae from a Parcel holding a Session under field 1 and a DataSet under field 2, each
 * built by its own creator, skipping other ids up to the header's end offset. Either part stays
 * null if its field is missing, and both are passed to the zzae constructor in that order.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.zzae;

public final class SessionDataSetCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzae[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        Session session = null;
        DataSet dataSet = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            int fieldId = ParcelReader.getFieldId(header);
            if (fieldId == 1) {
                session = ParcelReader.createParcelable(parcel, header, Session.CREATOR);
            } else if (fieldId != 2) {
                ParcelReader.skipUnknownField(parcel, header);
            } else {
                dataSet = ParcelReader.createParcelable(parcel, header, DataSet.CREATOR);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new zzae(session, dataSet);
    }
}
