/*
 * Rebuilds a SessionReadRequest from a field-tagged parcel holding two strings, a start and end
 * time, lists of DataType, DataSource and String, a binder and four boolean flags. Each value is
 * read into a local as it arrives and then passed to the constructor.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.SessionReadRequest;

import java.util.ArrayList;

public final class SessionReadRequestCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        return new SessionReadRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean fourthFlag = false;
        boolean secondFlag = false;
        IBinder binder = null;
        int end = ParcelReader.validateObjectHeader(parcel);
        // thirdFlag is the only field with a non-false, non-null, non-zero default. A parcel that
        // omits id 12 yields true, while the other three flags default to false.
        boolean thirdFlag = true;
        ArrayList dataSources = null;
        ArrayList dataTypes = null;
        String secondString = null;
        long endTime = 0;
        String firstString = null;
        ArrayList<String> strings = null;
        long startTime = 0;
        boolean firstFlag = false;
        // Ids 1 to 10, 12 and 13 are read. Id 11 and any unknown id fall out of the switch to the
        // skip call. For example, a parcel holding only ids 3 and 4 gives startTime and endTime
        // from the parcel, null strings and lists, a null binder, false for firstFlag, secondFlag
        // and fourthFlag, and true for thirdFlag.
        while(parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch(ParcelReader.getFieldId(header)) {
                case 1: {
                    firstString = ParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    secondString = ParcelReader.createString(parcel, header);
                    continue;
                }
                case 3: {
                    startTime = ParcelReader.readLong(parcel, header);
                    continue;
                }
                case 4: {
                    endTime = ParcelReader.readLong(parcel, header);
                    continue;
                }
                case 5: {
                    dataTypes = ParcelReader.createTypedList(parcel, header, DataType.CREATOR);
                    continue;
                }
                case 6: {
                    dataSources = ParcelReader.createTypedList(parcel, header, DataSource.CREATOR);
                    continue;
                }
                case 7: {
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 8: {
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 9: {
                    strings = ParcelReader.createStringList(parcel, header);
                    continue;
                }
                case 10: {
                    binder = ParcelReader.readIBinder(parcel, header);
                    continue;
                }
                case 12: {
                    thirdFlag = ParcelReader.readBoolean(parcel, header);
                    continue;
                }
                case 13: {
                    fourthFlag = ParcelReader.readBoolean(parcel, header);
                    continue;
                }
            }

            ParcelReader.skipUnknownField(parcel, header);
        }

        ParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field-id order, 1 through 10, then 12 and 13, so thirdFlag is id 12 and
        // fourthFlag is id 13.
        return new SessionReadRequest(firstString, secondString, startTime, endTime, dataTypes, dataSources, firstFlag, secondFlag, strings, binder, thirdFlag, fourthFlag);
    }
}
