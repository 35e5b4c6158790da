/*
 * Rebuilds a SessionInsertRequest from a field-tagged parcel holding a Session, a list of DataSet,
 * a list of DataPoint and a binder.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import java.util.ArrayList;

public final class SessionInsertRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new SessionInsertRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        IBinder binder = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        Session session = null;
        ArrayList dataSets = null;
        ArrayList dataPoints = null;
        // Ids 1 to 4 are read and anything else is skipped in default. The two lists come from
        // createTypedList and start as null, so an omitted id 2 or 3 passes null, not an empty
        // list, to the constructor.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    session = ParcelReader.createParcelable(parcel, header, Session.CREATOR);
                    break;
                }
                case 2: {
                    dataSets = ParcelReader.createTypedList(parcel, header, DataSet.CREATOR);
                    break;
                }
                case 3: {
                    dataPoints = ParcelReader.createTypedList(parcel, header, DataPoint.CREATOR);
                    break;
                }
                case 4: {
                    binder = ParcelReader.readIBinder(parcel, header);
                    break;
                }
                default: {
                    ParcelReader.skipUnknownField(parcel, header);
                }
            }
        }

        // Runs once the loop has consumed everything up to the end offset, and before the request
        // is built, so a partly read object never reaches the constructor.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SessionInsertRequest(session, dataSets, dataPoints, binder);
    }
}
